/*
 * Declares no members of its own; e_2 extends it together with i_2.
 */
package b90;

public interface g_2 extends m_2 {
}
