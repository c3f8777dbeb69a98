package app.cart.presentation

import app.cart.model.VoucherGimmickUiModel
import com.fendavel.shop.data.campaign.network.model.response.VoucherGimmickContent

/**
 * The cart's voucher gimmick: shown exactly when its total discount is not blank. Null strings
 * become empty and a null colour list becomes the empty list; the voucher ids pass through.
 */
internal fun VoucherGimmickContent.toVoucherUiModel(): VoucherGimmickUiModel =
    VoucherGimmickUiModel(
        shouldShow = !totalDiscount.isNullOrBlank(),
        bgColor = bgColor.orEmpty(),
        subtotal = subtotal.orEmpty(),
        voucherError = voucherError.orEmpty(),
        title = description.orEmpty(),
        totalDiscount = totalDiscount.orEmpty(),
        iconURL = iconUrl.orEmpty(),
        lottieUrl = lottieUrlFull.orEmpty(),
        currentVoucherId = currentVoucherId,
        nextVoucherId = nextVoucherId
    )
