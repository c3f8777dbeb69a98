/*
 * Carries a bottom sheet's title, description and two button labels, all defaulting empty.
 */
package com.fendavel.shop.data.orderdata.model

data class RefundEligibilityBottomSheetDataModel(
    val description: String = "",
    val buttonCsWording: String = "",
    val title: String = "",
    val buttonRefundWording: String = "",
)
