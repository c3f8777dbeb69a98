package app.campaign.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.campaign.model.RulesDataModel
import com.fendavel.shop.data.campaign.model.SelectedVoucherDataModel
import com.fendavel.shop.data.campaign.model.VoucherDataModel
import com.fendavel.shop.data.campaign.model.VoucherListDataModel
import com.fendavel.shop.data.campaign.network.model.response.VoucherListDataResponse

object VoucherListMapper: Mapper {
    /**
     * Narrows the return type from Any so callers need no cast.
     */
    override fun map(input: Any?): VoucherListDataModel {
        // A null input gives empty voucher lists, autoApply false and an empty autoApplyBy and
        // voucher code.
        val inputData = input as VoucherListDataResponse?
        val listEligibleVoucherDataModel = arrayListOf<VoucherDataModel>()
        val listInEligibleVoucherDataModel = arrayListOf<VoucherDataModel>()

        // Response order is preserved. categoryRules and productRules are read without null
        // checks, so each voucher must have both.
        inputData?.eligibleVouchers?.forEach {
            listEligibleVoucherDataModel.add(
                VoucherDataModel(
                    voucherId = it.voucherId,
                    voucherCode = it.voucherCode,
                    imageUrl = it.imageUrl,
                    voucherDetail = it.voucherDetail,
                    quota = it.quota,
                    voucherPeriod = it.voucherPeriod,
                    voucherMinimum = it.voucherMinimum,
                    paymentChannelNotes = it.paymentChannelNotes,
                    categoryRules = RulesDataModel(names = it.categoryRules.names,
                        isExclude = it.categoryRules.isExclude),
                    productRules = RulesDataModel(names = it.productRules.names,
                        isExclude = it.productRules.isExclude),
                )
            )
        }

        // The ineligible vouchers get the same field-by-field copy as the eligible ones, so a new
        // field must be added in both loops.
        inputData?.inEligibleVouchers?.forEach {
            listInEligibleVoucherDataModel.add(
                VoucherDataModel(
                    voucherId = it.voucherId,
                    voucherCode = it.voucherCode,
                    imageUrl = it.imageUrl,
                    voucherDetail = it.voucherDetail,
                    quota = it.quota,
                    voucherPeriod = it.voucherPeriod,
                    voucherMinimum = it.voucherMinimum,
                    paymentChannelNotes = it.paymentChannelNotes,
                    categoryRules = RulesDataModel(names = it.categoryRules.names,
                        isExclude = it.categoryRules.isExclude),
                    productRules = RulesDataModel(names = it.productRules.names,
                        isExclude = it.productRules.isExclude),
                )
            )
        }

        // autoApplyBy is read from promoVoucher, not from the top level of the response.
        return VoucherListDataModel(
            autoApply = inputData?.autoApply ?: false,
            autoApplyBy = inputData?.promoVoucher?.autoAppliedBy ?: "",
            eligibleVouchers = listEligibleVoucherDataModel,
            inEligibleVouchers = listInEligibleVoucherDataModel,
            promoVoucher = SelectedVoucherDataModel(
                voucherCode = inputData?.promoVoucher?.voucherCode ?: ""
            )
        )
    }
}
