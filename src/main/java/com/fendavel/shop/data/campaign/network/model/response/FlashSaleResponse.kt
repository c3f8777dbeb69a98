package com.fendavel.shop.data.campaign.network.model.response

import app.annotation.FieldAlias

/**
 * data defaults to an empty FlashSaleContent rather than null, but the type still admits null, so
 * callers still need a null check.
 */
data class FlashSaleResponse(
    val data: FlashSaleContent? = FlashSaleContent()
) {
    /**
     * Every field but products is nullable yet defaults to an empty or zero value, so an omitted
     * argument gives "" or 0 while an explicit null stays null, and readers must handle both. A
     * zero id or time cannot be told apart from one that was never set.
     */
    data class FlashSaleContent(
        @FieldAlias("background_url")
        val backgroundUrl: String? = "",
        @FieldAlias("campaign_ids")
        val campaignIds: List<Int>? = emptyList(),
        @FieldAlias("end_time")
        val endTime: Long? = 0L,
        @FieldAlias("flashsale_detail_id")
        val flashSaleDetailId: Int? = 0,
        @FieldAlias("flashsale_id")
        val flashSaleId: Int? = 0,
        @FieldAlias("products")
        val products: List<Product> = emptyList(),
        @FieldAlias("server_time")
        val serverTime: Long? = 0L,
        @FieldAlias("start_time")
        val startTime: Long? = 0L,
        @FieldAlias("status")
        val status: String? = "",
        @FieldAlias("title")
        val title: String? = "",
        @FieldAlias("total_pages")
        val totalPages: Int? = 0
    ) {
        /**
         * Every field except productLabels and productVolume is non-null with an empty or zero
         * default. Prices and the discount percentage are Strings, so arithmetic needs parsing
         * first, and comparing them as text puts "100" before "99". tier is List<Any>, so its
         * elements carry no type and need checks before use.
         */
        data class Product(
            @FieldAlias("astro_coin")
            val astroCoin: Int = 0,
            @FieldAlias("available_on_android")
            val availableOnAndroid: Boolean = false,
            @FieldAlias("available_on_ios")
            val availableOnIos: Boolean = false,
            @FieldAlias("brand_id")
            val brandId: Int = 0,
            @FieldAlias("category_ids")
            val categoryIds: List<Int> = listOf(),
            @FieldAlias("is_eighteen")
            val isEighteen: Boolean = false,
            @FieldAlias("is_twenty_one")
            val isTwentyOne: Boolean = false,
            @FieldAlias("is_variant")
            val isVariant: Boolean = false,
            @FieldAlias("location_type")
            val locationType: String = "",
            @FieldAlias("location_type_icon_url")
            val locationTypeIconUrl: String = "",
            @FieldAlias("location_type_label_hexcode")
            val locationTypeLabelHexcode: String = "",
            @FieldAlias("location_type_label_text")
            val locationTypeLabelText: String = "",
            @FieldAlias("master_variant_variants")
            val masterVariantVariants: List<MasterVariantVariant> = listOf(),
            @FieldAlias("master_variants")
            val masterVariants: List<MasterVariant> = listOf(),
            @FieldAlias("product_discount_daily_quota")
            val productDiscountDailyQuota: Int = 0,
            @FieldAlias("product_discount_percentage")
            val productDiscountPercentage: String = "",
            @FieldAlias("product_discount_price")
            val productDiscountPrice: String = "",
            @FieldAlias("product_discount_stock")
            val productDiscountStock: Int = 0,
            @FieldAlias("product_favorite")
            val productFavorite: Boolean = false,
            @FieldAlias("product_id")
            val productId: Int = 0,
            @FieldAlias("product_inventory_discount_id")
            val productInventoryDiscountId: Int = 0,
            @FieldAlias("product_labels")
            val productLabels: List<ProductLabel>? = listOf(),
            @FieldAlias("product_name")
            val productName: String = "",
            @FieldAlias("product_price")
            val productPrice: String = "",
            @FieldAlias("product_stock")
            val productStock: Int = 0,
            @FieldAlias("product_url_image")
            val productUrlImage: String = "",
            @FieldAlias("product_volume")
            val productVolume: Double? = 0.0,
            @FieldAlias("product_weight")
            val productWeight: String = "",
            @FieldAlias("relative_ids")
            val relativeIds: List<Int> = listOf(),
            @FieldAlias("remaining_qty")
            val remainingQty: Int = 0,
            @FieldAlias("tier")
            val tier: List<Any> = listOf(),
            @FieldAlias("variant_ids")
            val variantIds: List<String> = listOf(),
            @FieldAlias("voucher_labels")
            val voucherLabels: List<String> = listOf()
        ) {
            // An all-default instance has id 0, level 0 and an empty name, the same as one built
            // from zeros.
            data class MasterVariant(
                @FieldAlias("master_variant_id")
                val masterVariantId: Int = 0,
                @FieldAlias("master_variant_level")
                val masterVariantLevel: Int = 0,
                @FieldAlias("master_variant_name")
                val masterVariantName: String = ""
            )

            // Each Variant repeats masterVariantId, and nothing here keeps it equal to the id of
            // the group that holds it.
            data class MasterVariantVariant(
                @FieldAlias("master_variant_id")
                val masterVariantId: Int = 0,
                @FieldAlias("variants")
                val variants: List<Variant> = listOf()
            ) {
                /**
                 * deleted, masterVariantActive and masterVariantDeleted are independent flags; an
                 * all-default Variant is neither active nor deleted.
                 */
                data class Variant(
                    @FieldAlias("deleted")
                    val deleted: Boolean = false,
                    @FieldAlias("id")
                    val id: Int = 0,
                    @FieldAlias("master_variant_active")
                    val masterVariantActive: Boolean = false,
                    @FieldAlias("master_variant_deleted")
                    val masterVariantDeleted: Boolean = false,
                    @FieldAlias("master_variant_id")
                    val masterVariantId: Int = 0,
                    @FieldAlias("master_variant_name")
                    val masterVariantName: String = "",
                    @FieldAlias("name")
                    val name: String = ""
                )
            }

            // Unlike Product, every label field is nullable, so each read needs its own fallback
            // even though the defaults are non-null.
            data class ProductLabel(
                @FieldAlias("is_primary")
                val isPrimary: Boolean? = false,
                @FieldAlias("label_color_description")
                val labelColorDescription: String? = "",
                @FieldAlias("label_color_hexacode")
                val labelColorHexacode: String? = "",
                @FieldAlias("label_color_hexafont")
                val labelColorHexafont: String? = "",
                @FieldAlias("label_color_id")
                val labelColorId: Int? = 0,
                @FieldAlias("label_color_name")
                val labelColorName: String? = "",
                @FieldAlias("label_icon_url")
                val labelIconUrl: String? = "",
                @FieldAlias("label_id")
                val labelId: Int? = 0,
                @FieldAlias("label_name")
                val labelName: String? = "",
                @FieldAlias("label_type_id")
                val labelTypeId: Int? = 0
            )
        }
    }
}
