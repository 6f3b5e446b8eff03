/*
 * Holds static data only: int constants named RES_ that each give a position from 0 up to 73, and
 * int arrays named ATTRS_ that each list fixed values in ascending order, so a caller reads one
 * entry by using a constant as the subscript into an array. Nothing in the code ties a constant to
 * a particular array, so a constant fits only an array long enough for it and laid out as that
 * constant expects. Inserting or removing an array entry shifts every later position. The class is
 * abstract with only static members, so it cannot be instantiated directly, and there is no
 * required call order: the int constants are compile-time constants copied into their readers,
 * while the arrays are built once when the class is initialized and then shared by every reader.
 */
package app.resources;

/**
 * Styleable attribute arrays and the attribute indices used with them.
 */
public abstract class ResourceIds {

    /**
     * A static final int with a constant initializer is a compile-time constant, so reading it
     * compiles to the literal 12 in the reader's code; after changing any RES_ value here, every
     * class that uses it must be recompiled or it keeps the old number. Reading such a constant
     * also does not trigger initialization of this class, whereas reading any ATTRS_ array does.
     */
    public static final int RES_A0 = 12;
    /**
     * Continues the run RES_a1 = 8 through RES_z1 = 33 by one, then RES_B1 = 35, RES_C1 = 36 and
     * RES_D1 = 37; the next member, RES_E1, is 39, so no constant in this run holds 38.
     */
    public static final int RES_A1 = 34;
    /**
     * Highest value in the run that climbs from RES_h3 = 0 to RES_x3 = 16 and then jumps to RES_y3
     * = 19 and RES_z3 = 20, so no constant of that run holds 17 or 18. As a subscript, 21 needs an
     * array of at least 22 entries, such as ATTRS_D with exactly 22, where it reads the last
     * entry.
     */
    public static final int RES_A3 = 21;
    /**
     * RES_x6 = 0, RES_y6 = 1 and RES_z6 = 2 lead into this value, and the run climbs by one to
     * RES_X6 = 26. An array addressed by every member of that run therefore needs at least 27
     * entries, which ATTRS_a (29), ATTRS_F (27) and ATTRS_w6 (27) have.
     */
    public static final int RES_A6 = 3;
    /**
     * Follows RES_p7 = 0 through RES_z7 = 10 by one, and the run goes on to RES_Z7 = 36, giving 37
     * positions in all. ATTRS_R0, with 42 entries, and ATTRS_o7, with 74, are long enough for the
     * top value 36.
     */
    public static final int RES_A7 = 11;
    /**
     * Continues the run from RES_a8 = 37 to RES_y8 = 61, which resumes at RES_z8 = 64 so that no
     * constant of the run holds 62 or 63, and goes on by one to RES_I8 = 73. An array read at 73
     * needs at least 74 entries, which ATTRS_o7 has exactly and ATTRS_E, with 127, also has.
     */
    public static final int RES_A8 = 65;
    /**
     * Within the run RES_A0 = 12 to RES_J0 = 21 the step is one, but RES_K0 is 23, so that run has
     * no 22. RES_a0 through RES_g0 run 20 to 26 and overlap it in value, so two names can carry
     * the same number, such as RES_I0 and RES_a0 at 20.
     */
    public static final int RES_B0 = 13;
    public static final int RES_B1 = 35;
    /**
     * Zero selects the first entry of whatever array it is applied to. For a one-entry array such
     * as ATTRS_b, ATTRS_c or ATTRS_L0 it is the only valid subscript, and for the empty ATTRS_d
     * and ATTRS_z even 0 is out of bounds and throws ArrayIndexOutOfBoundsException.
     */
    public static final int RES_B4 = 0;
    public static final int RES_B6 = 4;
    public static final int RES_B7 = 12;
    public static final int RES_B8 = 66;
    public static final int RES_C0 = 14;
    public static final int RES_C1 = 36;
    /**
     * Starts the short run RES_C3 to RES_F3 at 0 to 3. A subscript of 3 needs at least four
     * entries, so ATTRS_j, ATTRS_A or ATTRS_B are covered by this run from first to last entry.
     */
    public static final int RES_C3 = 0;
    public static final int RES_C4 = 1;
    public static final int RES_C6 = 5;
    public static final int RES_C7 = 13;
    public static final int RES_C8 = 67;
    public static final int RES_D0 = 15;
    public static final int RES_D1 = 37;
    /**
     * With RES_E2 = 1 and RES_F2 = 2 this covers three positions, the full length of three-entry
     * arrays such as ATTRS_v, ATTRS_I1 or ATTRS_C2. RES_F2 applied to a two-entry array such as
     * ATTRS_f would be one past its end.
     */
    public static final int RES_D2 = 0;
    public static final int RES_D3 = 1;
    public static final int RES_D4 = 2;
    /**
     * RES_D5, RES_G5, RES_K5, RES_b5 and RES_z5 all equal 0. The run RES_b5 = 0 to RES_q5 = 15 has
     * 16 positions, so it suits arrays of 16 or more entries, for example ATTRS_Y6 or ATTRS_a5,
     * which both have exactly 16.
     */
    public static final int RES_D5 = 0;
    public static final int RES_D6 = 6;
    public static final int RES_D7 = 14;
    public static final int RES_D8 = 68;
    public static final int RES_E0 = 16;
    public static final int RES_E1 = 39;
    public static final int RES_E2 = 1;
    public static final int RES_E3 = 2;
    public static final int RES_E6 = 7;
    public static final int RES_E7 = 15;
    public static final int RES_E8 = 69;
    public static final int RES_F0 = 17;
    public static final int RES_F1 = 40;
    public static final int RES_F2 = 2;
    public static final int RES_F3 = 3;
    public static final int RES_F6 = 8;
    public static final int RES_F7 = 16;
    public static final int RES_F8 = 70;
    /**
     * Begins the run of single-capital-letter names RES_G through RES_Z, which count 0 to 19 with
     * no gap. The top value 19 needs an array of at least 20 entries: ATTRS_n0 with 24 or ATTRS_a
     * with 29 is long enough, while ATTRS_i0 with 17 is not.
     */
    public static final int RES_G = 0;
    public static final int RES_G0 = 18;
    /**
     * 41 is the last valid index of a 42-entry array such as ATTRS_R0; against any shorter array
     * this subscript throws ArrayIndexOutOfBoundsException.
     */
    public static final int RES_G1 = 41;
    public static final int RES_G4 = 0;
    public static final int RES_G5 = 0;
    public static final int RES_G6 = 9;
    public static final int RES_G7 = 17;
    public static final int RES_G8 = 71;
    public static final int RES_H = 1;
    public static final int RES_H0 = 19;
    public static final int RES_H3 = 1;
    public static final int RES_H4 = 1;
    public static final int RES_H6 = 10;
    public static final int RES_H7 = 18;
    public static final int RES_H8 = 72;
    public static final int RES_I = 2;
    public static final int RES_I0 = 20;
    public static final int RES_I3 = 2;
    public static final int RES_I4 = 2;
    public static final int RES_I6 = 11;
    public static final int RES_I7 = 19;
    /**
     * The largest index constant in the class. Applied to ATTRS_o7, whose 74 entries span indices
     * 0 to 73, it selects the final entry; any array shorter than 74 entries throws
     * ArrayIndexOutOfBoundsException at this subscript.
     */
    public static final int RES_I8 = 73;
    public static final int RES_J = 3;
    public static final int RES_J0 = 21;
    public static final int RES_J3 = 3;
    public static final int RES_J4 = 3;
    public static final int RES_J6 = 12;
    public static final int RES_J7 = 20;
    public static final int RES_K = 4;
    /**
     * 23 needs at least 24 entries, a length that ATTRS_n0 and ATTRS_Q1 have exactly, so in either
     * of them it reads the last entry; RES_d0 carries the same number.
     */
    public static final int RES_K0 = 23;
    /**
     * Pairs with RES_L1 = 1 to give the two positions of a two-entry array such as ATTRS_f,
     * ATTRS_i or ATTRS_R1.
     */
    public static final int RES_K1 = 0;
    public static final int RES_K3 = 4;
    public static final int RES_K4 = 4;
    public static final int RES_K5 = 0;
    public static final int RES_K6 = 13;
    public static final int RES_K7 = 21;
    /**
     * Opens a run separate from the larger RES_ values ending in 8: RES_K8, RES_L8 and RES_M8 are
     * 0, 1 and 2, so they fit any array of three or more entries, such as ATTRS_J8, ATTRS_T8 or
     * ATTRS_V8.
     */
    public static final int RES_K8 = 0;
    public static final int RES_L = 5;
    public static final int RES_L1 = 1;
    public static final int RES_L3 = 5;
    public static final int RES_L5 = 1;
    public static final int RES_L6 = 14;
    public static final int RES_L7 = 22;
    public static final int RES_L8 = 1;
    public static final int RES_M = 6;
    /**
     * Follows RES_L3 = 5 with a step of two, so the run starting at RES_H3 = 1 has no 6. It then
     * climbs by one to RES_P3 = 10, which needs an array of at least 11 entries, such as ATTRS_a2,
     * ATTRS_O0 or ATTRS_U5.
     */
    public static final int RES_M3 = 7;
    public static final int RES_M5 = 2;
    public static final int RES_M6 = 15;
    public static final int RES_M7 = 23;
    public static final int RES_M8 = 2;
    public static final int RES_N = 7;
    public static final int RES_N1 = 0;
    public static final int RES_N3 = 8;
    public static final int RES_N5 = 3;
    public static final int RES_N6 = 16;
    public static final int RES_N7 = 24;
    public static final int RES_O = 8;
    public static final int RES_O1 = 1;
    public static final int RES_O3 = 9;
    public static final int RES_O5 = 4;
    public static final int RES_O6 = 17;
    public static final int RES_O7 = 25;
    public static final int RES_P = 9;
    public static final int RES_P0 = 0;
    public static final int RES_P1 = 2;
    public static final int RES_P3 = 10;
    public static final int RES_P5 = 5;
    public static final int RES_P6 = 18;
    public static final int RES_P7 = 26;
    public static final int RES_Q = 10;
    public static final int RES_Q5 = 6;
    public static final int RES_Q6 = 19;
    public static final int RES_Q7 = 27;
    public static final int RES_R = 11;
    public static final int RES_R3 = 0;
    public static final int RES_R5 = 7;
    public static final int RES_R6 = 20;
    public static final int RES_R7 = 28;
    public static final int RES_S = 12;
    /**
     * RES_S0 to RES_Z0 count 0 to 7, eight positions, which is exactly the length of ATTRS_g,
     * ATTRS_b2, ATTRS_L2, ATTRS_r5 and ATTRS_V5.
     */
    public static final int RES_S0 = 0;
    public static final int RES_S3 = 1;
    public static final int RES_S5 = 8;
    public static final int RES_S6 = 21;
    public static final int RES_S7 = 29;
    public static final int RES_T = 13;
    public static final int RES_T0 = 1;
    public static final int RES_T3 = 2;
    public static final int RES_T5 = 9;
    public static final int RES_T6 = 22;
    public static final int RES_T7 = 30;
    public static final int RES_U = 14;
    public static final int RES_U0 = 2;
    public static final int RES_U3 = 3;
    public static final int RES_U6 = 23;
    public static final int RES_U7 = 31;
    public static final int RES_V = 15;
    public static final int RES_V0 = 3;
    public static final int RES_V3 = 4;
    /**
     * RES_V4 through RES_Z4 are 0 to 4, covering a five-entry array such as ATTRS_j0, ATTRS_W2 or
     * ATTRS_R8 from first entry to last.
     */
    public static final int RES_V4 = 0;
    public static final int RES_V6 = 24;
    public static final int RES_V7 = 32;
    public static final int RES_W = 16;
    public static final int RES_W0 = 4;
    public static final int RES_W3 = 5;
    public static final int RES_W4 = 1;
    public static final int RES_W5 = 2;
    public static final int RES_W6 = 25;
    public static final int RES_W7 = 33;
    public static final int RES_X = 17;
    public static final int RES_X0 = 5;
    public static final int RES_X3 = 6;
    public static final int RES_X4 = 2;
    public static final int RES_X5 = 3;
    public static final int RES_X6 = 26;
    public static final int RES_X7 = 34;
    public static final int RES_Y = 18;
    public static final int RES_Y0 = 6;
    public static final int RES_Y3 = 7;
    public static final int RES_Y4 = 3;
    public static final int RES_Y5 = 4;
    public static final int RES_Y7 = 35;
    public static final int RES_Z = 19;
    public static final int RES_Z0 = 7;
    public static final int RES_Z2 = 0;
    public static final int RES_Z3 = 8;
    public static final int RES_Z4 = 4;
    public static final int RES_Z5 = 5;
    public static final int RES_Z6 = 0;
    public static final int RES_Z7 = 36;
    /**
     * RES_a0 to RES_g0 run 20 to 26 and overlap in value with RES_I0 = 20 through RES_K0 = 23, so
     * the number alone does not show which array a subscript was written for. 26 needs an array of
     * at least 27 entries, such as ATTRS_F or ATTRS_w6.
     */
    public static final int RES_a0 = 20;
    public static final int RES_a1 = 8;
    public static final int RES_a3 = 1;
    public static final int RES_a4 = 9;
    public static final int RES_a6 = 6;
    /**
     * Starts at 1 rather than 0, and after RES_j7 = 10 the run steps to RES_k7 = 12 and then
     * RES_l7 = 14, so neither 11 nor 13 has a name in it.
     */
    public static final int RES_a7 = 1;
    public static final int RES_a8 = 37;
    public static final int RES_b0 = 21;
    public static final int RES_b1 = 9;
    public static final int RES_b3 = 2;
    public static final int RES_b5 = 0;
    public static final int RES_b7 = 2;
    public static final int RES_b8 = 38;
    public static final int RES_c0 = 22;
    public static final int RES_c1 = 10;
    public static final int RES_c3 = 3;
    public static final int RES_c5 = 1;
    public static final int RES_c7 = 3;
    public static final int RES_c8 = 39;
    public static final int RES_d0 = 23;
    public static final int RES_d1 = 11;
    public static final int RES_d3 = 4;
    /**
     * RES_d4 to RES_h4 count 0 to 4 and then RES_i4 is 6, so the run has no 5. It ends at RES_m4 =
     * 10, which needs an array of 11 or more entries.
     */
    public static final int RES_d4 = 0;
    public static final int RES_d5 = 2;
    public static final int RES_d7 = 4;
    public static final int RES_d8 = 40;
    public static final int RES_e0 = 24;
    public static final int RES_e1 = 12;
    public static final int RES_e3 = 5;
    public static final int RES_e4 = 1;
    public static final int RES_e5 = 3;
    public static final int RES_e6 = 0;
    public static final int RES_e7 = 5;
    public static final int RES_e8 = 41;
    public static final int RES_f0 = 25;
    public static final int RES_f1 = 13;
    public static final int RES_f2 = 0;
    public static final int RES_f3 = 6;
    public static final int RES_f4 = 2;
    public static final int RES_f5 = 4;
    public static final int RES_f6 = 1;
    public static final int RES_f7 = 6;
    public static final int RES_f8 = 42;
    public static final int RES_g0 = 26;
    public static final int RES_g1 = 14;
    public static final int RES_g2 = 1;
    public static final int RES_g4 = 3;
    public static final int RES_g5 = 5;
    public static final int RES_g6 = 2;
    public static final int RES_g7 = 7;
    public static final int RES_g8 = 43;
    public static final int RES_h1 = 15;
    public static final int RES_h3 = 0;
    public static final int RES_h4 = 4;
    public static final int RES_h5 = 6;
    public static final int RES_h6 = 3;
    public static final int RES_h7 = 8;
    public static final int RES_h8 = 44;
    public static final int RES_i1 = 16;
    public static final int RES_i2 = 0;
    public static final int RES_i3 = 1;
    public static final int RES_i4 = 6;
    public static final int RES_i5 = 7;
    public static final int RES_i6 = 4;
    public static final int RES_i7 = 9;
    public static final int RES_i8 = 45;
    public static final int RES_j1 = 17;
    public static final int RES_j2 = 1;
    public static final int RES_j3 = 2;
    public static final int RES_j4 = 7;
    public static final int RES_j5 = 8;
    public static final int RES_j6 = 5;
    public static final int RES_j7 = 10;
    public static final int RES_j8 = 46;
    public static final int RES_k0 = 0;
    public static final int RES_k1 = 18;
    public static final int RES_k2 = 2;
    public static final int RES_k3 = 3;
    public static final int RES_k4 = 8;
    public static final int RES_k5 = 9;
    public static final int RES_k6 = 6;
    public static final int RES_k7 = 12;
    public static final int RES_k8 = 47;
    /**
     * RES_l through RES_t count 0 to 8 without a gap, nine positions, matching the length of
     * ATTRS_k, ATTRS_S2, ATTRS_N4 and ATTRS_O8.
     */
    public static final int RES_l = 0;
    public static final int RES_l0 = 1;
    public static final int RES_l1 = 19;
    public static final int RES_l2 = 3;
    public static final int RES_l3 = 4;
    public static final int RES_l4 = 9;
    public static final int RES_l5 = 10;
    public static final int RES_l6 = 7;
    public static final int RES_l7 = 14;
    public static final int RES_l8 = 48;
    public static final int RES_m = 1;
    public static final int RES_m0 = 2;
    public static final int RES_m1 = 20;
    public static final int RES_m2 = 4;
    public static final int RES_m3 = 5;
    public static final int RES_m4 = 10;
    public static final int RES_m5 = 11;
    public static final int RES_m6 = 8;
    public static final int RES_m8 = 49;
    public static final int RES_n = 2;
    public static final int RES_n1 = 21;
    public static final int RES_n2 = 5;
    public static final int RES_n3 = 6;
    public static final int RES_n5 = 12;
    public static final int RES_n6 = 9;
    public static final int RES_n7 = 0;
    public static final int RES_n8 = 50;
    public static final int RES_o = 3;
    /**
     * RES_o0 through RES_z0 count 0 to 11 and lead into RES_A0 = 12. This zero, like RES_S0 and
     * RES_k0, selects the first entry of whichever array it indexes.
     */
    public static final int RES_o0 = 0;
    public static final int RES_o1 = 22;
    public static final int RES_o2 = 6;
    public static final int RES_o3 = 7;
    public static final int RES_o5 = 13;
    public static final int RES_o8 = 51;
    public static final int RES_p = 4;
    public static final int RES_p0 = 1;
    public static final int RES_p1 = 23;
    public static final int RES_p2 = 7;
    public static final int RES_p3 = 8;
    public static final int RES_p5 = 14;
    public static final int RES_p7 = 0;
    public static final int RES_p8 = 52;
    public static final int RES_q = 5;
    public static final int RES_q0 = 2;
    public static final int RES_q1 = 24;
    public static final int RES_q2 = 8;
    public static final int RES_q3 = 9;
    public static final int RES_q4 = 0;
    public static final int RES_q5 = 15;
    public static final int RES_q7 = 1;
    public static final int RES_q8 = 53;
    public static final int RES_r = 6;
    public static final int RES_r0 = 3;
    public static final int RES_r1 = 25;
    public static final int RES_r2 = 9;
    public static final int RES_r3 = 10;
    public static final int RES_r4 = 1;
    public static final int RES_r7 = 2;
    public static final int RES_r8 = 54;
    public static final int RES_s = 7;
    public static final int RES_s0 = 4;
    public static final int RES_s1 = 26;
    public static final int RES_s2 = 10;
    public static final int RES_s3 = 11;
    public static final int RES_s7 = 3;
    public static final int RES_s8 = 55;
    public static final int RES_t = 8;
    public static final int RES_t0 = 5;
    public static final int RES_t1 = 27;
    public static final int RES_t2 = 11;
    public static final int RES_t3 = 12;
    public static final int RES_t4 = 0;
    public static final int RES_t7 = 4;
    public static final int RES_t8 = 56;
    public static final int RES_u0 = 6;
    public static final int RES_u1 = 28;
    public static final int RES_u2 = 12;
    public static final int RES_u3 = 13;
    public static final int RES_u4 = 1;
    public static final int RES_u7 = 5;
    public static final int RES_u8 = 57;
    public static final int RES_v0 = 7;
    public static final int RES_v1 = 29;
    /**
     * Jumps from RES_u2 = 12 to 15, so the run from RES_i2 = 0 has no 13 or 14. RES_w2 = 16
     * follows, and 16 needs an array of at least 17 entries, such as ATTRS_i0 or ATTRS_h2 with
     * exactly 17.
     */
    public static final int RES_v2 = 15;
    public static final int RES_v3 = 14;
    public static final int RES_v7 = 6;
    public static final int RES_v8 = 58;
    /**
     * RES_w, RES_x and RES_y are 0, 1 and 2, enough to reach every entry of a three-entry array
     * but only part of a longer one.
     */
    public static final int RES_w = 0;
    public static final int RES_w0 = 8;
    public static final int RES_w1 = 30;
    public static final int RES_w2 = 16;
    public static final int RES_w3 = 15;
    public static final int RES_w7 = 7;
    public static final int RES_w8 = 59;
    public static final int RES_x = 1;
    public static final int RES_x0 = 9;
    public static final int RES_x1 = 31;
    public static final int RES_x3 = 16;
    public static final int RES_x4 = 0;
    public static final int RES_x6 = 0;
    public static final int RES_x7 = 8;
    public static final int RES_x8 = 60;
    public static final int RES_y = 2;
    public static final int RES_y0 = 10;
    public static final int RES_y1 = 32;
    public static final int RES_y2 = 0;
    public static final int RES_y3 = 19;
    public static final int RES_y4 = 1;
    public static final int RES_y6 = 1;
    public static final int RES_y7 = 9;
    public static final int RES_y8 = 61;
    public static final int RES_z0 = 11;
    public static final int RES_z1 = 33;
    public static final int RES_z3 = 20;
    public static final int RES_z4 = 2;
    public static final int RES_z5 = 0;
    public static final int RES_z6 = 2;
    public static final int RES_z7 = 10;
    public static final int RES_z8 = 64;
    /**
     * Twenty-nine entries, so valid subscripts are 0 to 28. An insertion anywhere moves every
     * later entry up by one, so a constant written for the old layout would then read the
     * neighbouring value. Arrays.binarySearch gives correct results on it only while the ascending
     * order holds. The final modifier fixes only the reference: a write such as ATTRS_a[0] = x
     * changes the array for every reader.
     */
    public static final int[] ATTRS_a = new int[] { 2130968657, 2130968664, 2130968665, 2130968905, 2130968906,
            2130968907, 2130968908, 2130968909, 2130968910, 2130968951, 2130968979, 2130968980, 2130969023,
            2130969148, 2130969156, 2130969162, 2130969163, 2130969167, 2130969187, 2130969212, 2130969338,
            2130969484, 2130969539, 2130969558, 2130969559, 2130969694, 2130969698, 2130969841, 2130969855 };
    /**
     * A single entry, so index 0 is the only valid subscript; the same value also opens ATTRS_Z1,
     * ATTRS_T2 and ATTRS_s5, each at position 0.
     */
    public static final int[] ATTRS_b = new int[] { 16842931 };
    /**
     * One entry. Its value reappears at index 0 of ATTRS_N0 and at index 3 of ATTRS_o7, so one
     * value can sit at different positions in different arrays.
     */
    public static final int[] ATTRS_c = new int[] { 16843071 };
    /**
     * Empty: its length is 0, so every subscript, 0 included, throws
     * ArrayIndexOutOfBoundsException, and a loop over it runs no times.
     */
    public static final int[] ATTRS_d = new int[] {
    };
    /**
     * Six entries. Its first two values and its last one are also the first two and the last of
     * ATTRS_a, but position 2 reads 2130968820 here and 2130968665 in ATTRS_a.
     */
    public static final int[] ATTRS_e = new int[] { 2130968657, 2130968664, 2130968820, 2130969148, 2130969698,
            2130969855 };
    /**
     * Two entries; any subscript of 2 or more is out of range here.
     */
    public static final int[] ATTRS_f = new int[] { 2130969054, 2130969194 };
    /**
     * Eight entries, indices 0 to 7. One value below 17,000,000 leads and the larger values
     * follow, the same layout ATTRS_k has with three smaller values first.
     */
    public static final int[] ATTRS_g = new int[] { 16842994, 2130968732, 2130968735, 2130969327, 2130969328,
            2130969480, 2130969632, 2130969640 };
    /**
     * Holds exactly the same six values in the same order as ATTRS_q6, yet the two are separate
     * array objects: ATTRS_h == ATTRS_q6 is false, Arrays.equals on them returns true, and a write
     * to one leaves the other unchanged.
     */
    public static final int[] ATTRS_h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532,
            16843533 };
    /**
     * Two entries. Its second value is the only entry of ATTRS_r6 and the first of ATTRS_j, so the
     * same value sits at index 1 here and at index 0 in those two arrays.
     */
    public static final int[] ATTRS_i = new int[] { 16842960, 16843161 };
    public static final int[] ATTRS_j = new int[] { 16843161, 16843849, 16843850, 16843851 };
    /**
     * Nine entries, indices 0 to 8; the run RES_l to RES_t spans it exactly.
     */
    public static final int[] ATTRS_k = new int[] { 16842964, 16843919, 16844096, 2130969023, 2130969055,
            2130969316, 2130969317, 2130969318, 2130969683 };
    public static final int[] ATTRS_u = new int[] { 2130969674, 2130969675, 2130969679, 2130969680 };
    public static final int[] ATTRS_v = new int[] { 2130969312, 2130969313, 2130969314 };
    /**
     * Also empty, like ATTRS_d: ATTRS_z.length is 0, and since every index constant is 0 or more,
     * none can read from it.
     */
    public static final int[] ATTRS_z = new int[] {
    };
    public static final int[] ATTRS_A = new int[] { 16843033, 2130969663, 2130969838, 2130969839 };
    public static final int[] ATTRS_B = new int[] { 16843074, 2130969832, 2130969833, 2130969834 };
    /**
     * Seven entries. Its first value, 16842804, also opens ATTRS_D, ATTRS_R0, ATTRS_A4, ATTRS_H5,
     * ATTRS_I5, ATTRS_J8 and ATTRS_O8, so index 0 reads that same value in each of them.
     */
    public static final int[] ATTRS_C = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120,
            16843666, 16843667 };
    /**
     * Twenty-two entries, indices 0 to 21. The values 2130969125, 2130969134, 2130969747 and
     * 2130969802 also close ATTRS_Y6, but other values sit between them here, so the last of them
     * is index 21 here and index 15 there.
     */
    public static final int[] ATTRS_D = new int[] { 16842804, 2130968650, 2130968651, 2130968652, 2130968653,
            2130968654, 2130969001, 2130969002, 2130969003, 2130969004, 2130969006, 2130969007, 2130969008,
            2130969009, 2130969027, 2130969089, 2130969125, 2130969134, 2130969241, 2130969320, 2130969747,
            2130969802 };
    /**
     * The longest array in the class, at 127 entries with indices 0 to 126, so every index
     * constant, the largest being 73, falls inside it. It holds two values below 17,000,000,
     * followed by 125 larger ones.
     */
    public static final int[] ATTRS_E = new int[] { 16842839, 16842926, 2130968578, 2130968579, 2130968580,
            2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
            2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
            2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
            2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968616, 2130968623, 2130968624,
            2130968625, 2130968626, 2130968648, 2130968705, 2130968724, 2130968725, 2130968726, 2130968727,
            2130968728, 2130968737, 2130968738, 2130968766, 2130968777, 2130968833, 2130968834, 2130968835,
            2130968837, 2130968838, 2130968839, 2130968840, 2130968865, 2130968867, 2130968889, 2130968920,
            2130968970, 2130968975, 2130968976, 2130968982, 2130968987, 2130969014, 2130969015, 2130969019,
            2130969020, 2130969022, 2130969162, 2130969181, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
            2130969337, 2130969514, 2130969515, 2130969516, 2130969538, 2130969540, 2130969567, 2130969569,
            2130969570, 2130969571, 2130969596, 2130969601, 2130969603, 2130969604, 2130969651, 2130969652,
            2130969710, 2130969770, 2130969772, 2130969773, 2130969774, 2130969776, 2130969777, 2130969778,
            2130969779, 2130969790, 2130969791, 2130969858, 2130969859, 2130969861, 2130969862, 2130969902,
            2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924,
            2130969925, 2130969926 };
    /**
     * Twenty-seven entries, indices 0 to 26; RES_X6 = 26 and RES_g0 = 26 would read its last
     * entry, and 27 would be out of range.
     */
    public static final int[] ATTRS_F = new int[] { 2130968646, 2130968658, 2130968668, 2130968669, 2130968670,
            2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679,
            2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130969164, 2130969165, 2130969240,
            2130969396, 2130969401, 2130969491, 2130969493, 2130969900, 2130969901 };
    /**
     * Ten entries, indices 0 to 9, the same length as ATTRS_B2, ATTRS_Q3, ATTRS_P4, ATTRS_J5 and
     * ATTRS_d6, so the run RES_e6 = 0 to RES_n6 = 9 spans any of them end to end.
     */
    public static final int[] ATTRS_h0 = new int[] { 16843065, 2130969153, 2130969188, 2130969193, 2130969412,
            2130969623, 2130969625, 2130969870, 2130969873, 2130969880 };
    public static final int[] ATTRS_i0 = new int[] { 2130968621, 2130968666, 2130969023, 2130969073,
            2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969157, 2130969407,
            2130969483, 2130969506, 2130969508, 2130969509, 2130969581 };
    /**
     * Five entries. Its last two values, 2130969609 and 2130969617, make up the whole of ATTRS_s4
     * and also stand side by side in ATTRS_n0, ATTRS_R0, ATTRS_h2, ATTRS_g3, ATTRS_b4, ATTRS_r5,
     * ATTRS_s5, ATTRS_U5, ATTRS_V5, ATTRS_d6 and ATTRS_o7.
     */
    public static final int[] ATTRS_j0 = new int[] { 16843072, 2130968895, 2130969206, 2130969609,
            2130969617 };
    /**
     * Twenty-four entries. Its first five values also open ATTRS_V5, so indices 0 to 4 read the
     * same values in both arrays, while index 5 reads 2130968692 here and 2130968922 there.
     */
    public static final int[] ATTRS_n0 = new int[] { 16843039, 16843040, 16843840, 2130968666, 2130968691,
            2130968692, 2130968693, 2130968694, 2130968695, 2130968697, 2130968698, 2130968699, 2130968700,
            2130969142, 2130969343, 2130969344, 2130969345, 2130969506, 2130969508, 2130969509, 2130969513,
            2130969609, 2130969617, 2130969622 };
    public static final int[] ATTRS_L0 = new int[] { 2130968630 };
    public static final int[] ATTRS_M0 = new int[] { 2130969566, 2130969620 };
    /**
     * Thirteen entries. The values at its indices 8 to 12 also occur in ATTRS_U5, but at indices
     * 0, 1, 3, 4 and 6 there, because ATTRS_U5 has two more values interleaved among them.
     */
    public static final int[] ATTRS_N0 = new int[] { 16843071, 16843072, 2130968741, 2130968742, 2130968743,
            2130968745, 2130968746, 2130968747, 2130968911, 2130968912, 2130968914, 2130968915, 2130968917 };
    public static final int[] ATTRS_O0 = new int[] { 2130968749, 2130968750, 2130968751, 2130968752,
            2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759 };
    public static final int[] ATTRS_Q0 = new int[] { 16843016, 2130968763, 2130968764, 2130968765 };
    /**
     * Forty-two entries, indices 0 to 41: seven values below 17,000,000 come first and thirty-five
     * larger ones follow.
     */
    public static final int[] ATTRS_R0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039,
            16843087, 16843237, 2130968769, 2130968770, 2130968774, 2130968775, 2130968778, 2130968779,
            2130968780, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788,
            2130968793, 2130968794, 2130968795, 2130968797, 2130968813, 2130968814, 2130968815, 2130968816,
            2130968817, 2130968818, 2130968819, 2130969041, 2130969154, 2130969168, 2130969173, 2130969583,
            2130969609, 2130969617, 2130969628, 2130969792, 2130969807 };
    public static final int[] ATTRS_H1 = new int[] { 2130968768, 2130968789, 2130968790, 2130968791,
            2130969606, 2130969641, 2130969643 };
    public static final int[] ATTRS_I1 = new int[] { 2130969189, 2130969191, 2130969192 };
    public static final int[] ATTRS_J1 = new int[] { 2130968809, 2130968812 };
    public static final int[] ATTRS_M1 = new int[] { 2130968810, 2130969374, 2130969607 };
    /**
     * Twenty-four entries, indices 0 to 23, all above 2,000,000,000; RES_K0 = 23 and RES_d0 = 23
     * fall on its last entry.
     */
    public static final int[] ATTRS_Q1 = new int[] { 2130968824, 2130968825, 2130968826, 2130968918,
            2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
            2130969072, 2130969136, 2130969400, 2130969590, 2130969592, 2130969684, 2130969841, 2130969843,
            2130969844, 2130969851, 2130969854, 2130969857 };
    public static final int[] ATTRS_R1 = new int[] { 2130969250, 2130969251 };
    /**
     * Five entries. Its first value is also index 0 of ATTRS_J2 and index 2 of ATTRS_U4.
     */
    public static final int[] ATTRS_S1 = new int[] { 16843173, 16843551, 16844359, 2130968631, 2130969236 };
    public static final int[] ATTRS_T1 = new int[] { 16843015, 2130968729, 2130968739, 2130968740 };
    /**
     * 124 entries, indices 0 to 123, second in length only to ATTRS_E. It shares long stretches of
     * values with ATTRS_V1, ATTRS_X1 and ATTRS_R2, but each of those has entries the others lack,
     * so a shared value lands at different positions: 2130968635 is index 27 here and index 29 in
     * ATTRS_X1.
     */
    public static final int[] ATTRS_U1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997,
            16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968635, 2130968638, 2130968686, 2130968687, 2130968688, 2130968761,
            2130968900, 2130968901, 2130969000, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
            2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
            2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969144, 2130969252, 2130969253,
            2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
            2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
            2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
            2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
            2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
            2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969310, 2130969315, 2130969462,
            2130969463, 2130969522, 2130969530, 2130969536, 2130969561, 2130969562, 2130969563, 2130969883,
            2130969885, 2130969887, 2130969907 };
    /**
     * 115 entries, indices 0 to 114, with 25 values below 17,000,000 ahead of 90 larger ones;
     * unlike ATTRS_U1 and ATTRS_X1 it does not contain 2130968635.
     */
    public static final int[] ATTRS_V1 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968,
            16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039,
            16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092,
            2130968686, 2130968687, 2130968688, 2130968761, 2130968801, 2130968802, 2130968803, 2130968804,
            2130968805, 2130968897, 2130968900, 2130968901, 2130969105, 2130969106, 2130969107, 2130969108,
            2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
            2130969117, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969144, 2130969244,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969310,
            2130969311, 2130969315 };
    public static final int[] ATTRS_W1 = new int[] { 2130968903, 2130969535 };
    /**
     * 122 entries, indices 0 to 121, with 29 values below 17,000,000 ahead of 93 larger ones.
     */
    public static final int[] ATTRS_X1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997,
            16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190,
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843701, 16843702, 16843770, 16843840, 2130968635, 2130968638, 2130968686, 2130968687, 2130968688,
            2130968761, 2130968896, 2130968900, 2130968901, 2130968969, 2130969000, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114,
            2130969115, 2130969116, 2130969117, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123,
            2130969144, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
            2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
            2130969267, 2130969268, 2130969269, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969310, 2130969315,
            2130969462, 2130969463, 2130969522, 2130969530, 2130969536, 2130969563, 2130969885, 2130969887 };
    public static final int[] ATTRS_Y1 = new int[] { 2130969235, 2130969682 };
    public static final int[] ATTRS_Z1 = new int[] { 16842931, 2130969247, 2130969248, 2130969249, 2130969298,
            2130969308, 2130969309 };
    public static final int[] ATTRS_a2 = new int[] { 2130968645, 2130968945, 2130968946, 2130968947,
            2130968948, 2130968949, 2130968950, 2130968952, 2130968953, 2130968954, 2130969409 };
    public static final int[] ATTRS_b2 = new int[] { 2130968643, 2130968644, 2130968685, 2130968832,
            2130969005, 2130969141, 2130969650, 2130969813 };
    /**
     * One entry. The same value also appears in ATTRS_a, ATTRS_k, ATTRS_i0, ATTRS_d2, ATTRS_h2,
     * ATTRS_g3, ATTRS_a5, ATTRS_s5, ATTRS_H5 and ATTRS_d6, at varying positions, for example index
     * 12 in ATTRS_a.
     */
    public static final int[] ATTRS_c2 = new int[] { 2130969023 };
    public static final int[] ATTRS_d2 = new int[] { 2130968823, 2130969023, 2130969065, 2130969066,
            2130969154, 2130969628, 2130969633 };
    public static final int[] ATTRS_e2 = new int[] { 2130968689, 2130968690 };
    public static final int[] ATTRS_h2 = new int[] { 16842766, 2130968666, 2130968667, 2130968704, 2130969023,
            2130969041, 2130969080, 2130969081, 2130969154, 2130969166, 2130969399, 2130969556, 2130969583,
            2130969609, 2130969617, 2130969628, 2130969895 };
    /**
     * Its single value is also index 0 of ATTRS_e2, so index 0 reads the same value from both
     * arrays; only ATTRS_e2 has an index 1.
     */
    public static final int[] ATTRS_x2 = new int[] { 2130968689 };
    public static final int[] ATTRS_z2 = new int[] { 2130969223, 2130969321 };
    public static final int[] ATTRS_A2 = new int[] { 2130969126, 2130969127, 2130969128, 2130969129,
            2130969130, 2130969131, 2130969132 };
    public static final int[] ATTRS_B2 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144,
            2130969124, 2130969133, 2130969134, 2130969135, 2130969892 };
    public static final int[] ATTRS_C2 = new int[] { 16843017, 16843264, 2130969138 };
    /**
     * Three entries. ATTRS_H2 lists the same first and last values without the middle one, so
     * 16842961 is index 2 here but index 1 in ATTRS_H2.
     */
    public static final int[] ATTRS_G2 = new int[] { 16842755, 16842960, 16842961 };
    public static final int[] ATTRS_H2 = new int[] { 16842755, 16842961 };
    public static final int[] ATTRS_I2 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171,
            16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] ATTRS_J2 = new int[] { 16843173, 16844052 };
    public static final int[] ATTRS_K2 = new int[] { 2130968633, 2130968701, 2130968723, 2130968919,
            2130968940, 2130969182, 2130969183, 2130969184, 2130969185, 2130969504, 2130969585, 2130969586,
            2130969587, 2130969909 };
    public static final int[] ATTRS_L2 = new int[] { 2130969343, 2130969344, 2130969345, 2130969506,
            2130969508, 2130969509, 2130969511, 2130969513 };
    /**
     * Nineteen entries, indices 0 to 18. It begins with the ten consecutive values 16843551 to
     * 16843560, while ATTRS_N2 and ATTRS_P2 skip 16843552 and 16843553, so 16843554 is index 3
     * here but index 1 in those arrays.
     */
    public static final int[] ATTRS_M2 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968944, 2130969140,
            2130969462, 2130969464, 2130969883, 2130969885, 2130969887 };
    /**
     * Twenty-one entries that match ATTRS_P2 through index 15. From index 16 on, this array holds
     * 2130969911 to 2130969915 and ATTRS_P2 holds 2130969910 to 2130969914, so 2130969911 is index
     * 16 here and index 17 there.
     */
    public static final int[] ATTRS_N2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968944, 2130969140, 2130969462, 2130969464,
            2130969885, 2130969887, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915 };
    public static final int[] ATTRS_O2 = new int[] { 2130968944, 2130969000, 2130969140, 2130969233,
            2130969464, 2130969522, 2130969524, 2130969525, 2130969526, 2130969527, 2130969644, 2130969885 };
    public static final int[] ATTRS_P2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968944, 2130969140, 2130969462, 2130969464,
            2130969885, 2130969887, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914 };
    public static final int[] ATTRS_Q2 = new int[] { 2130969140, 2130969464, 2130969465, 2130969466,
            2130969494, 2130969496, 2130969497, 2130969889, 2130969890, 2130969891, 2130969904, 2130969905,
            2130969906 };
    /**
     * Seventy-six entries, indices 0 to 75, long enough for every RES_ value up to RES_I8 = 73.
     */
    public static final int[] ATTRS_R2 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843701, 16843702, 2130968686, 2130968687, 2130968688, 2130968761, 2130968900,
            2130968901, 2130969144, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
            2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
            2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
            2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
            2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290,
            2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
            2130969310, 2130969315, 2130969397, 2130969403, 2130969411, 2130969415 };
    public static final int[] ATTRS_S2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048,
            2130968980, 2130968985, 2130969405, 2130969626 };
    public static final int[] ATTRS_T2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    public static final int[] ATTRS_U2 = new int[] { 2130969186, 2130969190, 2130969879 };
    public static final int[] ATTRS_V2 = new int[] { 16843436, 16843437 };
    public static final int[] ATTRS_W2 = new int[] { 2130968659, 2130968660, 2130968661, 2130968662,
            2130968666 };
    public static final int[] ATTRS_X2 = new int[] { 2130969346, 2130969347, 2130969348, 2130969349,
            2130969350, 2130969351 };
    public static final int[] ATTRS_Y2 = new int[] { 16843296, 16843916, 2130969013, 2130969636, 2130969637,
            2130969638, 2130969639 };
    public static final int[] ATTRS_g3 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194,
            16843237, 2130968666, 2130968667, 2130968928, 2130969023, 2130969167, 2130969169, 2130969170,
            2130969171, 2130969174, 2130969175, 2130969583, 2130969609, 2130969617, 2130969686, 2130969687,
            2130969856 };
    public static final int[] ATTRS_B3 = new int[] { 16842766, 2130968767, 2130969606, 2130969643 };
    public static final int[] ATTRS_G3 = new int[] { 16843277, 2130968666, 2130968956, 2130968957, 2130968958,
            2130968959, 2130969490, 2130969568, 2130969927, 2130969928, 2130969929 };
    public static final int[] ATTRS_Q3 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969204,
            2130969216, 2130969217, 2130969224, 2130969225, 2130969230 };
    /**
     * Thirteen entries, indices 0 to 12; RES_o5 = 13 would already be one past its end.
     */
    public static final int[] ATTRS_b4 = new int[] { 16843237, 2130968744, 2130968769, 2130968771, 2130968772,
            2130968773, 2130968774, 2130969583, 2130969609, 2130969617, 2130969676, 2130969686, 2130969687 };
    /**
     * Eleven entries. Its value 2130968739 sits at index 5 here, at index 2 in ATTRS_T1 and at
     * index 0 in ATTRS_p4; its last value ends ATTRS_p4 and is the only entry of ATTRS_u6.
     */
    public static final int[] ATTRS_c4 = new int[] { 16843015, 2130968729, 2130968731, 2130968733, 2130968734,
            2130968739, 2130968760, 2130968776, 2130969044, 2130969051, 2130969897 };
    public static final int[] ATTRS_n4 = new int[] { 2130969677, 2130969678 };
    public static final int[] ATTRS_o4 = new int[] { 2130968981, 2130968983, 2130968984, 2130968986,
            2130969242 };
    public static final int[] ATTRS_p4 = new int[] { 2130968739, 2130969897 };
    public static final int[] ATTRS_s4 = new int[] { 2130969609, 2130969617 };
    public static final int[] ATTRS_v4 = new int[] { 2130969817, 2130969818, 2130969819, 2130969820,
            2130969874, 2130969875, 2130969876 };
    /**
     * Three entries whose last two match those of ATTRS_A4 at the same indices 1 and 2, so the two
     * arrays differ only at index 0.
     */
    public static final int[] ATTRS_w4 = new int[] { 16843958, 16844159, 2130969320 };
    public static final int[] ATTRS_A4 = new int[] { 16842804, 16844159, 2130969320 };
    public static final int[] ATTRS_E4 = new int[] { 2130968666, 2130968811, 2130969234 };
    public static final int[] ATTRS_F4 = new int[] { 2130969339, 2130969341, 2130969483, 2130969695,
            2130969842 };
    /**
     * Six entries. Its first five values also occur in ATTRS_M4, but at indices 1, 2, 4, 5 and 6
     * there instead of 0 to 4, and its last value does not occur in ATTRS_M4.
     */
    public static final int[] ATTRS_L4 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231,
            16843232 };
    /**
     * Twenty-three entries, indices 0 to 22: thirteen values below 17,000,000 come first, then ten
     * larger ones.
     */
    public static final int[] ATTRS_M4 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156,
            16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591,
            2130968611, 2130968613, 2130968632, 2130968904, 2130969174, 2130969175, 2130969492, 2130969624,
            2130969864 };
    public static final int[] ATTRS_N4 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055,
            16843056, 16843057, 2130969555, 2130969688 };
    public static final int[] ATTRS_O4 = new int[] { 2130969416, 2130969417, 2130969418, 2130969419,
            2130969420, 2130969421 };
    public static final int[] ATTRS_P4 = new int[] { 2130968635, 2130968638, 2130969000, 2130969461,
            2130969463, 2130969522, 2130969561, 2130969562, 2130969563, 2130969885 };
    public static final int[] ATTRS_Q4 = new int[] { 2130969495, 2130969498 };
    public static final int[] ATTRS_R4 = new int[] { 2130968641, 2130968941, 2130969244, 2130969422,
            2130969462, 2130969629 };
    public static final int[] ATTRS_S4 = new int[] { 2130968960, 2130969245 };
    public static final int[] ATTRS_T4 = new int[] { 2130969744, 2130969745, 2130969746 };
    public static final int[] ATTRS_U4 = new int[] { 16843093, 16843097, 16843173, 2130969342, 2130969609 };
    public static final int[] ATTRS_a5 = new int[] { 2130968614, 2130968666, 2130969023, 2130969202,
            2130969203, 2130969208, 2130969209, 2130969213, 2130969214, 2130969215, 2130969227, 2130969228,
            2130969229, 2130969230, 2130969239, 2130969406 };
    public static final int[] ATTRS_r5 = new int[] { 2130969147, 2130969211, 2130969408, 2130969506,
            2130969511, 2130969513, 2130969609, 2130969617 };
    /**
     * Thirty-six entries, indices 0 to 35; RES_Y7 = 35 is the last constant of its run still in
     * range here, and RES_Z7 = 36 would not be.
     */
    public static final int[] ATTRS_s5 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968707,
            2130968983, 2130968984, 2130969011, 2130969023, 2130969147, 2130969203, 2130969205, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
            2130969220, 2130969221, 2130969222, 2130969226, 2130969228, 2130969230, 2130969231, 2130969406,
            2130969609, 2130969617, 2130969689, 2130969690, 2130969691, 2130969692, 2130969865 };
    public static final int[] ATTRS_t5 = new int[] { 2130968808, 2130969743 };
    public static final int[] ATTRS_u5 = new int[] { 2130968647, 2130968997, 2130968998, 2130968999,
            2130969319, 2130969393, 2130969402, 2130969467, 2130969488, 2130969500, 2130969584, 2130969658,
            2130969659, 2130969660, 2130969661, 2130969662, 2130969866, 2130969867, 2130969868 };
    public static final int[] ATTRS_v5 = new int[] { 16843126, 16843465, 2130969503 };
    public static final int[] ATTRS_w5 = new int[] { 2130969673 };
    public static final int[] ATTRS_x5 = new int[] { 16842972, 16843551, 2130969286, 2130969462, 2130969907 };
    public static final int[] ATTRS_y5 = new int[] { 2130969374 };
    public static final int[] ATTRS_A5 = new int[] { 2130969413, 2130969899 };
    public static final int[] ATTRS_B5 = new int[] { 2130969505, 2130969512 };
    public static final int[] ATTRS_C5 = new int[] { 16842948, 16842987, 16842993, 2130969082, 2130969083,
            2130969084, 2130969085, 2130969086, 2130969246, 2130969582, 2130969649, 2130969664 };
    public static final int[] ATTRS_E5 = new int[] { 2130969196 };
    public static final int[] ATTRS_F5 = new int[] { 2130968696 };
    public static final int[] ATTRS_H5 = new int[] { 16842804, 16843087, 16843088, 2130968666, 2130968961,
            2130968963, 2130969023, 2130969137, 2130969155, 2130969483, 2130969686, 2130969687, 2130969840 };
    /**
     * Twenty-nine entries, the same count as ATTRS_a, so indices 0 to 28 are valid in both, though
     * the values at those indices differ.
     */
    public static final int[] ATTRS_I5 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088,
            16843296, 16843364, 2130968636, 2130968637, 2130968649, 2130968656, 2130968666, 2130968813,
            2130968894, 2130968962, 2130969143, 2130969147, 2130969155, 2130969176, 2130969243, 2130969564,
            2130969565, 2130969593, 2130969594, 2130969595, 2130969693, 2130969702, 2130969896, 2130969908 };
    public static final int[] ATTRS_J5 = new int[] { 2130968923, 2130968924, 2130968925, 2130968926,
            2130968927, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933 };
    public static final int[] ATTRS_U5 = new int[] { 2130968911, 2130968912, 2130968913, 2130968914,
            2130968915, 2130968916, 2130968917, 2130969609, 2130969617, 2130969686, 2130969687 };
    public static final int[] ATTRS_V5 = new int[] { 16843039, 16843040, 16843840, 2130968666, 2130968691,
            2130968922, 2130969609, 2130969617 };
    /**
     * Thirty entries, indices 0 to 29, the same length as ATTRS_N8; its last value, 2130969879, is
     * also the final entry of ATTRS_U2.
     */
    public static final int[] ATTRS_b6 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487,
            2130969145, 2130969146, 2130969237, 2130969238, 2130969414, 2130969814, 2130969815, 2130969816,
            2130969821, 2130969822, 2130969823, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831,
            2130969835, 2130969836, 2130969837, 2130969870, 2130969871, 2130969872, 2130969877, 2130969878,
            2130969879 };
    public static final int[] ATTRS_c6 = new int[] { 2130969646, 2130969647, 2130969648 };
    public static final int[] ATTRS_d6 = new int[] { 16843039, 2130968612, 2130968639, 2130968663, 2130968666,
            2130968667, 2130969023, 2130969394, 2130969609, 2130969617 };
    public static final int[] ATTRS_o6 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969539 };
    public static final int[] ATTRS_p6 = new int[] { 16842960, 2130968902 };
    public static final int[] ATTRS_q6 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532,
            16843533 };
    public static final int[] ATTRS_r6 = new int[] { 16843161 };
    public static final int[] ATTRS_s6 = new int[] { 2130968964 };
    /**
     * Fourteen entries. Its third value, 16843074, also opens ATTRS_B, so that value is index 2
     * here and index 0 there.
     */
    public static final int[] ATTRS_t6 = new int[] { 16843044, 16843045, 16843074, 2130969631, 2130969657,
            2130969706, 2130969707, 2130969711, 2130969824, 2130969825, 2130969826, 2130969869, 2130969881,
            2130969882 };
    public static final int[] ATTRS_u6 = new int[] { 2130969897 };
    public static final int[] ATTRS_v6 = new int[] { 16842754, 16842994, 16843087 };
    /**
     * Twenty-seven entries climbing from 2130969714 to 2130969742, with 2130969736 and 2130969739
     * skipped. Past the first skip, an index is not the value minus 2130969714: 2130969737 is
     * index 22, not 23, and 2130969742 is index 26.
     */
    public static final int[] ATTRS_w6 = new int[] { 2130969714, 2130969715, 2130969716, 2130969717,
            2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733,
            2130969734, 2130969735, 2130969737, 2130969738, 2130969740, 2130969741, 2130969742 };
    public static final int[] ATTRS_Y6 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906,
            16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969125, 2130969134,
            2130969747, 2130969802 };
    public static final int[] ATTRS_m7 = new int[] { 2130969797 };
    /**
     * Seventy-four entries: seven values below 17,000,000 followed by sixty-seven larger ones,
     * with indices 0 to 73; the pair 2130969609 and 2130969617 sits at indices 62 and 63.
     */
    public static final int[] ATTRS_o7 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088,
            16843095, 16843098, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717,
            2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968934, 2130968935, 2130968936,
            2130968937, 2130968938, 2130968939, 2130968942, 2130968943, 2130969031, 2130969032, 2130969033,
            2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969045, 2130969046, 2130969047,
            2130969048, 2130969049, 2130969050, 2130969052, 2130969053, 2130969056, 2130969149, 2130969150,
            2130969151, 2130969152, 2130969158, 2130969159, 2130969160, 2130969161, 2130969517, 2130969518,
            2130969519, 2130969520, 2130969521, 2130969532, 2130969533, 2130969534, 2130969552, 2130969553,
            2130969554, 2130969609, 2130969617, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670,
            2130969671, 2130969672, 2130969699, 2130969700, 2130969701 };
    public static final int[] ATTRS_J8 = new int[] { 16842804, 2130969039, 2130969040 };
    /**
     * Thirty entries. The six values 2130968905 to 2130968910 sit at indices 5 to 10 here and at
     * indices 3 to 8 in ATTRS_a.
     */
    public static final int[] ATTRS_N8 = new int[] { 16842927, 16843072, 2130968730, 2130968821, 2130968822,
            2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130969338, 2130969340,
            2130969395, 2130969406, 2130969481, 2130969482, 2130969539, 2130969694, 2130969696, 2130969697,
            2130969841, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969852,
            2130969853 };
    public static final int[] ATTRS_O8 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071,
            16843072, 16843087, 2130968666, 2130969627 };
    /**
     * Twelve entries. Its eleven values below 17,000,000, 16843552 to 16843560 followed by
     * 16843770 and 16843840, are the same sequence ATTRS_M2 holds from index 1 to index 11, so
     * each sits one position lower here.
     */
    public static final int[] ATTRS_P8 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969883 };
    public static final int[] ATTRS_Q8 = new int[] { 16842960, 2130968655, 2130968898, 2130968899, 2130969017,
            2130969245, 2130969459, 2130969522, 2130969665, 2130969884, 2130969886 };
    public static final int[] ATTRS_R8 = new int[] { 2130968902, 2130969577, 2130969578, 2130969579,
            2130969580 };
    public static final int[] ATTRS_S8 = new int[] { 16842752, 16842970, 2130969507, 2130969510, 2130969812 };
    /**
     * Three entries. Its three values are at indices 0, 6 and 7 of ATTRS_g3, and its last two are
     * indices 4 and 5 of ATTRS_d6 and indices 1 and 2 of ATTRS_h2.
     */
    public static final int[] ATTRS_T8 = new int[] { 16842964, 2130968666, 2130968667 };
    /**
     * One entry. Its value also opens ATTRS_U1, ATTRS_V1, ATTRS_X1, ATTRS_R2 and ATTRS_C5, all at
     * index 0, and sits at index 1 of ATTRS_S2.
     */
    public static final int[] ATTRS_U8 = new int[] { 16842948 };
    /**
     * Three entries, the last array in the class. Its first value also leads ATTRS_p6 and
     * ATTRS_Q8, and its middle value is index 0 of ATTRS_g and index 1 of ATTRS_v6.
     */
    public static final int[] ATTRS_V8 = new int[] { 16842960, 16842994, 16842995 };
}
