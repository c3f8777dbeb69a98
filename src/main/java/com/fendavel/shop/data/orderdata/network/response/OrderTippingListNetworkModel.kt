package com.fendavel.shop.data.orderdata.network.response

import app.annotation.FieldAlias

/**
 * Every field is nullable with a null default, so an instance can be built with no arguments and
 * any absent value stays null.
 */
data class OrderTippingListNetworkModel(
    val minTip : Int? = null,
    val preferredPayment : PreferredPayment? = null,
    val chips : List<ChipsItem?>? = null,
    val maxTip : Int? = null
){
    /**
     * minimumAmount, pgSource, maxRange, minRange and active are typed Any?, so callers must check
     * the runtime type before use.
     */
    data class PreferredPayment(

        @field:FieldAlias("imageUrl")
        val imageUrl : String? = null,

        @field:FieldAlias("minimumAmount")
        val minimumAmount : Any? = null,

        @field:FieldAlias("pgSource")
        val pgSource : Any? = null,

        @field:FieldAlias("channelName")
        val channelName : String? = null,

        @field:FieldAlias("channelType")
        val channelType : String? = null,

        @field:FieldAlias("maxRange")
        val maxRange : Any? = null,

        @field:FieldAlias("channelCode")
        val channelCode : String? = null,

        @field:FieldAlias("minRange")
        val minRange : Any? = null,
        val id : Int? = null,
        val active : Any? = null
    )
    /**
     * selected is the only mutable field and takes part in equals/hashCode, so toggling it changes
     * item equality.
     */
    data class ChipsItem(
        val name : String? = null,
        val type : String? = null,
        val value : Int? = null,
        var selected : Boolean? = false,
    )
}
