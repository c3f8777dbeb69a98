/*
 * Returns the id of the voucher at the given index as a string. An out-of-range index throws.
 */
package voucher

import app.ui.model.VoucherUiModel

class PromoTextGetter(private val promos: List<VoucherUiModel>) : (Int) -> String {
    override fun invoke(index: Int): String {
        return promos[index].voucherId.toString()
    }
}
