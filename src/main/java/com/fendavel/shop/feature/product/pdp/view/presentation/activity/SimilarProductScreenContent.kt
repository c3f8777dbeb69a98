/*
 * Composable body of the similar-products screen, which reads the voucher gimmick UI model from
 * state and shows it in a cart bottom bar. Because the state value is read inside composition, a
 * new model makes this content recompose. Cart updates from the bar go to the supplied
 * onFilterChange callback, and the bar's event subscriber is a ProductEventSubscriber created for
 * the activity.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import collection.toStableList
import app.product.ui.VoucherGimmickUiModel
import alerts.CartBottomBar
import event.CartItemEvent

class SimilarProductScreenContent(
    val onFilterChange: (CartItemEvent) -> Unit,
    val similarState: State<VoucherGimmickUiModel>,
    val activity: SimilarProductActivity,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val productUiModel = similarState.value
            // Images are converted with toStableList before being passed in. The price is supplied
            // as itemAstroPrice, the label as the review message and the icon as the variant.
            CartBottomBar(
                itemImages = toStableList(productUiModel.images),
                itemName = productUiModel.name,
                itemQuantity = productUiModel.quantity,
                isItemLoading = productUiModel.isLoading,
                itemAstroPrice = productUiModel.price,
                itemReviewMessage = productUiModel.label,
                itemVariant = productUiModel.icon,
                updateCart = onFilterChange,
                eventSubscriber = ProductEventSubscriber(activity),
            )
        }
    }
}
