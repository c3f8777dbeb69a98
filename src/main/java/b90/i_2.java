/*
 * Merges h, p_2, b0_2 and w0_2 of itself, adding type parameters from m() and an isInner flag.
 */
package b90;

import java.util.List;

public interface i_2 extends h, p_2, b0_2, w0_2<i_2> {
    List<z0_2> m();

    boolean isInner();
}
