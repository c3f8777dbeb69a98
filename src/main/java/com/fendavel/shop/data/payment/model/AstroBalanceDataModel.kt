package com.fendavel.shop.data.payment.model

/**
 * Only balance and visible are public; the private fields still count in equals and toString.
 */
data class AstroBalanceDataModel(
    val balance: Int = 0,
    private val balanceFmt: String = "",
    private val customerId: Int = 0,
    private val title: String = "",
    val visible: Boolean = false
)
