/*
 * Memberless Type2 refinement accepted by createNotNullType and createFlexibleType.
 */
package typesystem

public interface ErrorTypeMarker : Type2
