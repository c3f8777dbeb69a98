package com.fendavel.shop.data.product.network.model.response

import app.annotation.FieldAlias
import com.fendavel.shop.core.network.response.BaseError

/**
 * Every property has a default, so this can be built with no arguments. pagination defaults to a
 * plain Any() that carries no data.
 */
data class DynamicChannelSlottingResponse (
    val data: Data? = Data(),
    val error: BaseError? = BaseError(),
    val pagination: Any? = Any()
) {
    /**
     * Two alias keys, category_id and dynamic_channel_type, are snake_case while the rest are
     * camelCase, so keep each alias string as written when renaming properties.
     */
    data class Data (
        @FieldAlias("catalogueId")
        val catalogueId: Int? = 0,
        @FieldAlias("category_id")
        val categoryId: List<Int>? = emptyList(),
        @FieldAlias("detailDynamicChannel")
        val detailDynamicChannel: DetailDynamicChannel? = DetailDynamicChannel(),
        @FieldAlias("startDate")
        val startDate: String? = "",
        @FieldAlias("endDate")
        val endDate: String? = "",
        @FieldAlias("hubs")
        val hubs: Int? = 0,
        @FieldAlias("isActive")
        val isActive: Boolean? = false,
        @FieldAlias("logic")
        val logic: Logic? = Logic(),
        @FieldAlias("products")
        val products: List<Product>? = emptyList(),
        @FieldAlias("banners")
        val banners: List<Banner>? = emptyList(),
        @FieldAlias("dynamic_channel_type")
        val dynamicChannelType: DynamicChannelType? = DynamicChannelType(),
        @FieldAlias("title")
        val title: String? = "",
    ){


        /**
         * Filter values and config are kept as raw strings, and filterTypeId defaults to 0.
         */
        data class DetailDynamicChannel (
            @FieldAlias("config")
            val config: String? = "",
            @FieldAlias("filterListValue")
            val filterListValue: String? = "",
            @FieldAlias("filterTypeDescription")
            val filterTypeDescription: String? = "",
            @FieldAlias("filterTypeId")
            val filterTypeId: Int? = 0,
            @FieldAlias("filterTypeValue")
            val filterTypeValue: String? = ""
        )

        /**
         * Unlike most models here, banner fields are non-nullable with defaults. active defaults
         * to true, so a banner built without that value counts as active.
         */
        data class Banner(
            @FieldAlias("id")
            val id: Int = 0,
            @FieldAlias("bannerId")
            val bannerId: Int = 0,
            @FieldAlias("position")
            val position: Int = 0,
            @FieldAlias("categoryId")
            val categoryId: Int = 0,
            @FieldAlias("name")
            val name: String = "",
            @FieldAlias("urlLink")
            val urlLink: String = "",
            @FieldAlias("urlImage")
            val urlImage: String = "",
            @FieldAlias("active")
            val active: Boolean = true,
            @FieldAlias("isCatalogue")
            val isCatalogue: Boolean = false,
        )

        /**
         * Both fields are non-nullable, so an absent type reads as id 0 with an empty name, not
         * null.
         */
        data class DynamicChannelType(
            @FieldAlias("id")
            val id: Int = 0,
            @FieldAlias("name")
            val name: String = "",
        )

        data class Logic (
            @FieldAlias("id")
            val id: Int? = 0,
            @FieldAlias("name")
            val name: String? = ""
        )

        /**
         * Prices and the discount percentage are held as strings, not numbers, so parse them
         * before doing arithmetic. inventoryDiscounts is typed Any and defaults to a bare object
         * with no fields.
         */
        data class Product (
            @FieldAlias("astroCoin")
            val astroCoin: Int? = 0,
            @FieldAlias("availableOnAndroid")
            val availableOnAndroid: Boolean? = false,
            @FieldAlias("availableOnIos")
            val availableOnIos: Boolean? = false,
            @FieldAlias("inventoryDiscounts")
            val inventoryDiscounts: Any? = Any(),
            @FieldAlias("isTwentyOne")
            val isTwentyOne: Boolean? = false,
            @FieldAlias("productDiscountDailyQuota")
            val productDiscountDailyQuota: Int? = 0,
            @FieldAlias("productDiscountPercentage")
            val productDiscountPercentage: String? = "",
            @FieldAlias("productDiscountPrice")
            val productDiscountPrice: String? = "",
            @FieldAlias("productDiscountStock")
            val productDiscountStock: Int? = 0,
            @FieldAlias("productFavorite")
            val productFavorite: Boolean? = false,
            @FieldAlias("productGrammationLabel")
            val productGrammationLabel: String? = "",
            @FieldAlias("productId")
            val productId: Int? = 0,
            @FieldAlias("productInventoryDiscountId")
            val productInventoryDiscountId: Int? = 0,
            @FieldAlias("productName")
            val productName: String? = "",
            @FieldAlias("productPrice")
            val productPrice: String? = "",
            @FieldAlias("productStock")
            val productStock: Int? = 0,
            @FieldAlias("productUrlImage")
            val productUrlImage: String? = "",
            @FieldAlias("productVolume")
            val productVolume: Double? = 0.0,
            @FieldAlias("productWeight")
            val productWeight: String? = ""
        )
    }
}
