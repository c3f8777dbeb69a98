/*
 * Combines an eligibility message, two eligibility flags and bottom-sheet text, defaulting to
 * ineligible and empty.
 */
package com.fendavel.shop.data.orderdata.model

data class RefundEligibilityDataModel(
    val message: String = "",
    val bottomSheet: RefundEligibilityBottomSheetDataModel = RefundEligibilityBottomSheetDataModel(),
    val eligible: Boolean = false,
    val eligibleForCs: Boolean = false,
)
