/*
 * An m0_2 that also gives a la0.g_2 value and, through c, an e90.d_2 for a given p1_2.
 */
package b90;

import ra0.p1_2;

public interface r0_2 extends m0_2 {
    la0.g_2 getValue();
    e90.d_2 c(p1_2 addToCartResult);
}
