package app.campaign.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.campaign.model.VoucherTermsConditionDataModel
import com.fendavel.shop.data.campaign.network.model.response.VoucherTermsConditionResponse

object VoucherTermsConditionMapper: Mapper {
    /**
     * A null input gives empty strings and an empty summary list.
     */
    override fun map(input: Any?): VoucherTermsConditionDataModel {
        val inputData = input as VoucherTermsConditionResponse?
        val listSummary = arrayListOf<String>()

        // Only the message of each summary entry is kept, in response order.
        inputData?.summary?.forEach {
            listSummary.add(
                it.message
            )
        }

        // A missing tnc leaves both the title and the message empty.
        return VoucherTermsConditionDataModel(
            voucherCode = inputData?.voucherCode.orEmpty(),
            voucherPeriod = inputData?.voucherPeriod.orEmpty(),
            tncTitle = inputData?.tnc?.title.orEmpty(),
            tncMessage = inputData?.tnc?.message.orEmpty(),
            summary = listSummary
        )
    }
}
