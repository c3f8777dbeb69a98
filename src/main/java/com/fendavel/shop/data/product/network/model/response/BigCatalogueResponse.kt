package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is a nullable var with a null default, so an instance can be built empty and
 * changed later; error and categories may both be null.
 */
data class BigCatalogueResponse(

    @field:b_2("error")
    var error: Error? = null,

    @field:b_2("categories")
    var categories: List<Category>? = null
) {
    /**
     * As a data class with var properties, its hashCode changes if a field is set after it is put
     * in a hash-based collection.
     */
    data class Category(

        @field:b_2("for_discount")
        var forDiscount: Boolean? = null,

        @field:b_2("category_url_image")
        var categoryUrlImage: String? = null,

        @field:b_2("category_active")
        var categoryActive: Boolean? = null,

        @field:b_2("is_product_exist")
        var isProductExist: Boolean? = null,

        @field:b_2("is_twenty_one")
        var isTwentyOne: Boolean? = null,

        @field:b_2("is_hidden")
        var isHidden: Boolean? = null,

        @field:b_2("super_image_url")
        var superImageUrl: String? = null,

        @field:b_2("destination_url")
        var destinationUrl: String? = null,

        @field:b_2("category_id")
        var categoryId: Int? = null,

        @field:b_2("category_image")
        var categoryImage: CategoryImage? = null,

        @field:b_2("category_name")
        var categoryName: String? = null,

        @field:b_2("category_label")
        var categoryLabel: CategoryLabel? = null,

        @field:b_2("title_visible")
        var titleVisible: Boolean? = null,

        @field:b_2("targeting_type")
        var targetingType: Int? = null,

        @field:b_2("icon_url")
        var iconUrl: String? = null,

        @field:b_2("category_childs")
        var categoryChilds: List<CategoryNetworkModel>? = null,

        @field:b_2("dlp_id")
        var dlpId: Int? = null
    ) {
        /**
         * This categoryId is stored apart from the enclosing Category's; nothing here keeps the
         * two equal.
         */
        data class CategoryImage(

            @field:b_2("category_id")
            var categoryId: Int? = null,

            @field:b_2("image_url_medium")
            var imageUrlMedium: String? = null,

            @field:b_2("image_url_large")
            var imageUrlLarge: String? = null,

            @field:b_2("category_type_id")
            var categoryTypeId: Int? = null,

            @field:b_2("image_url_small")
            var imageUrlSmall: String? = null,

            @field:b_2("version_type_id")
            var versionTypeId: Int? = null
        )

        data class CategoryLabel(

            @field:b_2("name")
            var name: String? = null,

            @field:b_2("category_id")
            var categoryId: Int? = null,

            @field:b_2("hex_background_color")
            var hexBackgroundColor: String? = null,

            @field:b_2("hex_font_color")
            var hexFontColor: String? = null
        )
    }
}
