/*
 * Loads the voucher gimmick for the home screen into slottingLiveData and tracks a view event when
 * it succeeds. The minimum duration sent with the request is chosen by shouldShowLoadingLogo,
 * which also becomes the request's isSuper flag. UpdateFlagsJob wraps the same call as a suspend
 * function that takes a CoroutineScope.
 */
package app.home.viewmodel

import analytics.CommonPropertyModel
import app.customer.address.VoucherGimmickUiModel
import logging.ErrorLogger
import app.state.ResultState2
import util.ValueUtils
import kotlinx.coroutines.CoroutineScope
import app.routing.ScreenUtils
import com.fendavel.shop.data.campaign.network.model.request.VoucherGimmickRequest
import com.fendavel.shop.data.campaign.network.model.response.VoucherGimmickContent

suspend fun CustomerHomeContainerViewModel.fetchVoucherGimmick(
    shouldShowLoading: Boolean,
    shouldShowLoadingLogo: Boolean,
) {
    // Empty is posted only when loading is asked for; otherwise the previous value stays visible
    // during the request.
    if (shouldShowLoading) {
        slottingLiveData.value = ResultState2.Empty
    }

    // With the logo flag set, the current address's serviceLevelSuper gives the duration;
    // otherwise a nonzero stored minimum shipping duration wins, and only a stored 0 falls back to
    // the address's serviceLevel.
    val slaMinDuration = if (shouldShowLoadingLogo) {
        ValueUtils.intOrZero(
            userSession.getCurrentAddress()?.serviceLevelSuper?.getSlaMinDuration(),
        )
    } else {
        if (appPreference.getMinimumDurationShippingCost() != 0) {
            appPreference.getMinimumDurationShippingCost()
        } else {
            ValueUtils.intOrZero(
                userSession.getCurrentAddress()?.serviceLevel?.getSlaMinDuration(),
            )
        }
    }
    // On failure the exception is logged and Fail carries its message or an empty string; the view
    // event is tracked only after a Success has been posted.
    promoRepository.getVoucherGimmick(
        VoucherGimmickRequest(
            minimumDuration = ValueUtils.intOrZero(
                slaMinDuration,
            ),
            source = "home",
            isSuper = shouldShowLoadingLogo,
            showGimmick = true,
        ),
    ).fold(
        onSuccess = { voucherGimmickContent: VoucherGimmickContent? ->
            val voucherGimmickUiModel = voucherGimmickContent?.run {
                // A null response still posts Success, holding a default VoucherGimmickUiModel.
                ScreenUtils.toVoucherUiModel(this)
            } ?: VoucherGimmickUiModel()

            slottingLiveData.value = ResultState2.Success(voucherGimmickUiModel)
            val vouchedId = ValueUtils.intOrZero(voucherGimmickContent?.currentVoucherId)
            val nesxTVoucherId = ValueUtils.intOrZero(voucherGimmickContent?.nextVoucherId)
            voucherGimmickAnalytics.trackViewComponent(
                eventParams = CommonPropertyModel(
                    eventCategory = "view_component",
                    event = "homepage",
                    eventAction = "user view voucher gimmick",
                    eventLabel = "",
                    locationId = userSession.getCurrentAddress()?.locationId,
                    screenName = "homepage",
                    userId = userSession.getCustomerInfo()?.customerId,
                ),
                currentVoucherId = vouchedId,
                nextVoucherId = nesxTVoucherId,
            )
        },
        onFailure = { throwable ->
            ErrorLogger.logException(throwable)
            slottingLiveData.value = ResultState2.Fail(
                message = throwable.message.orEmpty(),
            )
        },
    )
}

/** Reloads the voucher gimmick widget, with or without the loading states. */
class UpdateFlagsJob(
    private val showLoading: Boolean,
    private val viewModel: HomeScreenViewModel,
    private val showLoadingLogo: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the two flags are passed straight to fetchVoucherGimmick.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchVoucherGimmick(showLoading, showLoadingLogo)
}
