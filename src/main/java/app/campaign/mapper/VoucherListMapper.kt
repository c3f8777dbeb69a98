/*
 * Builds the voucher list model from an untyped voucher list response. Eligible and ineligible
 * vouchers are copied into two separate lists with the same field mapping, and the promo voucher
 * supplies the auto-applied source and the selected code. A null response gives empty lists,
 * isAutoApply false and empty strings.
 */
package app.campaign.mapper

import com.fendavel.shop.data.campaign.model.RulesDataModel
import com.fendavel.shop.data.campaign.model.SelectedVoucherDataModel
import com.fendavel.shop.data.campaign.model.VoucherDataModel
import com.fendavel.shop.data.campaign.model.VoucherListDataModel
import com.fendavel.shop.data.campaign.network.model.response.VoucherListDataResponse

class VoucherListMapper {
    fun toVoucherListDataModel(input: Any?): VoucherListDataModel {
        // Null is allowed, while any other type that is not VoucherListDataResponse throws
        // ClassCastException.
        val inputData = input as VoucherListDataResponse?
        val listEligibleVoucherDataModel = arrayListOf<VoucherDataModel>()
        val listInEligibleVoucherDataModel = arrayListOf<VoucherDataModel>()

        // The response order is kept. categoryRules and productRules are read without null checks,
        // so the response types declare them non-null; each one becomes a RulesDataModel carrying
        // its names and isExclude flag.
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
                    categoryRulesDataModel = RulesDataModel(names = it.categoryRules.names,
                        isExclude = it.categoryRules.isExclude),
                    productRulesDataModel = RulesDataModel(names = it.productRules.names,
                        isExclude = it.productRules.isExclude),
                )
            )
        }

        // Uses the same mapping as the eligible loop, so a change to one voucher field must be
        // made in both loops for the two lists to stay alike.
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
                    categoryRulesDataModel = RulesDataModel(names = it.categoryRules.names,
                        isExclude = it.categoryRules.isExclude),
                    productRulesDataModel = RulesDataModel(names = it.productRules.names,
                        isExclude = it.productRules.isExclude),
                )
            )
        }

        // selectedVoucher is always a model, even with no promoVoucher, and then holds an empty
        // code; autoAppliedBy likewise falls back to "", so callers see an empty string rather
        // than null.
        return VoucherListDataModel(
            isAutoApply = inputData?.isAutoApply ?: false,
            autoAppliedBy = inputData?.promoVoucher?.autoAppliedBy ?: "",
            eligibleVoucherList = listEligibleVoucherDataModel,
            inEligibleVoucherList = listInEligibleVoucherDataModel,
            selectedVoucher = SelectedVoucherDataModel(
                voucherCode = inputData?.promoVoucher?.voucherCode ?: ""
            )
        )
    }
}
