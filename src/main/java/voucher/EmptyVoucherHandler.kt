/*
 * Do-nothing voucher callback that VoucherConfirmDialog uses as its default onCancel.
 */
package voucher

import com.fendavel.shop.data.loyalty.model.VoucherDataModel

 object EmptyVoucherHandler : (VoucherDataModel) -> Unit {
    override fun invoke(
        p1: VoucherDataModel
    ) {
    }
}
