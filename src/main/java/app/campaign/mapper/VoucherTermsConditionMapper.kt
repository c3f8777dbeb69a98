/*
 * Flattens a voucher terms response into a model: summary entries are reduced to their message
 * strings in order, tnc is split into title and message, and missing values become empty strings
 * or an empty list.
 */
package app.campaign.mapper

import com.fendavel.shop.data.campaign.model.VoucherTermsConditionDataModel
import com.fendavel.shop.data.campaign.network.model.response.VoucherTermsConditionResponse

class VoucherTermsConditionMapper {
    fun toVoucherTermsConditionDataModel(input: Any?): VoucherTermsConditionDataModel {
        // Null is accepted, and any other type that is not VoucherTermsConditionResponse throws at
        // this cast.
        val inputData = input as VoucherTermsConditionResponse?
        val listSummary = arrayListOf<String>()

        inputData?.summary?.forEach {
            listSummary.add(
                it.message
            )
        }

        return VoucherTermsConditionDataModel(
            voucherCode = inputData?.voucherCode.orEmpty(),
            voucherPeriod = inputData?.voucherPeriod.orEmpty(),
            title = inputData?.tnc?.title.orEmpty(),
            tnc = inputData?.tnc?.message.orEmpty(),
            summary = listSummary
        )
    }
}
