/*
 * Turns a voucher response into voucher data models by copying each loyalty voucher's fields one
 * to one, keeping their order and count, with nothing defaulted or filtered.
 */
package app.loyalty

import com.fendavel.shop.data.loyalty.model.VoucherDataModel
import com.fendavel.shop.data.loyalty.network.model.response.VoucherResponse

/**
 * Maps the loyalty vouchers of a VoucherResponse, field by field.
 */
class VoucherMapper {
    /**
     * An empty voucherLoyalty list gives an empty list.
     */
    fun toVoucherModels(response: VoucherResponse): List<VoucherDataModel> =
        response.data.voucherLoyalty.map {
            VoucherDataModel(
                coinAmount = it.coinAmount,
                eligibleRedeemed = it.eligibleRedeemed,
                imageUrl = it.imageUrl,
                isUnlimitedRedemption = it.isUnlimitedRedemption,
                maxAmount = it.maxAmount,
                minimumPurchase = it.minimumPurchase,
                promoPeriod = it.promoPeriod,
                quota = it.quota,
                voucherCode = it.voucherCode,
                voucherDetail = it.voucherDetail,
                voucherDiscountPercentage = it.voucherDiscountPercentage,
                voucherId = it.voucherId,
                voucherMinimum = it.voucherMinimum,
                voucherPeriod = it.voucherPeriod
            )
        }
}
