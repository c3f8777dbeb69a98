/*
 * Loads the voucher config and the promo voucher list for a cart, converts the vouchers to UI
 * models and publishes them into VoucherViewModel's list state. A failed config request falls back
 * to a default config, so only the list request decides the outcome. On success, the eligible and
 * ineligible lists are converted item by item, and the number of eligible items shown at first is
 * computed from the config. On failure, the error is logged and the list is hidden. Both paths
 * clear the loading flag.
 */
package app.cart.presentation

import logging.ErrorLogger
import app.ui.model.EligibleConfigurationUiModel
import app.ui.model.RulesUiModel
import app.ui.model.VoucherListUiModel
import app.ui.model.VoucherUiModel
import com.fendavel.shop.data.campaign.model.VoucherConfigDataModel
import com.fendavel.shop.data.campaign.model.VoucherDataModel

suspend fun VoucherListLoader(
    viewModel: VoucherViewModel,
    hubId: Int,
    minDuration: Int,
    finalDeliveryFee: Int,
    orderType: String,
    removePromo: Boolean,
    isSuper: Boolean
) {
    val configResult = viewModel.getVoucherConfigUseCase()
    // getOrDefault drops any config error; the defaults of VoucherConfigDataModel then decide
    // expanding and the item count.
    val config = configResult.getOrDefault(VoucherConfigDataModel())

    val voucherResult = viewModel.getVoucherListUseCase.getPromoVoucherList(
        hubId,
        minDuration,
        finalDeliveryFee,
        orderType,
        removePromo,
        isSuper
    )

    // The selected voucher's code becomes selectedVoucherCode, so the selection reaches the UI
    // along with the lists.
    voucherResult.fold(
        onSuccess = {
            val eligibleVoucherListUi = mutableListOf<VoucherUiModel>()
            it.eligibleVoucherList.forEach { voucherDataModel ->
                eligibleVoucherListUi.add(voucherDataModel.toVoucherUiModel())
            }
            val inEligibleVoucherListUi = mutableListOf<VoucherUiModel>()
            it.inEligibleVoucherList.forEach { voucherDataModel ->
                inEligibleVoucherListUi.add(voucherDataModel.toVoucherUiModel())
            }
            val voucherListUiModel = VoucherListUiModel(
                isAutoApply = it.isAutoApply,
                _autoAppliedBy = it.autoAppliedBy,
                eligibleConfiguration = EligibleConfigurationUiModel(
                    isEligibleExpandActive = config.isEligibleExpandActive,
                    count = config.count
                ),
                eligibleVoucherList = eligibleVoucherListUi,
                inEligibleVoucherList = inEligibleVoucherListUi,
                selectedVoucherCode = it.selectedVoucher.voucherCode
            )
            // set initial item size based on configuration and list size
            val listSize = voucherListUiModel.eligibleVoucherList.size
            val configuration = voucherListUiModel.eligibleConfiguration
            val initialItemSize = when {
                // With expanding off, every eligible item shows; with it on, at most count items
                // show. For example, count 3 with 5 vouchers gives 3, and count 3 with 2 vouchers
                // gives 2.
                !configuration.isEligibleExpandActive -> listSize
                configuration.isEligibleExpandActive && listSize > configuration.count -> configuration.count
                configuration.isEligibleExpandActive && listSize <= configuration.count -> listSize
                else -> listSize
            }
            viewModel.loadingStateLive.value = false
            viewModel.voucherListState.value =
                VoucherGimmickState.VoucherGimmickLoaded(voucherListUiModel, initialItemSize)
        },
        onFailure = {
            ErrorLogger.log(it)
            viewModel.loadingStateLive.value = false
            viewModel.voucherListState.value =
                VoucherGimmickState.VoucherGimmickHidden()
        }
    )
}

/**
 * Copies the voucher fields one to one and wraps the category and product rules as RulesUiModel,
 * keeping their names and exclude flag.
 */
private fun VoucherDataModel.toVoucherUiModel(): VoucherUiModel {
    return VoucherUiModel(
        voucherId = voucherId,
        voucherCode = voucherCode,
        imageUrl = imageUrl,
        voucherDetail = voucherDetail,
        quota = quota,
        voucherPeriod = voucherPeriod,
        voucherMinimum = voucherMinimum,
        paymentChannelNotes = paymentChannelNotes,
        categoryRules = RulesUiModel(
            names = categoryRulesDataModel.names,
            isExclude = categoryRulesDataModel.isExclude
        ),
        productRules = RulesUiModel(
            names = productRulesDataModel.names,
            isExclude = productRulesDataModel.isExclude
        )
    )
}
