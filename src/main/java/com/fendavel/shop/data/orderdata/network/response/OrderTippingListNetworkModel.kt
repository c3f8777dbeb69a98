/*
 * Holds a parsed tipping-options response: tip bounds, one preferred payment channel and a list of
 * tip chips. Every property is nullable with a default, so a missing JSON key leaves null.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class OrderTippingListNetworkModel(
    val minTip : Int? = null,
    val preferredPayment : PreferredPayment? = null,
    val chips : List<ChipsItem?>? = null,
    val maxTip : Int? = null
){
    /**
     * Fields typed Any keep whatever JSON type arrives, and Gson turns a JSON number there into a
     * Double. id and active carry no annotation, so they use their property names as keys.
     */
    data class PreferredPayment(

        @field:SerializedName("imageUrl")
        val imageUrl : String? = null,

        @field:SerializedName("minimumAmount")
        val minimumAmount : Any? = null,

        @field:SerializedName("pgSource")
        val pgSource : Any? = null,

        @field:SerializedName("channelName")
        val channelName : String? = null,

        @field:SerializedName("channelType")
        val channelType : String? = null,

        @field:SerializedName("maxRange")
        val maxRange : Any? = null,

        @field:SerializedName("channelCode")
        val channelCode : String? = null,

        @field:SerializedName("minRange")
        val minRange : Any? = null,
        val id : Int? = null,
        val active : Any? = null
    )
    /**
     * selected is the one var, so a chip's flag can change after parsing; it starts as false.
     */
    data class ChipsItem(
        val name : String? = null,
        val type : String? = null,
        val value : Int? = null,
        var selected : Boolean? = false,
    )
}
