/*
 * Adapts a two-argument callback taking a code and a checked flag into the five-argument redeem
 * request. It adds the item's voucher id, its active-rule count and the list position fixed at
 * construction.
 */
package voucher

import app.cart.presentation.VoucherGimmickState

 class RedeemSubmitAdapter(
     private val onRedeemRequest: (String, Boolean, String, Boolean, Int) -> Unit,
     private val item: VoucherGimmickState.VoucherGimmickLoaded,
     private val index: Int
) : (String, Boolean) -> Unit {
    override fun invoke(
        p1: String,
        p2: Boolean
    ) {
        val voucherCode = p1
        val isChecked = p2
        // The order is code, voucher id, active-rule count, checked flag, then index, and
        // countActiveRules is evaluated again on each call.
        onRedeemRequest(
            voucherCode,
            item.voucherList.voucherId,
            item.voucherList.countActiveRules(),
            isChecked,
            index
        )
    }
}
