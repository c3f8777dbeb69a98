/*
 * Describes the JSON body of a flash sale response as Kotlin data classes that Gson fills by
 * reflection, using each @SerializedName key to find the matching JSON field. The tree runs from
 * the outer wrapper through one content object with sale timing, ids and page count, down to a
 * list of products, each carrying its labels, master variants and the variants grouped under them.
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * lets Gson start from the defaults and overwrite only the keys that are present. No parsing or
 * logic runs here; callers read the fields after deserialization.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Wrapper whose data field holds the payload. For a body of {} data stays the default empty
 * FlashSaleContent, but for {"data":null} Gson writes null, so readers must null-check data.
 */
data class FlashSaleResponse(
    val data: FlashSaleContent? = FlashSaleContent()
) {
    /**
     * Sale-level fields, most of them nullable because a key sent as JSON null replaces the
     * default with null rather than falling back to it. Example:
     * {"title":"Weekend","total_pages":3} gives title Weekend and totalPages 3, leaves campaignIds
     * and products empty, and sets every time field to 0L. The three times are plain Longs copied
     * from the JSON with no conversion here.
     */
    data class FlashSaleContent(
        @SerializedName("background_url")
        val backgroundUrl: String? = "",
        @SerializedName("campaign_ids")
        val campaignIds: List<Int>? = emptyList(),
        @SerializedName("end_time")
        val endTime: Long? = 0L,
        @SerializedName("flashsale_detail_id")
        val flashSaleDetailId: Int? = 0,
        @SerializedName("flashsale_id")
        val flashSaleId: Int? = 0,
        @SerializedName("products")
        val products: List<Product> = emptyList(),
        @SerializedName("server_time")
        val serverTime: Long? = 0L,
        @SerializedName("start_time")
        val startTime: Long? = 0L,
        @SerializedName("status")
        val status: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("total_pages")
        val totalPages: Int? = 0
    ) {
        /**
         * One product in the sale. Prices and the discount percentage arrive as strings and are
         * kept unparsed, so any arithmetic needs the caller to convert them first. tier is
         * List<Any>, so Gson fills it with its generic values (strings, doubles, maps or lists)
         * rather than a typed class. productStock, productDiscountStock and remainingQty are
         * separate counts, each taken as sent.
         */
        data class Product(
            @SerializedName("astro_coin")
            val astroCoin: Int = 0,
            @SerializedName("available_on_android")
            val availableOnAndroid: Boolean = false,
            @SerializedName("available_on_ios")
            val availableOnIos: Boolean = false,
            @SerializedName("brand_id")
            val brandId: Int = 0,
            @SerializedName("category_ids")
            val categoryIds: List<Int> = listOf(),
            @SerializedName("is_eighteen")
            val isEighteen: Boolean = false,
            @SerializedName("is_twenty_one")
            val isTwentyOne: Boolean = false,
            @SerializedName("is_variant")
            val isVariant: Boolean = false,
            @SerializedName("location_type")
            val locationType: String = "",
            @SerializedName("location_type_icon_url")
            val locationTypeIconUrl: String = "",
            @SerializedName("location_type_label_hexcode")
            val locationTypeLabelHexcode: String = "",
            @SerializedName("location_type_label_text")
            val locationTypeLabelText: String = "",
            @SerializedName("master_variant_variants")
            val masterVariantVariants: List<MasterVariantVariant> = listOf(),
            @SerializedName("master_variants")
            val masterVariants: List<MasterVariant> = listOf(),
            @SerializedName("product_discount_daily_quota")
            val productDiscountDailyQuota: Int = 0,
            @SerializedName("product_discount_percentage")
            val productDiscountPercentage: String = "",
            @SerializedName("product_discount_price")
            val productDiscountPrice: String = "",
            @SerializedName("product_discount_stock")
            val productDiscountStock: Int = 0,
            @SerializedName("product_favorite")
            val productFavorite: Boolean = false,
            @SerializedName("product_id")
            val productId: Int = 0,
            @SerializedName("product_inventory_discount_id")
            val productInventoryDiscountId: Int = 0,
            @SerializedName("product_labels")
            val productLabels: List<ProductLabel>? = listOf(),
            @SerializedName("product_name")
            val productName: String = "",
            @SerializedName("product_price")
            val productPrice: String = "",
            @SerializedName("product_stock")
            val productStock: Int = 0,
            @SerializedName("product_url_image")
            val productUrlImage: String = "",
            @SerializedName("product_volume")
            val productVolume: Double? = 0.0,
            @SerializedName("product_weight")
            val productWeight: String = "",
            @SerializedName("relative_ids")
            val relativeIds: List<Int> = listOf(),
            @SerializedName("remaining_qty")
            val remainingQty: Int = 0,
            @SerializedName("tier")
            val tier: List<Any> = listOf(),
            @SerializedName("variant_ids")
            val variantIds: List<String> = listOf(),
            @SerializedName("voucher_labels")
            val voucherLabels: List<String> = listOf()
        ) {
            // One variant dimension of the product, with a level value as sent. It shares the
            // masterVariantId key with MasterVariantVariant and Variant, which is how entries
            // across those lists can be matched.
            data class MasterVariant(
                @SerializedName("master_variant_id")
                val masterVariantId: Int = 0,
                @SerializedName("master_variant_level")
                val masterVariantLevel: Int = 0,
                @SerializedName("master_variant_name")
                val masterVariantName: String = ""
            )

            // Groups a list of Variant entries under one masterVariantId. Each Variant also
            // repeats that id and the dimension name, so a lookup can start from either side.
            data class MasterVariantVariant(
                @SerializedName("master_variant_id")
                val masterVariantId: Int = 0,
                @SerializedName("variants")
                val variants: List<Variant> = listOf()
            ) {
                /**
                 * A single option value. deleted flags the option itself, while
                 * masterVariantDeleted and masterVariantActive describe its parent dimension.
                 * Nothing here filters on these flags, so deleted entries stay in the list.
                 */
                data class Variant(
                    @SerializedName("deleted")
                    val deleted: Boolean = false,
                    @SerializedName("id")
                    val id: Int = 0,
                    @SerializedName("master_variant_active")
                    val masterVariantActive: Boolean = false,
                    @SerializedName("master_variant_deleted")
                    val masterVariantDeleted: Boolean = false,
                    @SerializedName("master_variant_id")
                    val masterVariantId: Int = 0,
                    @SerializedName("master_variant_name")
                    val masterVariantName: String = "",
                    @SerializedName("name")
                    val name: String = ""
                )
            }

            // Display label for a product. Every field is nullable, as is productLabels itself, so
            // a label list can be missing entirely or a label can arrive with null parts. Colours
            // come as separate strings for the background code and the font.
            data class ProductLabel(
                @SerializedName("is_primary")
                val isPrimary: Boolean? = false,
                @SerializedName("label_color_description")
                val labelColorDescription: String? = "",
                @SerializedName("label_color_hexacode")
                val labelColorHexacode: String? = "",
                @SerializedName("label_color_hexafont")
                val labelColorHexafont: String? = "",
                @SerializedName("label_color_id")
                val labelColorId: Int? = 0,
                @SerializedName("label_color_name")
                val labelColorName: String? = "",
                @SerializedName("label_icon_url")
                val labelIconUrl: String? = "",
                @SerializedName("label_id")
                val labelId: Int? = 0,
                @SerializedName("label_name")
                val labelName: String? = "",
                @SerializedName("label_type_id")
                val labelTypeId: Int? = 0
            )
        }
    }
}
