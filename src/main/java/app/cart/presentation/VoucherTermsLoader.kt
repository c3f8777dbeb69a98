/*
 * Loads the terms and conditions of one voucher through the VoucherViewModel's use case and
 * publishes the result on its voucherTermsLive. The fetched code, period, summary, title and terms
 * list fill a VoucherTermsConditionUiModel, and the response title becomes termsHeader.
 */
package app.cart.presentation

import logging.ErrorLogger
import app.ui.model.VoucherTermsConditionUiModel

/**
 * Voucher id, title and selection flag are fixed per loader. The displayed title and
 * isVoucherSelected come from these values, not from the response, so a different voucher or
 * selection needs a new loader.
 */
class VoucherTermsLoader(
    private val viewModel: VoucherViewModel,
    private val voucherId: Int,
    private val voucherTitle: String,
    private val isSelected: Boolean
) {
    /**
     * Each call makes one voucherTermsLive write: Loaded on success, or Error after the throwable
     * is logged.
     */
    suspend fun load() {
        // The use case already wraps its outcome in a Result
        viewModel.getVoucherTermsConditionUseCase(voucherId)
            .fold(
                onSuccess = {
                    val data = it
                    viewModel.voucherTermsLive.value = LoyaltyVoucherState.Loaded(
                        data = VoucherTermsConditionUiModel(
                            voucherCode = data.voucherCode,
                            voucherPeriod = data.voucherPeriod,
                            voucherTitle = voucherTitle,
                            voucherSummary = data.summary,
                            termsHeader = data.title,
                            termsList = data.tnc,
                            isVoucherSelected = isSelected
                        )
                    )
                },
                onFailure = {
                    val throwable = it
                    ErrorLogger.log(throwable)
                    viewModel.voucherTermsLive.value = LoyaltyVoucherState.Error()
                }
            )
    }
}
