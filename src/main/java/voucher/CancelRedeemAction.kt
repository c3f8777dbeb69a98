/*
 * Closes the dialog by clearing the shared showDialog flag first, then passes the captured voucher
 * to the supplied callback.
 */
package voucher

import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.loyalty.model.VoucherDataModel

 class CancelRedeemAction(
    private val showDialog: MutableState<Boolean>,
    private val voucher: VoucherDataModel,
    private val onConfirm: (VoucherDataModel) -> Unit
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        onConfirm(voucher)
    }
}
