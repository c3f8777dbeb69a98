package app.payment.presentation

internal suspend fun PaymentSettingViewModel.getPaymentAccounts() {
    // Loading first, so observers see the reset before the result.
    mutableSettingState.value = CardListState.Loading

    // Runs on the use case's own dispatcher
    val settingState = getPaymentSettingUseCase()

    mutableSettingState.value = settingState
}
