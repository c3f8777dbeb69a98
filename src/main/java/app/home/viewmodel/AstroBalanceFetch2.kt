package app.home.viewmodel

import app.state.AstroBalanceState

internal class AstroBalanceFetch2(private val viewModel: GlobalHomeViewModel) {
    suspend fun execute() {
        // Failure and a balance whose isShow() is false both set Empty, so the UI cannot tell them
        // apart.
        viewModel.paymentRepository.getPaymentBalance()
            .fold(
            onSuccess = {
                if (it.isShow()) {
                    viewModel.mutableHomeTypeLiveData.value = AstroBalanceState.Success(it)
                } else {
                    viewModel.mutableHomeTypeLiveData.value = AstroBalanceState.Empty
                }
            },
            onFailure = { viewModel.mutableHomeTypeLiveData.value = AstroBalanceState.Empty },
        )
    }
}
