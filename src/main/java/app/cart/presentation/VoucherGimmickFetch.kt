package app.cart.presentation

import androidx.lifecycle.viewModelScope
import app.cart.model.VoucherGimmickUiModel
import analytics.CommonPropertyModel
import app.routing.launchFlowCollection
import logging.ErrorLogger
import app.cart.presentation.toVoucherUiModel
import com.fendavel.shop.data.campaign.network.model.request.VoucherGimmickRequest
import util.orZero

internal suspend fun PromoViewModel.fetchVoucherGimmick(
    isCheckedOut: Boolean?,
    isDeliveryCode: Boolean,
    isCheckoutVoucher: Boolean,
    showVoucherDetail: Boolean
) {
    // An explicit isCheckedOut argument overrides the stored preference.
    val isCheckedOutVoucher = isCheckedOut ?: preference.isCheckedOut()
    // For checked-out carts, the default address's super level is used. Otherwise a nonzero
    // preferred id wins, then the address level. A null result becomes 0.
    val servicerLevelId = when {
        isCheckedOutVoucher -> userSession.getDefaultAddress()?.serviceLevelSuper?.id
        preference.getPreferredServiceLevelId() != 0 -> preference.getPreferredServiceLevelId()
        else -> userSession.getDefaultAddress()?.serviceLevel?.id
    }.orZero()
    // The request's showVoucherDetail follows isCheckedOutVoucher; the showVoucherDetail parameter
    // only goes into the UI state.
    val request = VoucherGimmickRequest(
        serviceLevel = servicerLevelId,
        screenName = "cart",
        showVoucherDetail = isCheckedOutVoucher,
        showLottiePath = !isDeliveryCode
    )
    launchFlowCollection(viewModelScope, resetGimmickCoroutine)
    launchFlowCollection(viewModelScope, resetGimmickFallbackCoroutine)
    promoRepository.getVoucherGimmick(request).onSuccess {
        // Delivery codes get an empty Lottie url, matching showLottiePath = false in the request.
        val voucherGimmickModel = it?.toVoucherUiModel()?.copyWithLottieUrl(
            lottieUrl = if (isDeliveryCode) "" else it.lottieUrlFull.orEmpty()
        )

        // The checked-out state falls back to a default model when mapping gives null; the other
        // state may receive null.
        if (isCheckedOutVoucher) {
            checkedOutVoucherState.value = VoucherGimmickLoadModel(
                voucherGimmickModel = voucherGimmickModel ?: VoucherGimmickUiModel(),
                isDeliveryCode = isDeliveryCode,
                isCheckoutVoucher = isCheckoutVoucher,
                showVoucherDetail = showVoucherDetail
            )
        } else {
            voucherGimmickState.value = VoucherGimmickLoadModel(
                voucherGimmickModel = voucherGimmickModel,
                isDeliveryCode = isDeliveryCode,
                isCheckoutVoucher = isCheckoutVoucher,
                showVoucherDetail = showVoucherDetail
            )
        }
        // Missing voucher ids are tracked as 0.
        val currentCartVoucherId = it?.currentVoucherId.orZero()
        val nextCartVoucherId = it?.nextVoucherId.orZero()
        voucherGimmickAnalytics.trackViewComponent(
            CommonPropertyModel(
                eventPageSession = "user view voucher gimmick",
                eventNavPrevious = "",
                eventNavCurrent = "cart",
                eventNavSession = "view_component",
                userId = userSession.getDefaultAddress()?.locationId,
                previousScreenName = "cart",
                customerId = userSession.getCustomerInfo()?.customerId,
            ),
            currentCartVoucherId = currentCartVoucherId,
            nextCartVoucherId = nextCartVoucherId
        )
    }.onFailure {
        // A failure is only logged, and neither voucher state changes.
        ErrorLogger.logger.d(it)
    }
}
