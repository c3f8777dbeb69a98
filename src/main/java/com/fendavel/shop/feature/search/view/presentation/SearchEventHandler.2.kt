package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.VelviVelEvent
import uimodel.toProductUiModel
import app.util2.hideKeyboard

/**
 * Turns kitchen modifier sheet events into cart submissions and sheet hiding.
 */
internal class SearchEventHandler(
    private val sheetVisibility: MutableState<Boolean>,
    private val orderSettingState: State<OrderSettingState>,
    private val velviVelState: State<VelviVelBottomSheetState>,
    private val loadedState: State<ProductListState>,
    private val activity: SearchProductActivity
) : (VelviVelEvent) -> Unit {
    override fun invoke(event: VelviVelEvent) {
        when (event) {
            VelviVelEvent.OnCloseClick -> {
                // Closing the sheet sets sheetVisibility to true, as a dismiss through
                // OnVisibilityChanges does, then hides the modifier sheet.
                sheetVisibility.value = true
                activity.productViewModel.hideBottomSheet(
                    BottomSheetState.Modifier(0)
                )
            }

            is VelviVelEvent.OnSubmitClick -> {
                // clientTimestamp carries the literal "modifier", not a time.
                val param = ChangeCartParam(
                    productCartId = event.productData.productId,
                    quantity = event.quantity,
                    clientTimestamp = "modifier",
                    modifiersVariants = event.modifierVariantIds
                )

                // Weight data pairs the chosen quantity with the product's weight and volume
                // weight.
                val productWeightData = ProductWeightDataModel(
                    id = event.productData.productId,
                    quantity = event.quantity,
                    px = event.productData.weight,
                    py = event.productData.volumeWeight
                )
                val modelUi = event.productData.toProductUiModel()
                // If order settings have not loaded, OrderSettingDataModel(0) is used.
                val orderSetting =
                    (orderSettingState.value as? OrderSettingState.OrderSettingLoaded)?.orderSetting
                        ?: OrderSettingDataModel(0)
                val isSuperMall = velviVelState.value.isSuperMall

                // A modifier submit is always sent as an add-to-cart event. fromVariant is true
                // only while the product list is in SuccessState.
                SearchProductActivity.handleSearchEvent(
                    cartItem = SearchEvent.AtcEventModifier(
                        param = param,
                        productData = modelUi,
                        productWeightData = productWeightData,
                        orderSetting = orderSetting,
                        isSuperMall = isSuperMall
                    ),
                    activity = activity,
                    fromVariant = loadedState.value is ProductListState.SuccessState
                )
                // The sheet is hidden after the cart request is dispatched, not after it
                // completes.
                activity.productViewModel.hideBottomSheet(
                    BottomSheetState.Modifier(0)
                )
            }

            is VelviVelEvent.OnVisibilityChanges -> {
                if (!event.visible) {
                    sheetVisibility.value = true
                    activity.productViewModel.hideBottomSheet(
                        BottomSheetState.Modifier(0)
                    )
                } else {
                    // Showing the sheet hides the keyboard.
                    activity.hideKeyboard()
                }
            }
        }

    }
}
