/*
 * Declares no members; it is the c1_2 subtype that r0_2 builds on.
 */
package b90;

public interface m0_2 extends c1_2 {}
