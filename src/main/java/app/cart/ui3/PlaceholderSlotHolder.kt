/*
 * Holds a composable that emits nothing, used as a placeholder slot.
 */
package app.cart.ui3

import androidx.compose.runtime.Composable

private val placeholderSlot: @Composable () -> Unit = {}
