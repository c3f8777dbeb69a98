/*
 * Pairs a lower and an upper value of one covariant type.
 */
package app.types

internal data class ApproximationBounds<out T>(val lower: T, val upper: T)
