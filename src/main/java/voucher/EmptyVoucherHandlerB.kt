/*
 * Do-nothing voucher callback that VoucherConfirmDialog uses as its default onConfirm.
 */
package voucher

import com.fendavel.shop.data.loyalty.model.VoucherDataModel

 object EmptyVoucherHandlerB : (VoucherDataModel) -> Unit {
    override fun invoke(
        p1: VoucherDataModel
    ) {
    }
}
