package app.state;

import r7.f_2;
import r7.g_2;
import r7.h_2;
import r7.i_2;
import r7.j_2;
import r7.k_2;
import r7.m_2;
import r7.n_2;
import r7.p_2;
import r7.q_2;
import r7.r_2;
import r7.s_2;
import r7.t_2;
import r7.u_2;
import r7.v_2;
import r7.w_2;

/**
 * Joins these interfaces into one type and declares nothing of its own.
 */
public interface StateHolder extends p_2, q_2, r_2, s_2, t_2, u_2, v_2, w_2, r7.b_2, r7.c_2, r7.e_2, f_2, g_2, h_2, i_2, j_2, k_2, m_2, n_2 {
}
