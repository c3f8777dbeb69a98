/*
 * Click handler that reads the sender name and gift card text at call time. It passes them to
 * onSubmit together with the address id and a copy of the product list, so later list edits do not
 * change what was submitted.
 */
package app.cart2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.model.AddressUIModel
import app.ui.model.AdditionalGiftProductModel

class SubmitGiftAction(
        private val senderNameState: MutableState<String>,
        private val giftCardState: MutableState<String>,
        private val productList: SnapshotStateList<AdditionalGiftProductModel>,
        private val address: AddressUIModel,
        private val onSubmit: (Int, String, String, List<AdditionalGiftProductModel>) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onSubmit(
            address.id,
            senderNameState.value,
            giftCardState.value,
            productList.toList()
        )
    }
}
