/*
 * Builds the send-as-gift form as a single LazyColumn: header, receiver block, sender field, gift
 * message, the product rows and a closing section. The sender name, gift message and chosen
 * products are held in remembered state at the top. That state is shared with the text field,
 * GiftMessageItem and GiftMessageSection, so each part reads and writes the same values. Each
 * product row looks itself up in the chosen list to show its current quantity, and its Add button
 * sends an updated copy to AddProductToListAction.
 */
package app.cart2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.model.AdditionalGiftProductModel
import app.ui.model.AddressUIModel
import app.ui.textfield.TextFieldWithSupportingText
import button.AppButton
import button.ButtonStyle
import com.fendavel.shop.R
import kotlinx.collections.immutable.ImmutableList
import theme.AppTheme

/**
 * The send-as-gift form: the receiver (the address, which the customer may change), the sender's name, the gift
 * message and the gift products to add. Save hands the address id, the sender, the message and the chosen products to
 * [onSend]; the close icon calls [onDismiss].
 */
@Composable
fun SendAsGiftContent(
    products: ImmutableList<AdditionalGiftProductModel>,
    address: AddressUIModel,
    onDismiss: () -> Unit,
    onSend: (Int, String, String, List<AdditionalGiftProductModel>) -> Unit,
    onChangeAddress: () -> Unit,
) {
    // Both strings start empty and survive recomposition; the same state objects are passed on
    // below, so edits made in one place are seen in the others.
    val senderName = remember { mutableStateOf("") }
    val giftCard = remember { mutableStateOf("") }
    // A snapshot state list, so any change to it recomposes the product rows that read it and
    // updates their quantities.
    val chosen = remember { mutableStateListOf<AdditionalGiftProductModel>() }
    // The height is capped at 640dp; content taller than that scrolls inside the column.
    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 640.dp).padding(16.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.send_gift), Modifier.weight(1f), style = AppTheme.typography.titleStyle)
                Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.clickable { onDismiss() })
            }
            Text(stringResource(R.string.send_gift_detail), style = AppTheme.typography.bodyStyle)
        }
        item {
            Column(Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.receiver_name) + ": " + ReceiverNameGetter(address)(), style = AppTheme.typography.bodyStyle)
                Text(address.labelAddress + " - " + address.address, style = AppTheme.typography.bodyStyle)
                Text(stringResource(R.string.change_address), Modifier.clickable { onChangeAddress() }, color = AppTheme.colors.titleText)
            }
        }
        // The supplier and setter are remembered with senderName as their key, so they are built
        // once for this state object and not on every recomposition.
        item {
            TextFieldWithSupportingText(
                modifier = Modifier.padding(top = 16.dp).testTag("inputSenderName"),
                valueProvider = remember(senderName) { StringStateSupplier(senderName) },
                label = stringResource(R.string.sender_name),
                onValueChange = remember(senderName) { SenderNameSetter(senderName) },
            )
        }
        // The gift message item reads and writes the same giftCard state that the closing section
        // later receives.
        item { with(GiftMessageItem(giftCard)) { Content() } }
        item { Text(stringResource(R.string.cart_gift_title), Modifier.padding(top = 16.dp), style = AppTheme.typography.titleStyle) }
        items(products) { model ->
            // Each Add puts one more of the product in the gift; a product already in the cart starts from its quantity.
            val product = chosen.lastOrNull { it.productDataModel.productId == model.productDataModel.productId }?.productDataModel ?: model.productDataModel
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(product.productName, style = AppTheme.typography.bodyStyle)
                    Text(product.productPrice, style = AppTheme.typography.bodyStyle)
                }
                // A product with quantity 0 shows no count.
                if (product.productQuantity > 0) Text("${product.productQuantity}", Modifier.padding(end = 8.dp), style = AppTheme.typography.titleStyle)
                // The copy is built from the displayed product, which may come from chosen, while
                // the untouched model is passed alongside it.
                AppButton(
                    onClick = { AddProductToListAction(chosen, model)(product.copy(productQuantity = product.productQuantity + 1)) },
                    style = ButtonStyle.Solid.Primary,
                    text = stringResource(R.string.action_add),
                )
            }
        }
        // Receives the live state holders rather than their values, so it reads whatever the
        // fields and rows hold at the moment it uses them.
        item { with(GiftMessageSection(senderName, giftCard, chosen, address, onSend)) { Content() } }
    }
}
