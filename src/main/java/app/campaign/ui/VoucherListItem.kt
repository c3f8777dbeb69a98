/*
 * Passes the product's vouchers and onVoucherClick to VoucherList with a null first argument,
 * unless the 81/16 skip check returns early.
 */
package app.campaign.ui

import com.fendavel.shop.data.product.model.VoucherDataModel
import eb0.h
import kotlin.jvm.internal.Lambda
import productmodel.ProductDetail

class VoucherListItem(
    private val product: ProductDetail,
    private val onVoucherClick: Function1<VoucherDataModel, Unit>,
    private val flags: Int
) : Lambda<Unit>(3), Function3<c0.d_2, u0.j_2, Int, Unit> {
    override fun invoke(itemScope: c0.d_2, composer: u0.j_2, changed: Int) {
        if ((changed and 81) == 16 && composer.i()) {
            composer.E()
            return
        }
        u0.d0_2.a_5
        val product = product
        val voucherList = product.vouchers
        // A null vouchers field falls back to h.Y; otherwise the list goes through a5.r_2.M.
        val vouchers = voucherList?.let { a5.r_2.M(it) } ?: h.Y
        val onVoucherClick = onVoucherClick
        // Moves flags bits 1-3 up to bits 7-9 before 64 is added. For example, flags 2 gives 128,
        // so 192 is passed.
        val changed2 = (flags shl 6) and 896
        VoucherList(null, vouchers, onVoucherClick, composer, 64 or changed2, 1)
    }
}
