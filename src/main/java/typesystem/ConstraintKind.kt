/*
 * Three constraint categories; TypeSystemContext.getVariance returns one for a FlexibleTypeMarker.
 */
package typesystem

public enum class ConstraintKind {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
