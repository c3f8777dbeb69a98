/*
 * Adds three boolean flags and l0(), returning an fa0.g_2 of any type, to c1_2.
 */
package b90;

public interface e1_2 extends c1_2 {
    boolean K();
    boolean Z();
    boolean t0();

    fa0.g_2<?> l0();
}
