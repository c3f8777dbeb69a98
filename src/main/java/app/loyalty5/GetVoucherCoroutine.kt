/*
 * Loads vouchers, posting their title through a callback and the result as Success.
 */
package app.loyalty5

fun LoyaltyViewModel.getVoucher() {
    val result = loyaltyRepository.observeVouchers { titleRes ->
        _voucherWidgetTitle.postValue(titleRes)
    }
    entriesState.postValue(VoucherState.Success(result))
}
