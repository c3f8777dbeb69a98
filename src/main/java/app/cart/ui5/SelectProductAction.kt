/*
 * Click callback passing selectedState's value, read at call time, and the fixed index to
 * onSelect.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import app.customer.address.BannerUiModel

class SelectProductAction(
    val index: Int,
    val selectedState: State<BannerUiModel>,
    val onSelect: (BannerUiModel, Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(selectedState.value, index)
    }
}
