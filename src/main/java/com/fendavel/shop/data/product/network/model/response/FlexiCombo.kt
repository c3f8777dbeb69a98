/*
 * Holds a flexi combo campaign's id, quantity thresholds, label flag, label text and two colour
 * strings, all nullable.
 */
package com.fendavel.shop.data.product.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * isShowLabel can be null as well as false, so readers decide how a null label flag is handled.
 */
data class FlexiCombo(
    @SerializedName("flexi_campaign_id")
    val flexiCampaignId: Int? = null,
    @SerializedName("threshold_qty")
    val thresholdQty: Int? = null,
    @SerializedName("flexi_product_qty")
    val flexiProductQty: Int? = null,
    @SerializedName("is_show_label")
    val isShowLabel: Boolean? = null,
    @SerializedName("label_text")
    val labelText: String? = null,
    @SerializedName("color_hexacode")
    val colorHexacode: String? = null,
    @SerializedName("color_hexafont")
    val colorHexafont: String? = null
)
