/*
 * Extends w_2 with R(), which returns an o0_2, and a boolean D().
 */
package b90;

public interface n0_2 extends w_2 {
    o0_2 R();
    boolean D();
}
