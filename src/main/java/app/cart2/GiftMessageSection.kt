/*
 * Renders the gift form's save button as a LazyColumn item. A click hands the address id, sender
 * name, gift card text and product list to onSubmit through a SubmitGiftAction.
 */
package app.cart2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

import button.AppButton
import button.ButtonStyle
import app.ui.model.AddressUIModel
import app.ui.model.AdditionalGiftProductModel

/**
 * Content composable emitted inside the LazyColumn.
 */
class GiftMessageSection(
        private val senderNameState: MutableState<String>,
        private val giftCardState: MutableState<String>,
        private val productList: SnapshotStateList<AdditionalGiftProductModel>,
        private val address: AddressUIModel,
        private val onSubmit: (
            addressId: Int,
            senderName: String,
            giftCard: String,
            productList: List<AdditionalGiftProductModel>
        ) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        Box(modifier = Modifier.padding(top = 40.dp)) {
            // The button is enabled only while the sender name has at least one character. The
            // gift card text may have length zero.
            AppButton(
                modifier = Modifier.testTag("btnSimpanSendAsGift"),
                type = ButtonStyle.Solid.Primary,
                text = stringResource(R.string.btn_save),
                enabled = senderNameState.value.length > 0,
                onClick = remember(
                    onSubmit,
                    address,
                    senderNameState,
                    giftCardState,
                    productList
                ) {
                    // Every captured value is a remember key, so a new action is built when any of
                    // them changes. The action reads the states' values only when clicked, so the
                    // latest typed text is submitted without being rebuilt.
                    SubmitGiftAction(
                        senderNameState,
                        giftCardState,
                        productList,
                        address,
                        onSubmit
                    )
                }
            )
        }
    }
}
