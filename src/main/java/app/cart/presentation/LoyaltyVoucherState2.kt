/*
 * Sealed loyalty voucher states: no vouchers, loading, or loaded with the list of vouchers.
 */
package app.cart.presentation

import com.fendavel.shop.data.loyalty.model.VoucherDataModel

sealed class LoyaltyVoucherState2 {
    object NoVouchers : LoyaltyVoucherState2()
    object Loading : LoyaltyVoucherState2()
    class Loaded(val loyaltyVouchers: List<VoucherDataModel>) : LoyaltyVoucherState2()
}
