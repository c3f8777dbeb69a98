package app.cart.ui5

import androidx.compose.runtime.Composable

// Cached composable that emits nothing
internal object EmptyComposables {
    /**
     * Held in an object so every use shares one lambda instance.
     */
    val cachedEmptyLambda: @Composable () -> Unit = {}
}
