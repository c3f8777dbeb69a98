/*
 * Joins b90.a_2 and b0_2, narrows a() and d() to b_2, and adds a kind, a setter z0 for a b_2
 * collection, and A, which returns another b_2.
 */
package b90;

import java.util.Collection;

public interface b_2 extends b90.a_2, b0_2 {
    b_2 a();
    a_2 getKind();
    @Override
    Collection<? extends b_2> d();
    void z0(Collection<? extends b_2> collection);
    b_2 A(l_2 descriptor, c0_2 source, q_2 modality);

    /**
     * Inside b_2 the simple name a_2 means this enum, so getKind() returns one of these four
     * constants rather than a b90.a_2.
     */
    enum a_2 {
        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED
    }
}
