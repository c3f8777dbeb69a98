/*
 * Gson maps a JSON page payload into these nested data classes: page metadata (SEO fields, Open
 * Graph image, active flag) plus an ordered list of components. Each component carries a type
 * string and one Data payload, which holds lists of Item entries and Product entries. The classes
 * hold no logic or shared state. Except in the discount tier class, every property is a nullable
 * var with no default, so a key missing from the JSON leaves its property null and readers must
 * null-check each level.
 */
package com.fendavel.shop.data.product.network.model.response

import com.fendavel.shop.data.product.model.ProductLabelModel
import com.google.gson.annotations.SerializedName

data class DlpResponse(
    @SerializedName(value = "id")
    var id: Int?,
    @SerializedName(value = "title")
    var title: String?,
    @SerializedName(value = "name")
    var name: String?,
    @SerializedName(value = "metaDescription")
    var metaDescription: String?,
    @SerializedName(value = "metaKeyword")
    var metaKeyword: String?,
    @SerializedName(value = "seoStatus")
    var seoStatus: SeoStatus?,
    @SerializedName(value = "ogImage")
    var ogImage: OgImage?,
    @SerializedName(value = "isActive")
    var isActive: Boolean?,
    @SerializedName(value = "components")
    var components: List<Component>?
) {
    /**
     * Gson reads type only as a plain string, so an unexpected value still parses, and data may be
     * null for any component.
     */
    data class Component(
        @SerializedName(value = "id")
        var id: Int?,
        @SerializedName(value = "type")
        var type: String?,
        @SerializedName(value = "name")
        var name: String?,
        @SerializedName(value = "data")
        var `data`: Data?
    )

    /**
     * One shape serves every component kind, and nothing here ties a field to a type value. For
     * example, a component may fill only items, or only products, leaving the rest null. items and
     * tabbings share the Item class.
     */
    data class Data(
        @SerializedName(value = "id")
        var id: Int?,
        @SerializedName(value = "title")
        var title: String?,
        @SerializedName(value = "totalPage")
        var totalPage: Int?,
        @SerializedName(value = "body")
        var body: String?,
        @SerializedName(value = "layout")
        var layout: String?,
        @SerializedName(value = "items")
        var items: List<Item>?,
        @SerializedName(value = "tabbings")
        var tabbings: List<Item>?,
        @SerializedName(value = "products")
        var products: List<Product>?
    )

    /**
     * Item mixes image fields (url, width, height, viewport) with link and naming fields, so any
     * single entry usually has only some of them set.
     */
    data class Item(
        @SerializedName(value = "isTwentyOne")
        var isTwentyOne: Boolean?,
        @SerializedName(value = "url")
        var url: String?,
        @SerializedName(value = "width")
        var width: Int?,
        @SerializedName(value = "height")
        var height: Int?,
        @SerializedName(value = "link")
        var link: String?,
        @SerializedName(value = "viewport")
        var viewport: String?,
        @SerializedName(value = "name")
        var name: String?,
        @SerializedName(value = "id")
        var id: Int?,
        @SerializedName(value = "title")
        var title: String?,
        @SerializedName(value = "imageId")
        var imageId: Int?
    )

    /**
     * width and height are nullable Ints, so an image whose size is absent from the JSON leaves
     * both null rather than 0.
     */
    data class OgImage(
        @SerializedName(value = "url")
        var url: String?,
        @SerializedName(value = "width")
        var width: Int?,
        @SerializedName(value = "height")
        var height: Int?
    )

    /**
     * Prices and percentages arrive as Strings, while productVolume is a Double, so arithmetic
     * needs parsing first. The four locationType properties have no annotation, so their keys
     * depend on the Gson naming policy. The variant, brand and category fields accept either
     * camelCase or snake_case keys through alternate names.
     */
    data class Product(
        @SerializedName(value = "productID")
        var productId: Int?,
        @SerializedName(value = "productName")
        var productName: String?,
        @SerializedName(value = "productURLImage")
        var productUrlImage: String?,
        @SerializedName(value = "productPrice")
        var productPrice: String?,
        @SerializedName(value = "productStock")
        var productStock: Int?,
        @SerializedName("remainingQty")
        var remainingQty: Int?,
        @SerializedName("limitQuantity")
        var limitQuantity: Int?,
        @SerializedName(value = "productFavorite")
        var productFavorite: Boolean?,
        @SerializedName("isTwentyOne")
        var isTwentyOne: Boolean?,
        @SerializedName(value = "productInventoryDiscountId")
        var productInventoryDiscountId: Int?,
        @SerializedName(value = "productDiscountPrice")
        var productDiscountPrice: String?,
        @SerializedName(value = "productDiscountPercentage")
        var productDiscountPercentage: String?,
        @SerializedName(value = "productDiscountStock")
        var productDiscountStock: Int?,
        @SerializedName(value = "productDiscountDailyQuota")
        var productDiscountDailyQuota: Int?,
        @SerializedName(value = "productGrammationLabel")
        var productGrammationLabel: String?,
        @SerializedName(value = "availableOnAndroid")
        var availableOnAndroid: Boolean?,
        @SerializedName("productVolume")
        var productVolume: Double?,
        @SerializedName(value = "productWeight")
        var productWeight: String?,
        @SerializedName(value = "astroCoin")
        var astroCoin: Int?,
        @SerializedName("inventoryDiscountTierLabel")
        var inventoryDiscountTierLabel: List<ProductCategoryDiscountTier>?,
        @SerializedName(value = "productLabels")
        var productLabels: List<ProductLabelModel>?,
        @SerializedName(value = "productLabel")
        var productLabel: String?,
        var locationTypeIconUrl: String?,
        var locationTypeLabelText: String?,
        var locationTypeLabelHexCode: String?,
        var locationType: String?,
        @SerializedName(value = "isProductVariant", alternate = ["is_product_variant"])
        var isProductVariant: Boolean?,
        @SerializedName(value = "variantRelativeProductIds", alternate = ["variant_relative_product_ids"])
        var variantRelativeProductIds: List<Int>?,
        @SerializedName(value = "brandId", alternate = ["brand_id"])
        var brandId: Int?,
        @SerializedName(value = "categoryIds", alternate = ["category_ids"])
        var categoryIds: List<Int>?,
        @SerializedName(value = "masterVariants")
        var masterVariants: List<MasterVariantItem>?,
        @SerializedName("masterVariantVariants")
        var masterVariantVariants: List<ProductVariant>?,
        @SerializedName("variantIds")
        var variantIds: List<Int>?
    )

    /**
     * Unlike the other classes, every property here is a non-null val with a default. A key absent
     * from the JSON keeps its default (0, 0.0 or an empty string), because Kotlin generates a
     * no-argument constructor when all parameters have defaults. Each tier pairs a qty with raw
     * numbers and matching preformatted text, such as discountPrice and discountPriceFmt.
     */
    data class ProductCategoryDiscountTier(
        @SerializedName("qty")
        val qty: Int = 0,

        @SerializedName(value = "discountPrice")
        val discountPrice: Double = 0.0,

        @SerializedName(value = "discountPriceFmt")
        val discountPriceFmt: String = "",

        @SerializedName(value = "discountPercentage")
        val discountPercentage: Double = 0.0,

        @SerializedName(value = "discountPercentageFmt")
        val discountPercentageFmt: String = "",

        @SerializedName(value = "finalPrice")
        val finalPrice: Double = 0.0,

        @SerializedName(value = "finalPriceFmt")
        val finalPriceFmt: String = "",

        @SerializedName("label")
        val label: String = ""
    )

    /**
     * Both properties are nullable, so a status object without a name parses with name left null.
     */
    data class SeoStatus(
        @SerializedName(value = "id")
        var id: Int?,
        @SerializedName(value = "name")
        var name: String?
    )
}
