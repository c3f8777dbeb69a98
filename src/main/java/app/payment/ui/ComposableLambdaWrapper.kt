/*
 * Stores a modifier so that invoke, called inside a composition, renders LoadingPlaceholder with
 * it.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableLambdaWrapper(
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        LoadingPlaceholder(modifier)
    }
}
