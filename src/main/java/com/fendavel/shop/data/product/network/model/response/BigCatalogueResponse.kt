/*
 * Models a JSON catalogue response that Gson fills by reflection. The top object holds an error
 * and a list of categories, and each category nests an image record, a label record and child
 * entries. Every property is a nullable var with a null default, so any key missing from the JSON
 * leaves its property null, and callers must handle null at each level.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

data class BigCatalogueResponse(

    @field:SerializedName("error")
    var error: Error? = null,

    @field:SerializedName("categories")
    var categories: List<Category>? = null
) {
    /**
     * Holds one catalogue entry whose snake_case keys map to camelCase properties, for example
     * "is_twenty_one" to isTwentyOne. Its Boolean flags are nullable, so a missing flag reads as
     * null, not false.
     */
    data class Category(

        @field:SerializedName("for_discount")
        var forDiscount: Boolean? = null,

        @field:SerializedName("category_url_image")
        var categoryUrlImage: String? = null,

        @field:SerializedName("category_active")
        var categoryActive: Boolean? = null,

        @field:SerializedName("is_product_exist")
        var isProductExist: Boolean? = null,

        @field:SerializedName("is_twenty_one")
        var isTwentyOne: Boolean? = null,

        @field:SerializedName("is_hidden")
        var isHidden: Boolean? = null,

        @field:SerializedName("super_image_url")
        var superImageUrl: String? = null,

        @field:SerializedName("destination_url")
        var destinationUrl: String? = null,

        @field:SerializedName("category_id")
        var categoryId: Int? = null,

        @field:SerializedName("category_image")
        var categoryImage: CategoryImage? = null,

        @field:SerializedName("category_name")
        var categoryName: String? = null,

        @field:SerializedName("category_label")
        var categoryLabel: CategoryLabel? = null,

        @field:SerializedName("title_visible")
        var titleVisible: Boolean? = null,

        @field:SerializedName("targeting_type")
        var targetingType: Int? = null,

        @field:SerializedName("icon_url")
        var iconUrl: String? = null,

        @field:SerializedName("category_childs")
        var categoryChilds: List<CategoryNetworkModel>? = null,

        @field:SerializedName("dlp_id")
        var dlpId: Int? = null
    ) {
        // Holds image URLs in three sizes, with its own category_id that nothing here checks
        // against the enclosing Category's.
        data class CategoryImage(

            @field:SerializedName("category_id")
            var categoryId: Int? = null,

            @field:SerializedName("image_url_medium")
            var imageUrlMedium: String? = null,

            @field:SerializedName("image_url_large")
            var imageUrlLarge: String? = null,

            @field:SerializedName("category_type_id")
            var categoryTypeId: Int? = null,

            @field:SerializedName("image_url_small")
            var imageUrlSmall: String? = null,

            @field:SerializedName("version_type_id")
            var versionTypeId: Int? = null
        )

        // Keeps the label colours as raw hex strings, which are not parsed here.
        data class CategoryLabel(

            @field:SerializedName("name")
            var name: String? = null,

            @field:SerializedName("category_id")
            var categoryId: Int? = null,

            @field:SerializedName("hex_background_color")
            var hexBackgroundColor: String? = null,

            @field:SerializedName("hex_font_color")
            var hexFontColor: String? = null
        )
    }
}
