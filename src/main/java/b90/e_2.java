/*
 * Combines g_2 and i_2 and adds four ka0.i_2 accessors, one of which takes an l1_2 substitution.
 * It also adds collections of e_2 and d_2, an int from s(), and boolean flags including isInline
 * and isValue.
 */
package b90;

import java.util.Collection;
import java.util.List;

import ra0.l1_2;

public interface e_2 extends g_2, i_2 {
    ka0.i_2 P();
    ka0.i_2 S();
    ka0.i_2 q(l1_2 typeSubstitution);
    ka0.i_2 j0();
    r0_2 E0();
    e_2 k0();
    @Override
    ra0.m0_2 l();
    b1_2<ra0.m0_2> Q();
    int s();
    d_2 B();
    @Override
    s getVisibility();
    e_2 a();
    @Override
    List<z0_2> m();
    @Override
    c0_2 n();
    Collection<e_2> x();
    Collection<d_2> t();
    List<r0_2> U();
    @Override
    l_2 b_6();
    boolean isInline();
    boolean isValue();
    boolean D0();
    boolean Y();
    boolean c0();
}
