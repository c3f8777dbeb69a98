/*
 * Wraps a TierRow call as a composable lambda with no parameters.
 */
package app.product.kitchen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.ui.ModifierVariantUiModel

internal class ScreenContentLambda(
    private val modifier: Modifier,
    private val isSelected: () -> Boolean,
    private val variant: () -> ModifierVariantUiModel,
    private val onChange: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // isSelected and variant are passed as functions rather than values, so their results are
        // read only when TierRow calls them.
        TierRow(modifier, isSelected, variant, onChange)
    }
}
