package app.home.viewmodel

import analytics.CommonPropertyModel
import app.customer.address.VoucherGimmickUiModel
import logging.ErrorLogger
import app.state.ResultState2
import util.ValueUtils
import com.fendavel.shop.data.campaign.network.model.request.VoucherGimmickRequest
import com.fendavel.shop.data.campaign.network.model.response.VoucherGimmickContent

suspend fun CustomerHomeContainerViewModel.fetchVoucherGimmick(
    shouldShowLoading: Boolean,
    shouldShowLoadingLogo: Boolean,
) {
    // Empty is posted only when loading is requested. Otherwise the previous widget stays visible
    // during the fetch.
    if (shouldShowLoading) {
        slottingLiveData.value = ResultState2.Empty
    }

    // The loading-logo path reads slaMinDuration from the super service level of the current
    // address.
    val slaMinDuration = if (shouldShowLoadingLogo) {
        ValueUtils.intOrZero(
            userSession.getCurrentAddress()?.serviceLevelSuper?.slaMinDuration,
        )
    } else {
        // A cached id of 0 counts as no cache, and the address's own service level slaMinDuration
        // is used instead.
        if (appPreference.getCachedServiceLevelId() != 0) {
            appPreference.getCachedServiceLevelId()
        } else {
            ValueUtils.intOrZero(
                userSession.getCurrentAddress()?.serviceLevel?.slaMinDuration,
            )
        }
    }
    // The chosen value is sent as locationServiceLevelId. A failure is logged and posts Fail, with
    // an empty message when the throwable has none.
    promoRepository.getVoucherGimmick(
        VoucherGimmickRequest(
            locationServiceLevelId = ValueUtils.intOrZero(
                slaMinDuration,
            ),
            origin = "home",
            isLoadingServiceLevelState = shouldShowLoadingLogo,
            isHideWidgetState = true,
        ),
    ).fold(
        onSuccess = { voucherGimmickContent: VoucherGimmickContent? ->
            val voucherGimmickUiModel = voucherGimmickContent?.run {
                // Null content still posts Success, with a default VoucherGimmickUiModel.
                toVoucherUiModel()
            } ?: VoucherGimmickUiModel()

            slottingLiveData.value = ResultState2.Success(voucherGimmickUiModel)
            val vouchedId = ValueUtils.intOrZero(voucherGimmickContent?.currentVoucherId)
            val nesxTVoucherId = ValueUtils.intOrZero(voucherGimmickContent?.nextVoucherId)
            voucherGimmickAnalytics.trackViewComponent(
                commonPropertyModel = CommonPropertyModel(
                    category = "view_component",
                    sectionId = "homepage",
                    sectionName = "user view voucher gimmick",
                    sectionPosition = "",
                    locationId = userSession.getCurrentAddress()?.locationId,
                    sectionPage = "homepage",
                    customerId = userSession.getCustomerInfo()?.customerId,
                ),
                vouchedId = vouchedId,
                nextVoucherId = nesxTVoucherId,
            )
        },
        onFailure = { throwable ->
            ErrorLogger.d(throwable)
            slottingLiveData.value = ResultState2.Fail(
                message = throwable.message.orEmpty(),
            )
        },
    )
}
