/*
 * Adds getVisibility(), returning s, to l_2; b0_2 and e_2 redeclare it.
 */
package b90;

public interface p_2 extends l_2 {
    s getVisibility();
}
