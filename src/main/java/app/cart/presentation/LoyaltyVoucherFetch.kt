/*
 * Loads loyalty vouchers into the view model's voucher state, either loaded with the data or
 * failed, with no error details kept.
 */
package app.cart.presentation

class LoyaltyVoucherFetch(private val viewModel: VoucherViewModel) {
        suspend operator fun invoke() {
            viewModel.loyaltyRepository.fetchVouchers()
                .onSuccess { voucher ->
                    viewModel.voucherState.value = LoyaltyVoucherListState.Loaded(voucher)
                }
                .onFailure { exception ->
                    exception.message
                    viewModel.voucherState.value = LoyaltyVoucherListState.Failed()
                }
        }
    }
