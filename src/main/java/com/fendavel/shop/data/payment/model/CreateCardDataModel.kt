/*
 * Carries the data for creating a card; no field has a default, so every argument is required, and
 * only cardKey is readable from outside.
 */
package com.fendavel.shop.data.payment.model

data class CreateCardDataModel(
        private val bank: String,
        private val cardImageUrl: String,
        val cardKey: String,
        private val cardNumber: String,
        private val defaultCard: Boolean,
        private val midtransToken: String,
        private val paymentChannelId: Int,
        private val token: String,
        private val type: String,
        private val validityPeriod: String,
        private val xenditToken: String,
        private val paymentGateway: String
)
