/*
 * Posts a success holding a default VoucherGimmickUiModel to slottingLiveData at once, with no
 * suspend call.
 */
package app.home.viewmodel

import app.customer.address.VoucherGimmickUiModel
import app.state.ResultState2

internal class GimmickVoucherHide(private val viewModel: CustomerHomeContainerViewModel) {
    fun execute() {
        viewModel.slottingLiveData.value =
            ResultState2.Success(VoucherGimmickUiModel())
    }
}
