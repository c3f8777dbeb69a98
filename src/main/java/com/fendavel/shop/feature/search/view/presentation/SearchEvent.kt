/*
 * Defines the closed set of events a search screen can emit, as immutable data classes under one
 * sealed parent. Most of them carry a ChangeCartParam with the product, its weight data and the
 * order settings. They differ in whether they also hold a cart list, a type string, a quantity
 * direction flag, recommendation flags or a mode name.
 */
package com.fendavel.shop.feature.search.view.presentation

import app.cart.model2.CartUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import app.discount3.ProductUiModel

/**
 * Because the class is sealed, a when over SearchEvent can be exhaustive, and adding a subclass
 * breaks such whens until they handle it. Generated equality compares every constructor field,
 * including carts lists element by element.
 */
sealed class SearchEvent {
    data class OpenProductDetailEvent(
        val productUiModel: ProductUiModel,
        val isRecommendation: Boolean,
        val isCrossSell: Boolean,
        val recomTitle: String
    ) : SearchEvent()

    data class FeedbackClickEvent(val feedback: String) : SearchEvent()

    /**
     * Holds every field of AtcEventVariant plus type and isIncreaseQty.
     */
    data class UpdateCartEventVariant(
        val type: String,
        val changeCartParam: ChangeCartParam,
        val productUiModel: ProductUiModel,
        val productWeightDataModel: ProductWeightDataModel,
        val orderSettings: OrderSettingDataModel,
        val isSuper: Boolean,
        val isIncreaseQty: Boolean,
        val isRecommendation: Boolean,
        val recomTitle: String,
        val variantName: String
    ) : SearchEvent()

    /**
     * Here modeName is nullable, as in UpdateQuantityEvent, while the Cs events require a non-null
     * one.
     */
    data class UpdateAgeAndAtcEvent(
        val changeCartParam: ChangeCartParam,
        val productUiModel: ProductUiModel,
        val productWeightDataModel: ProductWeightDataModel,
        val carts: List<CartUiModel>,
        val orderSettings: OrderSettingDataModel,
        val isSuper: Boolean,
        val isRecommendation: Boolean,
        val isCrossSell: Boolean,
        val modeName: String?
    ) : SearchEvent()

    /**
     * Has the same fields as AtcEventModifier, but generated equals checks the class, so the two
     * never compare equal even with identical values.
     */
    data class UpdateCartEventModifier(
        val changeCartParam: ChangeCartParam,
        val productUiModel: ProductUiModel,
        val productWeightDataModel: ProductWeightDataModel,
        val orderSettings: OrderSettingDataModel,
        val isSuper: Boolean
    ) : SearchEvent()

    /**
     * Same fields as AtcEventCsWidget plus type and isIncreaseQty.
     */
    data class UpdateCartEventCs(
        val type: String,
        val changeCartParam: ChangeCartParam,
        val productUiModel: ProductUiModel,
        val productWeightDataModel: ProductWeightDataModel,
        val carts: List<CartUiModel>,
        val orderSettings: OrderSettingDataModel,
        val isSuper: Boolean,
        val isIncreaseQty: Boolean,
        val modeName: String
    ) : SearchEvent()

    /**
     * Holds the widest field set: everything in UpdateAgeAndAtcEvent plus type and isIncreaseQty.
     */
    data class UpdateQuantityEvent(
        val type: String,
        val changeCartParam: ChangeCartParam,
        val productUiModel: ProductUiModel,
        val productWeightDataModel: ProductWeightDataModel,
        val carts: List<CartUiModel>,
        val orderSettings: OrderSettingDataModel,
        val isSuper: Boolean,
        val isIncreaseQty: Boolean,
        val isRecommendation: Boolean,
        val isCrossSell: Boolean,
        val modeName: String?
    ) : SearchEvent()

    data class AtcEventVariant(
        val changeCartParam: ChangeCartParam,
        val productUiModel: ProductUiModel,
        val productWeightDataModel: ProductWeightDataModel,
        val orderSettings: OrderSettingDataModel,
        val isSuper: Boolean,
        val isRecommendation: Boolean,
        val recomTitle: String,
        val variantName: String
    ) : SearchEvent()

    data class AtcEventModifier(
        val changeCartParam: ChangeCartParam,
        val productUiModel: ProductUiModel,
        val productWeightDataModel: ProductWeightDataModel,
        val orderSettings: OrderSettingDataModel,
        val isSuper: Boolean
    ) : SearchEvent()

    data class AtcEventCsWidget(
        val changeCartParam: ChangeCartParam,
        val productUiModel: ProductUiModel,
        val productWeightDataModel: ProductWeightDataModel,
        val carts: List<CartUiModel>,
        val orderSettings: OrderSettingDataModel,
        val isSuper: Boolean,
        val modeName: String
    ) : SearchEvent()

    /**
     * Identifies the product by a plain Int id rather than a ProductUiModel, unlike the cart
     * events.
     */
    data class FavoriteClickEvent(
        val productId: Int,
        val isFavorite: Boolean,
        val isTwentyOneItem: Boolean
    ) : SearchEvent()
}
