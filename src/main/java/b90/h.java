/*
 * Extends m_2 with a() returning h, plus l() and h() returning ra0 types.
 */
package b90;

public interface h extends m_2 {
    h a();

    ra0.m0_2 l();

    ra0.c1_2 h();
}
