package app.home.viewmodel

import app.state2.BalanceState

internal class AstroBalanceFetch2(private val viewModel: GlobalHomeViewModel) {
    suspend fun execute() {
        // Failure and a balance whose isShow is false both set Empty, so the UI cannot tell them
        // apart.
        viewModel.paymentRepository.getPaymentBalance()
            .fold(
            onSuccess = {
                if (it.isShow) {
                    viewModel.mutableHomeTypeLiveData.value = BalanceState.Success(it)
                } else {
                    viewModel.mutableHomeTypeLiveData.value = BalanceState.EmptyState
                }
            },
            onFailure = { viewModel.mutableHomeTypeLiveData.value = BalanceState.EmptyState },
        )
    }
}
