/*
 * Extends a_2 with getType() and redeclares b_6() returning l_2.
 */
package b90;

public interface c1_2 extends a_2 {
    ra0.e0_2 getType();
    @Override
    l_2 b_6();
}
