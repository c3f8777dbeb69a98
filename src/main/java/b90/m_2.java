/*
 * Extends o_2 and redeclares b_6() with the same l_2 return type.
 */
package b90;

public interface m_2 extends o_2 {
    @Override
    l_2 b_6();
}
