/*
 * Loads scheduled-delivery options from the cart's totals and the user's megahub location,
 * publishes them, and reconciles the stored delivery selection with them. A timing id that
 * converts to 0 counts as no selection. The reconciled selection is then passed on to update
 * payment and delivery.
 */
package app.cart.presentation

import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.cart.network.param.ScheduledDeliveryParam
import com.fendavel.shop.data.cart.network.response.CartInfoModel

private suspend fun SuperCartViewModel.perform(cartInfo: CartInfoModel) {
    val result = scheduledDeliveryUseCase(
        ScheduledDeliveryParam(
            purchaseAmountServer = cartInfo.totalPrice?.toIntOrNull().toIntSafe(),
            amountDiscountServer = cartInfo.voucherId?.toIntOrNull().toIntSafe(),
            layout = "SUPER_V2",
            locationId = userSession.getLocationMegahub()?.locationMegahubId.toIntSafe()
        )
    )
    result.onFailure {
        ue0.a_2.a.d(it)
    }.onSuccess {
        deliveryOptionsLive.value = it

        var selectSavedSchedule = selectedDelivery.value

        if (selectSavedSchedule?.selectedDelivery?.timingId.toIntSafe() != 0) {
            // The saved schedule is searched for only in showOffList, with an empty model as the
            // fallback.
            val savedSchedule =
                it.showOffList.firstOrNull {
                    it.timingId == selectSavedSchedule?.savedSchedule?.timingId.toIntSafe()
                }
                    ?: DeliveryListItemModel()

            // The chosen option is the one that matches the stored timing id in either list;
            // failing that, the first shown-on option; failing that, an empty model.
            val selectedDelivery =
                (it.showOnList + it.showOffList).firstOrNull { scheduled ->
                    scheduled.timingId == selectSavedSchedule?.selectedDelivery?.timingId.toIntSafe()
                }
                    ?: it.showOnList.firstOrNull() ?: DeliveryListItemModel()
            selectSavedSchedule = if (selectSavedSchedule != null) {
                SelectedDeliveryModel(
                    savedSchedule = savedSchedule,
                    selectedDelivery = selectedDelivery
                )
            } else {
                SelectedDeliveryModel()
            }
            cartRepository.saveSelectedDelivery(selectSavedSchedule)
        } else {
            selectSavedSchedule = SelectedDeliveryModel(
                selectedDelivery = (it.showOnList.firstOrNull() ?: DeliveryListItemModel())
            )
            // The default is stored only when its timing id is nonzero, so an empty showOnList
            // stores nothing.
            if (selectSavedSchedule.selectedDelivery.timingId.toIntSafe() != 0) {
                cartRepository.saveSelectedDelivery(selectSavedSchedule)
            }
        }
        // This step runs in both branches; paymentCode is passed as null, and the payment sort
        // code comes from the chosen option.
        updatePaymentAndDelivery(
            paymentSortCode = selectSavedSchedule.selectedDelivery.paymentCode,
            savedDeliveryModel = selectSavedSchedule.selectedDelivery.getDeliveryModel(),
            paymentCode = null,
            selectedDeliveryModel = selectSavedSchedule
        )
    }
}
