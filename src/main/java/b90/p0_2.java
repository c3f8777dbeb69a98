/*
 * Adds no members to n0_2 and only gives it a distinct subtype.
 */
package b90;

public interface p0_2 extends n0_2 {}
