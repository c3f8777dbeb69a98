/*
 * Reorders an order's line items and records the outcome in the view model's reorder state.
 */
package app.order.detail

import app.order.model.OrderLineItemsItemDataModel
import app.state.results.ResultState

internal suspend fun OrderDetailViewModel.reorder(
    products: List<OrderLineItemsItemDataModel>,
    shouldReplaceCart: Boolean,
) {
    // shouldReplaceCart is passed to the use case and used again on success to mark the cart as
    // replaced in the app preferences.
    val res = reorderUseCase(products, shouldReplaceCart)
    // On success reorderState is set to Empty, after the preference write when the cart was
    // replaced. On failure the throwable is stored in ResultState.Failure.
    res.fold(
        onSuccess = {
            if (shouldReplaceCart) appPreference.setCartReplaced(true)
            reorderState.value = ResultState.Empty
        },
        onFailure = {
            reorderState.value = ResultState.Failure(it)
        },
    )
}
