/*
 * Holds one shared composable lambda that emits no UI when invoked.
 */
package account

import androidx.compose.runtime.Composable

private object PinDefaults {
    val EmptyComposable: @Composable () -> Unit = {}
}
