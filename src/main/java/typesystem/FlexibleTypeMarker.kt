/*
 * Memberless SimpleType refinement; getTypeConstructor in TypeSystemContext returns this type.
 */
package typesystem

public interface FlexibleTypeMarker : SimpleType
