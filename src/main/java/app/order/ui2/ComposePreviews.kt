/*
 * Compose previews that render OrderLineItemsSection inside AstroTheme under the
 * ThemeLightDarkPreview annotation. The two previews show a drink line item and an event ticket
 * line item, and each builds its data inline.
 */
package app.order.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

private val preview: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_ticker_close_dark), contentDescription = null, modifier = Modifier.size(24.dp))
}

@ThemeLightDarkPreview
@Composable
private fun PlainLattePreview() {
    AstroTheme {
        // Drink case: a product name, a free-text customization string and the kitchen order
        // point. No ticket detail is given.
        OrderLineItemsSection(
            LineItemsItemDataModel(
                productName = "Plain Latte (Espresso Base)",
                customTextItem = "gula 100% (normal), es 100% (normal), es batu digabung, double espresso shot",
                orderPointName = "ASTRO_KITCHEN",
            ),
        )
    }
}

@ThemeLightDarkPreview
@Composable
private fun EventTicketPreview() {
    AstroTheme {
        // Ticket case: only the order point and ticket detail are given. The product fields fall
        // back to their parameter defaults.
        OrderLineItemsSection(
            LineItemsItemDataModel(
                orderPointName = "EVENT_TICKET",
                ticketDetail = TicketDetailModel(
                    ticketName = "John Doe",
                    ticketEmail = "john.doe@mail.example",
                    barcodeNumber = "1234567890123456",
                ),
            ),
        )
    }
}
