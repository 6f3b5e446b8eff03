/*
 * Marker interface that joins Kotlin function types of arity 2, 3, 4 and 6 with the r7 interfaces,
 * so one BlockStateHolder can be passed wherever any of them is expected.
 */
package app.state;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

import r7.f_2;
import r7.g_2;
import r7.h_2;
import r7.i_2;
import r7.j_2;
import r7.k_2;
import r7.m_2;
import r7.n_2;
import r7.t_2;
import r7.u_2;
import r7.v_2;
import r7.w_2;

public interface StateHolder extends Function2, Function3, Function4, Function6, t_2, u_2, v_2, w_2, r7.b_2, r7.c_2, r7.e_2, f_2, g_2, h_2, i_2, j_2, k_2, m_2, n_2 {
}
