/*
 * Routes search screen events to the ViewModel and navigation. handleSearchPopularEvent handles
 * popular-search events: a category click navigates to FeatureScreen, a keyword click selects it
 * as a POPULAR suggestion, and clearing history or dismissing launches a popular-data fetch on the
 * ViewModel scope. SearchEventHandler handles the events of the modifier bottom sheet. It reads
 * every Compose state it holds at event time. Submitting turns the sheet's product, quantity and
 * chosen variants into an AtcEventModifier for handleUiEvent and then hides the sheet.
 */
package com.fendavel.shop.feature.search.view.presentation

import app.routing.launchFlowCollection
import app.analytics.events.CartAnalyticsRouter
import androidx.lifecycle.viewModelScope
import app.navigation.FeatureScreen
import portal.PortalNavigator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.VelviVelEvent
import app.discount3.toCartItemModel
import app.util2.hideKeyboard

fun SearchProductActivity.handleSearchPopularEvent(event: SearchEvent2) {
    when (event) {
        is SearchEvent2.OnCategoryClick -> {
            (koinLazy.value as PortalNavigator).navigate(
                FeatureScreen::class,
                OpenProductDetailHandler(this, event)
            )
        }
        is SearchEvent2.OnKeywordClick -> {
            productViewModel.selectSuggestion(
                event.data.keyword,
                CartAnalyticsRouter.SearchSource.POPULAR
            )
        }
        is SearchEvent2.ClearHistoryClick -> {
            launchFlowCollection(
                productViewModel.viewModelScope,
                FetchPopularCategoryCoroutine(productViewModel)
            )
        }
        is SearchEvent2.DismissEvent -> {
            launchFlowCollection(productViewModel.viewModelScope) {
                productViewModel.fetchPopularKeyword()
            }
        }
    }
}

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
                // Closing sets sheetVisibility to true before hiding the sheet, the same steps as
                // the not-visible branch below.
                sheetVisibility.value = true
                activity.productViewModel.hideBottomSheet(
                    BottomSheetState.VelviVel()
                )
            }

            is VelviVelEvent.OnSubmitClick -> {
                // "modifier" is the same name that BottomSheetState.VelviVel carries.
                val param = ChangeCartParam(
                    productId = event.productData.productId,
                    productQuantity = event.quantity,
                    bottomSheetCurrentPage = "modifier",
                    modifierVariantIds = event.modifierVariantIds
                )

                val productWeightData = ProductWeightDataModel(
                    productId = event.productData.productId,
                    productQuantity = event.quantity,
                    productVolume = event.productData.productVolume,
                    productWeight = event.productData.productWeight
                )
                val modelUi = event.productData.toCartItemModel()
                // If order settings are in any state other than OrderSettingLoaded, a default
                // OrderSettingDataModel is used instead.
                val orderSetting =
                    (orderSettingState.value as? OrderSettingState.OrderSettingLoaded)?.orderSetting
                        ?: OrderSettingDataModel()
                val isSuperMall = velviVelState.value.isSuper

                // The last argument is true only while the product list is in SuccessState.
                SearchProductActivity.handleUiEvent(
                    SearchEvent.AtcEventModifier(
                        changeCartParam = param,
                        productUiModel = modelUi,
                        productWeightDataModel = productWeightData,
                        orderSettings = orderSetting,
                        isSuper = isSuperMall
                    ),
                    activity,
                    loadedState.value is ProductListState.SuccessState
                )
                // The sheet is hidden only after the add-to-cart event has been dispatched.
                activity.productViewModel.hideBottomSheet(
                    BottomSheetState.VelviVel()
                )
            }

            is VelviVelEvent.OnVisibilityChanges -> {
                if (!event.visible) {
                    sheetVisibility.value = true
                    activity.productViewModel.hideBottomSheet(
                        BottomSheetState.VelviVel()
                    )
                } else {
                    // When the sheet becomes visible, the keyboard is hidden and the sheet state
                    // is left as it is.
                    activity.hideKeyboard()
                }
            }
        }

    }
}
