/*
 * Adds no members to n0_2; o0_2.getSetter returns this type.
 */
package b90;

public interface q0_2 extends n0_2 {}
