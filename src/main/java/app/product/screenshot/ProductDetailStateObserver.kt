/*
 * Reacts to title states from the product page. A Title shows a toast, with empty text when the
 * title is null. A Subtitle shows its toast and then reloads the product detail, its variant
 * siblings and the variant refresh for the page's product id. Idle does nothing.
 */
package app.product.screenshot

import android.view.View
import app.state4.TitleState
import app.util.makeToast
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity

class ProductDetailStateObserver(
    private val activity: ProductDetailPageActivity
) : (TitleState) -> Unit {

    override fun invoke(state: TitleState) {
        when (state) {
            is TitleState.Title -> {
                activity.findViewById<View>(android.R.id.content)
                    .makeToast(state.title ?: "")
            }
            is TitleState.Subtitle -> {
                activity.findViewById<View>(android.R.id.content)
                    .makeToast(state.subtitle)
                activity.viewModel.getProductDetail(activity.productId, false)
                activity.viewModel.getVariantSiblings(activity.productId)
                activity.viewModel.launchVariantRefresh(activity.productId)
            }
            TitleState.Idle -> {}
        }
    }
}
