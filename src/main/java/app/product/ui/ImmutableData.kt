/*
 * Wraps any value so Compose treats it as stable and immutable.
 */
package app.product.ui

import androidx.compose.runtime.Immutable

@Immutable
data class ImmutableData<T>(val data: T)
