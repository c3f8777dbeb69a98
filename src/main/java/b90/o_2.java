/*
 * Extends l_2 with g(), which returns a u0_2.
 */
package b90;

public interface o_2 extends l_2 {
    u0_2 g();
}
