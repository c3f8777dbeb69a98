/*
 * Holds a composable that emits nothing, for use where an empty content slot is needed.
 */
package app.cart.ui3

import androidx.compose.runtime.Composable

private val emptyContent: @Composable () -> Unit = {}
