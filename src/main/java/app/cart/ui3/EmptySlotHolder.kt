/*
 * Holds a composable that emits nothing, for use where a slot must be filled.
 */
package app.cart.ui3

import androidx.compose.runtime.Composable

private val emptySlot: @Composable () -> Unit = {}
