/*
 * Renders one lazy-list row for an ineligible voucher: it takes items[index], shows it with click
 * and redeem handlers, then adds a spacer. The redeem handler reports a position that is offset
 * from the row index.
 */
package voucher

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.model.VoucherUiModel
import app.cart.presentation.VoucherGimmickState

 class VoucherItemsRenderer(
     private val vouchers: List<VoucherUiModel>,
     private val items: List<VoucherUiModel>,
     private val onRedeem: (Int, String, Boolean) -> Unit,
     changed: Int,
     private val onConfirmRedeem: (String, Boolean, String, Boolean, Int) -> Unit,
     private val itemState: VoucherGimmickState.VoucherGimmickLoaded
) : (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        p2: Int
    ){
        val index = p2
        val countedVoucherIndex = ValueUtils.count(vouchers.size)
        val relativeIndex = index
        // The reported position is whatever ValueUtils.count returns for vouchers.size, plus the
        // row index, plus one. For example, if that value is 3, row 0 reports 4.
        val voucherIndex = countedVoucherIndex + relativeIndex + 1
        // items must hold more than index entries, or this lookup throws.
        val voucher = items[index]
        // Keyed on onRedeem, the click adapter survives recomposition until onRedeem changes,
        // while the redeem adapter below is rebuilt on every composition.
        val onItemClick = remember(onRedeem) { VoucherItemClickAdapter(onRedeem) }
        ItemVoucherIneligible(voucher =
            voucher, onRedeem = onItemClick,
            onRedeemRequest = RedeemSubmitAdapter(onConfirmRedeem, itemState, voucherIndex)
        )
        Spacer(modifier = Modifier.height(ThemeAccess.spacing.itemGap))
    }
}
