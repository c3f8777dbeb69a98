/*
 * Voucher terms state: loading, empty, or loaded with a terms and conditions model; Loading
 * instances compare by identity.
 */
package app.cart.presentation

import app.ui.model.VoucherTermsConditionUiModel

sealed class LoyaltyVoucherState {
    class Loading : LoyaltyVoucherState()
    object Empty : LoyaltyVoucherState()
    class Loaded(val payload: VoucherTermsConditionUiModel) : LoyaltyVoucherState()
}
