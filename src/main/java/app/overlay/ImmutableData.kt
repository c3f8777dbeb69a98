/*
 * Wraps one value so equality and hashing follow that value.
 */
package app.overlay

data class ImmutableData<T>(
    val data: T
)
