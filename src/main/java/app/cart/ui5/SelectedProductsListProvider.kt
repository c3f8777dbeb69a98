/*
 * Returns firstList's value while showFirstTab is true and secondList's otherwise, reading the
 * states on every call so observing Compose code follows flag and list changes.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.customer.address.BannerUiModel

internal class SelectedProductsListProvider(
    val showFirstTab: MutableState<Boolean>,
    val firstList: State<List<BannerUiModel>>,
    val secondList: State<List<BannerUiModel>>
) : () -> List<BannerUiModel> {
    override fun invoke(): List<BannerUiModel> {
        return if (showFirstTab.value) {
            firstList.value
        } else {
            secondList.value
        }
    }
}
