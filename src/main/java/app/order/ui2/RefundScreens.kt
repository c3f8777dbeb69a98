/*
 * Stateless composables for the order detail and refund screens: each draws only from the values
 * and callbacks it is given. Rows share a 16 dp horizontal padding. productItem goes through
 * labeledRow, and the platform fee, shipping and total rows go through the private amountRow, so
 * label-left, value-right alignment and bold handling live in those two helpers.
 */
package app.order.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.activitysheet.BorderedButton
import app.order.model.OrderLineItemsItemDataModel
import app.refund2.RefundDataUiModel
import app.refund2.RefundProductDataUiModel
import coil.compose.AsyncImage
import com.fendavel.shop.R
import theme.ThemeAccess
import util.formatPrice

/** Blocks of the order detail and refund screens. */
object RefundScreens {

    /** The order's note under its title; an order without a note shows "-". */
    @Composable
    fun shippingAddress(value: String?, modifier: Modifier = Modifier) {
        // takeIf(isNotBlank) makes a blank value fall back too: null, "" and "  " all show "-",
        // while "Ring bell" shows as given.
        Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(text = stringResource(R.string.notes), style = ThemeAccess.typography.titleStyle)
            Text(
                text = value?.takeIf { it.isNotBlank() } ?: "-",
                modifier = Modifier.padding(top = 4.dp),
                style = ThemeAccess.typography.bodyStyle
            )
        }
    }

    /** One product row of the order: image, name, quantity and price; tappable when onClick is given. */
    @Composable
    fun orderLineItem(
        item: OrderLineItemsItemDataModel,
        modifier: Modifier = Modifier,
        onClick: ((OrderLineItemsItemDataModel) -> Unit)? = null,
    ) {
        // clickable is applied before fillMaxWidth and padding, so the whole padded row is the tap
        // target; with onClick null the row gets no click handling or ripple at all.
        val rowModifier = if (onClick != null) modifier.clickable { onClick(item) } else modifier
        Row(modifier = rowModifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            AsyncImage(
                model = item.orderItemProductImage,
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
            // weight(1f) gives the text column all the width left after the 48 dp image, which
            // pushes the price to the row's end.
            Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
                Text(text = item.orderItemProductName.orEmpty(), style = ThemeAccess.typography.bodyStyle)
                // A blank modifier text draws no line, so the quantity follows the name directly.
                if (item.modifierFmt.isNotBlank()) {
                    Text(text = item.modifierFmt, style = ThemeAccess.typography.captionStyle)
                }
                // Quantity "2" reads "2 x".
                Text(text = "${item.orderItemProductQuantity.orEmpty()} x", style = ThemeAccess.typography.captionStyle)
            }
            Text(text = item.orderItemProductPrice.orEmpty(), style = ThemeAccess.typography.titleStyle)
        }
    }

    /** A "quantity x name ... price" row; bold sets the texts in bold. */
    @Composable
    fun labeledRow(
        modifier: Modifier? = null,
        name: String,
        quantity: String,
        price: String,
        bold: Boolean = false,
    ) {
        val weight = if (bold) FontWeight.Bold else FontWeight.Normal
        // A null modifier falls back to a plain Modifier, which lets productItem pass its own
        // modifier straight through.
        Row(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            // Quantity comes first: name "Milk" with quantity "2" gives "2 x Milk", and this text
            // takes all the width the price leaves.
            Text(
                text = "$quantity x $name",
                modifier = Modifier.weight(1f),
                style = ThemeAccess.typography.bodyStyle,
                fontWeight = weight
            )
            Text(text = price, style = ThemeAccess.typography.bodyStyle, fontWeight = weight)
        }
    }

    /** Head of one refund of the order: its number in the list, status, date and message. */
    @Composable
    fun refundDetails(refund: RefundDataUiModel, number: Int, modifier: Modifier = Modifier) {
        Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // number fills the placeholder of the refund title resource, so the caller decides
                // the numbering, e.g. 1 for the first refund in its list.
                Text(
                    text = stringResource(R.string.order_refund_title, number),
                    modifier = Modifier.weight(1f),
                    style = ThemeAccess.typography.titleStyle
                )
                Text(text = refund.statusFmt, style = ThemeAccess.typography.bodyStyle)
            }
            Text(text = refund.createdAt, style = ThemeAccess.typography.captionStyle)
            // A blank message draws nothing, so the head ends at the date.
            if (refund.message.isNotBlank()) {
                Text(text = refund.message, style = ThemeAccess.typography.bodyStyle)
            }
        }
    }

    /** One refunded product. */
    @Composable
    fun productItem(product: RefundProductDataUiModel, modifier: Modifier = Modifier) =
        labeledRow(modifier, product.productName, product.qtyRefund, product.productPriceFmt)

    /** The platform fee given back with the refund. */
    @Composable
    fun platformFeeRow(amount: Int, modifier: Modifier = Modifier) =
        amountRow(stringResource(R.string.text_platform_fee), formatPrice(amount), modifier)

    /** The shipping cost given back with the refund. */
    @Composable
    fun shippingAmountRow(amount: Double, modifier: Modifier = Modifier) =
        amountRow(stringResource(R.string.order_refund_shipping), formatPrice(amount), modifier)

    /** The refund's total, already formatted. */
    @Composable
    fun totalRefundRow(total: String, modifier: Modifier = Modifier) =
        amountRow(stringResource(R.string.order_refund_total), total, modifier, bold = true)

    /** Button that withdraws the refund. */
    @Composable
    fun withdrawAction(onClick: () -> Unit) =
        BorderedButton(Modifier.padding(16.dp), stringResource(R.string.order_refund_withdraw), onClick)

    /** Button that follows a refund still being processed. */
    @Composable
    fun trackOrderAction(onClick: () -> Unit) =
        BorderedButton(Modifier.padding(16.dp), stringResource(R.string.order_refund_track), onClick)

    /**
     * Shared by the fee, shipping and total rows: the label takes all free width, the value sits
     * at the end, and bold applies to both texts; only totalRefundRow passes bold = true.
     */
    @Composable
    private fun amountRow(label: String, value: String, modifier: Modifier, bold: Boolean = false) {
        val weight = if (bold) FontWeight.Bold else FontWeight.Normal
        Row(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            Text(text = label, modifier = Modifier.weight(1f), style = ThemeAccess.typography.bodyStyle, fontWeight = weight)
            Text(text = value, style = ThemeAccess.typography.bodyStyle, fontWeight = weight)
        }
    }
}
