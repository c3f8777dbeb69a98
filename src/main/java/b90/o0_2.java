/*
 * Joins b_2 and f1_2 and narrows d() and c() to o0_2. It also exposes a getter typed e90.n0_2, not
 * b90.n0_2, and a setter typed q0_2.
 */
package b90;

import java.util.ArrayList;
import java.util.Collection;

import ra0.p1_2;

public interface o0_2 extends b_2, f1_2 {
    @Override
    Collection<? extends o0_2> d();
    o0_2 c(p1_2 addToCartResult);
    ArrayList r();
    o0_2 A0_2();
    e90.n0_2 getGetter();
    q0_2 getSetter();
    u_2 M();
    u_2 r0();
}
