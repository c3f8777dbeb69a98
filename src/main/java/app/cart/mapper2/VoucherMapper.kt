/*
 * Maps voucher responses to VouchersDataModel, either from one whole response or from a list of
 * Voucher items. Both methods copy the same ten fields one to one, without defaults or
 * conversions.
 */
package app.cart.mapper2

import com.fendavel.shop.data.cart.model.VouchersDataModel
import com.fendavel.shop.data.cart.network.response.Voucher
import com.fendavel.shop.data.cart.network.response.VouchersResponse

/**
 * Copies each voucher field as it came; isSelected is left unset.
 */
class VoucherMapper {

    fun toVoucherDataModel(response: VouchersResponse): VouchersDataModel = with(response) {
        VouchersDataModel(
            promoPeriod = promoPeriod,
            voucherDetail = voucherDetail,
            quotaFmt = quotaFmt,
            minimumPurchase = minimumPurchase,
            imageUrl = imageUrl,
            maxAmount = maxAmount,
            voucherDiscountPercentage = voucherDiscountPercentage,
            voucherPeriod = voucherPeriod,
            voucherCode = voucherCode,
            voucherMinimum = voucherMinimum
        )
    }

    /**
     * Keeps the order and size of the input, and an empty list gives an empty list. The fields are
     * listed separately from toVoucherDataModel, so a field added to the model has to be set in
     * both places.
     */
    fun toVoucherDataModels(vouchers: List<Voucher>): List<VouchersDataModel> = vouchers.map {
        VouchersDataModel(
            promoPeriod = it.promoPeriod,
            voucherDetail = it.voucherDetail,
            quotaFmt = it.quotaFmt,
            minimumPurchase = it.minimumPurchase,
            imageUrl = it.imageUrl,
            maxAmount = it.maxAmount,
            voucherDiscountPercentage = it.voucherDiscountPercentage,
            voucherPeriod = it.voucherPeriod,
            voucherCode = it.voucherCode,
            voucherMinimum = it.voucherMinimum
        )
    }
}
