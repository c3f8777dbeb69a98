/*
 * Extends m_2 and p_2 with three boolean flags, isExternal among them, and n().
 */
package b90;

public interface b0_2 extends m_2, p_2 {
    @Override
    s getVisibility();
    boolean T();
    boolean h0();
    boolean isExternal();
    c0_2 n();
}
