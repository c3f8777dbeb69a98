/*
 * Extends w_2 with links to an e_2 and an i_2, a flag a0, and c, which returns a k_2 when given a
 * p1_2.
 */
package b90;

import java.util.List;

import ra0.p1_2;

public interface k_2 extends w_2 {
    e_2 b0();
    i_2 b();
    boolean a0();
    k_2 c(p1_2 addToCartResult);
    @Override
    ra0.e0_2 getReturnType();
    @Override
    List<z0_2> getTypeParameters();
}
