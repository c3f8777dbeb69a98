/*
 * Holds one private compensation amount, zero by default, with no getter.
 */
package com.fendavel.shop.data.orderdata.model

data class CompensationAmountDataModel(
    private val compensationAmount: Int = 0
)
