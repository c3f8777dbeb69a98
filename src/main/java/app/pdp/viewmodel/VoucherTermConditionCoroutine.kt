/*
 * Opens or closes the voucher terms-and-conditions bottom sheet by emitting a
 * VoucherTermConditionBottomSheetState to navigationEvent and storing it as the current state.
 * With no voucher it reuses the stored terms; otherwise it fetches the terms for the voucher id
 * first.
 */
package app.pdp.viewmodel

import app.state4.VoucherTermConditionBottomSheetState
import com.fendavel.shop.data.product.model.VoucherDataModel
import app.product.ui.VoucherTermsConditionUiModel
import timber.log.Timber

class VoucherTermConditionCoroutine(
    private val voucher: VoucherDataModel?,
    private val viewModel: ProductDetailPageViewModel,
    private val shouldShow: Boolean
) {
    suspend operator fun invoke(){
        // A null voucher only changes visibility through shouldShow and keeps the last fetched
        // terms, so closing needs no network call.
        if (voucher==null) {
            val state = VoucherTermConditionBottomSheetState(
                shouldShow,
                viewModel.voucherTermsConditionState.voucherTnCData
            )
            viewModel.navigationEvent.value = state
            viewModel.voucherTermsConditionState=state
            return
        }
        // On failure it only logs, and navigationEvent and the stored state keep their earlier
        // values. On success isEligible is set true, and both voucherTitle and title come from the
        // response title.
        viewModel.getVoucherTermsConditionUseCase.fetchTermsCondition(voucherId = voucher.voucherId)
            .fold(
                onSuccess = {
                    val state = VoucherTermConditionBottomSheetState(
                        shouldShow,
                        VoucherTermsConditionUiModel(
                            voucherCode = it.voucherCode,
                            voucherPeriod = it.voucherPeriod,
                            voucherTitle = it.title,
                            summary = it.summary,
                            title = it.title,
                            tnc = it.tnc,
                            isEligible = true
                        ),
                    )
                    viewModel.navigationEvent.value = state
                    viewModel.voucherTermsConditionState=state
                },
                onFailure = {
                    Timber.d( it )
                }
            )
    }
}
