/*
 * Describes the JSON body of a dynamic channel slotting response as Gson-mapped Kotlin data
 * classes. A top-level wrapper holds a Data payload, an error object and an untyped pagination
 * value, and Data nests the channel's detail, type, logic, product and banner records. None of the
 * classes holds behavior or shared state. Every constructor parameter has a default, so Kotlin
 * emits a no-argument constructor and keys absent from the JSON keep their defaults.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName
import com.fendavel.shop.core.network.response.BaseError

/**
 * The defaults build a fresh Data and BaseError for each instance, so a missing key yields an
 * empty object rather than null. Pagination is typed Any, so its JSON structure is not bound to
 * any class here.
 */
data class DynamicChannelSlottingResponse (
    val data: Data? = Data(),
    val error: BaseError? = BaseError(),
    val pagination: Any? = Any()
) {
    /**
     * Serialized names mix styles: category_id and dynamic_channel_type are snake case while the
     * other keys are camel case, so each annotation must match the server key exactly. categoryId
     * is a list, while catalogueId and hubs are single integers. Dates stay as unparsed strings.
     */
    data class Data (
        @SerializedName("catalogueId")
        val catalogueId: Int? = 0,
        @SerializedName("category_id")
        val categoryId: List<Int>? = emptyList(),
        @SerializedName("detailDynamicChannel")
        val detailDynamicChannel: DetailDynamicChannel? = DetailDynamicChannel(),
        @SerializedName("startDate")
        val startDate: String? = "",
        @SerializedName("endDate")
        val endDate: String? = "",
        @SerializedName("hubs")
        val hubs: Int? = 0,
        @SerializedName("isActive")
        val isActive: Boolean? = false,
        @SerializedName("logic")
        val logic: Logic? = Logic(),
        @SerializedName("products")
        val products: List<Product>? = emptyList(),
        @SerializedName("banners")
        val banners: List<Banner>? = emptyList(),
        @SerializedName("dynamic_channel_type")
        val dynamicChannelType: DynamicChannelType? = DynamicChannelType(),
        @SerializedName("title")
        val title: String? = "",
    ){


        /**
         * Filter settings arrive as strings plus one integer id, and config and filterListValue
         * are kept unparsed.
         */
        data class DetailDynamicChannel (
            @SerializedName("config")
            val config: String? = "",
            @SerializedName("filterListValue")
            val filterListValue: String? = "",
            @SerializedName("filterTypeDescription")
            val filterTypeDescription: String? = "",
            @SerializedName("filterTypeId")
            val filterTypeId: Int? = 0,
            @SerializedName("filterTypeValue")
            val filterTypeValue: String? = ""
        )

        /**
         * Unlike most other nested classes, these fields are non-nullable. Because active defaults
         * to true, a banner whose JSON lacks the active key counts as active.
         */
        data class Banner(
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("bannerId")
            val bannerId: Int = 0,
            @SerializedName("position")
            val position: Int = 0,
            @SerializedName("categoryId")
            val categoryId: Int = 0,
            @SerializedName("name")
            val name: String = "",
            @SerializedName("urlLink")
            val urlLink: String = "",
            @SerializedName("urlImage")
            val urlImage: String = "",
            @SerializedName("active")
            val active: Boolean = true,
            @SerializedName("isCatalogue")
            val isCatalogue: Boolean = false,
        )

        /**
         * These fields are non-nullable and fall back to id 0 and an empty name when the keys are
         * absent.
         */
        data class DynamicChannelType(
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("name")
            val name: String = "",
        )

        data class Logic (
            @SerializedName("id")
            val id: Int? = 0,
            @SerializedName("name")
            val name: String? = ""
        )

        /**
         * Prices and the discount percentage are strings, while stock, quota and ids are integers
         * and volume is a double. Any arithmetic on prices therefore needs conversion first.
         * inventoryDiscounts is typed Any, leaving its shape unbound.
         */
        data class Product (
            @SerializedName("astroCoin")
            val astroCoin: Int? = 0,
            @SerializedName("availableOnAndroid")
            val availableOnAndroid: Boolean? = false,
            @SerializedName("availableOnIos")
            val availableOnIos: Boolean? = false,
            @SerializedName("inventoryDiscounts")
            val inventoryDiscounts: Any? = Any(),
            @SerializedName("isTwentyOne")
            val isTwentyOne: Boolean? = false,
            @SerializedName("productDiscountDailyQuota")
            val productDiscountDailyQuota: Int? = 0,
            @SerializedName("productDiscountPercentage")
            val productDiscountPercentage: String? = "",
            @SerializedName("productDiscountPrice")
            val productDiscountPrice: String? = "",
            @SerializedName("productDiscountStock")
            val productDiscountStock: Int? = 0,
            @SerializedName("productFavorite")
            val productFavorite: Boolean? = false,
            @SerializedName("productGrammationLabel")
            val productGrammationLabel: String? = "",
            @SerializedName("productId")
            val productId: Int? = 0,
            @SerializedName("productInventoryDiscountId")
            val productInventoryDiscountId: Int? = 0,
            @SerializedName("productName")
            val productName: String? = "",
            @SerializedName("productPrice")
            val productPrice: String? = "",
            @SerializedName("productStock")
            val productStock: Int? = 0,
            @SerializedName("productUrlImage")
            val productUrlImage: String? = "",
            @SerializedName("productVolume")
            val productVolume: Double? = 0.0,
            @SerializedName("productWeight")
            val productWeight: String? = ""
        )
    }
}
