/*
 * Requests the voucher gimmick for the cart, stores the result in voucherGimmickLoad for the super
 * (checked-out) flow or in voucherGimmick otherwise, then records a view-component analytics
 * event. The request's minimum duration comes from the super or regular service level of the
 * default address, or from a stored shipping-cost duration. Each call launches two reset
 * coroutines in viewModelScope before the request is made. A failure is only logged at debug
 * level.
 */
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
    // A null isCheckedOut falls back to the stored super-navigation flag.
    val isCheckedOutVoucher = isCheckedOut ?: preference.isSuperNavigation()
    val servicerLevelId = when {
        isCheckedOutVoucher -> userSession.getDefaultAddress()?.serviceLevelSuper?.getSlaMinDuration()
        // Outside the super flow, a nonzero stored shipping-cost duration wins over the address's
        // regular service level. For example, a stored 0 falls through to the address, and a
        // missing address leaves the value to orZero's fallback.
        preference.getMinimumDurationShippingCost() != 0 -> preference.getMinimumDurationShippingCost()
        else -> userSession.getDefaultAddress()?.serviceLevel?.getSlaMinDuration()
    }.orZero()
    // The request's isSuper follows isCheckedOutVoucher; the showVoucherDetail parameter
    // only goes into the UI state.
    val request = VoucherGimmickRequest(
        minimumDuration = servicerLevelId,
        source = "cart",
        isSuper = isCheckedOutVoucher,
        showGimmick = !isDeliveryCode
    )
    launchFlowCollection(viewModelScope) { ResetGimmickCoroutine(this@fetchVoucherGimmick).run() }
    launchFlowCollection(viewModelScope) { ResetGimmickFallbackCoroutine(this@fetchVoucherGimmick).run() }
    promoRepository.getVoucherGimmick(request).onSuccess {
        // Delivery codes get an empty Lottie url, matching showGimmick = false in the request.
        val voucherGimmickModel = it?.toVoucherUiModel()?.copy(
            lottieUrl = if (isDeliveryCode) "" else it.lottieUrlFull.orEmpty()
        )

        // The super branch always receives a non-null model and substitutes a default
        // VoucherGimmickUiModel, while the other branch may pass null.
        if (isCheckedOutVoucher) {
            voucherGimmickLoad.value = VoucherGimmickLoadModel(
                voucherGimmickModel = voucherGimmickModel ?: VoucherGimmickUiModel(),
                isDeliveryCode = isDeliveryCode,
                isCheckoutVoucher = isCheckoutVoucher,
                showVoucherDetail = showVoucherDetail
            )
        } else {
            voucherGimmick.value = VoucherGimmickLoadModel(
                voucherGimmickModel = voucherGimmickModel,
                isDeliveryCode = isDeliveryCode,
                isCheckoutVoucher = isCheckoutVoucher,
                showVoucherDetail = showVoucherDetail
            )
        }
        // Missing voucher ids fall back through orZero before they are tracked.
        val currentCartVoucherId = it?.currentVoucherId.orZero()
        val nextCartVoucherId = it?.nextVoucherId.orZero()
        voucherGimmickAnalytics.trackViewComponent(
            CommonPropertyModel(
                eventAction = "user view voucher gimmick",
                eventLabel = "",
                event = "cart",
                eventCategory = "view_component",
                locationId = userSession.getDefaultAddress()?.locationId,
                screenName = "cart",
                userId = userSession.getCustomerInfo()?.customerId,
            ),
            currentVoucherId = currentCartVoucherId,
            nextVoucherId = nextCartVoucherId
        )
    }.onFailure {
        ErrorLogger.logger.d(it)
    }
}
