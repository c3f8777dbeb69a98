/*
 * Memberless Type2 subtype that SubtypeChecker compares two at a time.
 */
package typesystem

public interface SimpleType : Type2
