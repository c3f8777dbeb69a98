package app.loyalty5

suspend fun LoyaltyViewModel.getVoucher() {
    val result = loyaltyRepository.observeVouchers { titleRes ->
        _voucherWidgetTitle.k(titleRes)
    }
    // Posted only after observeVouchers returns; this function never posts a failure state.
    entriesState.k(VoucherState.Success(result))
}
