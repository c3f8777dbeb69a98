/*
 * Converts the nullable network response into a non-null data model; Java code calls it as a
 * static method of RefundEligibilityResponseKt.
 */
@file:JvmName("RefundEligibilityResponseKt")

package com.fendavel.shop.data.orderdata.network.response

import com.fendavel.shop.data.orderdata.model.RefundEligibilityBottomSheetDataModel
import com.fendavel.shop.data.orderdata.model.RefundEligibilityDataModel

/**
 * error is never read, so a response with null data gives an empty message, a default bottom sheet
 * and both flags false.
 */
fun RefundEligibilityResponse.toDataModel(): RefundEligibilityDataModel =
    RefundEligibilityDataModel(
        message = this.responseData?.message ?: "",
        bottomSheet = this.responseData?.bottomSheet?.let {
            RefundEligibilityBottomSheetDataModel(
                description = it.description ?: "",
                buttonCsWording = it.buttonCsWording ?: "",
                title = it.title ?: "",
                buttonRefundWording = it.buttonRefundWording ?: ""
            )
        } ?: RefundEligibilityBottomSheetDataModel(),
        eligible = this.responseData?.eligible ?: false,
        eligibleForCs = this.responseData?.eligibleForCs ?: false
    )
