/*
 * Shows a detail sheet for one order line item: a row with a close button sits above a white panel
 * with rounded top corners, a small handle bar and content chosen by the item's type.
 * OrderLineItemsSection reads specialType and hands the same model to AstroKitchenInfo or
 * EventTicketInfo, which only read fields and draw them. Every missing text value is shown as an
 * empty string, so the labels and spacing stay in place even when the data is absent.
 */
package app.order.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import app.order.model.OrderLineItemsItemDataModel
import theme.Dimens
import theme.ThemeAccess

/**
 * The default argument builds an empty model, so a call with no data still draws. A null product
 * name or modifier then shows as blank text.
 */
@Composable
fun AstroKitchenInfo(
    modifier: Modifier = Modifier,
    orderLineItems: OrderLineItemsItemDataModel = OrderLineItemsItemDataModel()
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = orderLineItems.orderItemProductName ?: "",
            style = ThemeAccess.typography.boldBody1,
            color = ThemeAccess.colors.textColor,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
        )
        // The fixed 24dp gap separates the product name from the modifier line below it.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            orderLineItems.productModifier ?: "",
            style = ThemeAccess.typography.semiboldLabel,
            color = ThemeAccess.colors.textColor,
        )
    }
}


/**
 * The labels come from string resources and the values come from ticketDetail. A null ticketDetail
 * blanks all three values but keeps the labels.
 */
@Composable
fun EventTicketInfo(
    modifier: Modifier = Modifier,
    orderLineItems: OrderLineItemsItemDataModel = OrderLineItemsItemDataModel()
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading is the localized notes string, not a value from the order data.
        Text(
            text = stringResource(id = R.string.notes),
            style = ThemeAccess.typography.boldBody1,
            color = ThemeAccess.colors.textColor,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.text_full_name),
            style = ThemeAccess.typography.semiboldLabel,
            color = ThemeAccess.colors.textColor,
        )
        // Each value sits directly under its label, with 16dp spacers between the pairs.
        Text(
            orderLineItems.ticketDetail?.name ?: "",
            style = ThemeAccess.typography.semiboldLabel,
            color = ThemeAccess.colors.textColor,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.text_identity_number),
            style = ThemeAccess.typography.semiboldLabel,
            color = ThemeAccess.colors.textColor,
        )
        Text(
            orderLineItems.ticketDetail?.identityNumber ?: "",
            style = ThemeAccess.typography.semiboldLabel,
            color = ThemeAccess.colors.textColor,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.text_email),
            style = ThemeAccess.typography.semiboldLabel,
            color = ThemeAccess.colors.textColor,
        )
        Text(
            orderLineItems.ticketDetail?.email ?: "",
            style = ThemeAccess.typography.semiboldLabel,
            color = ThemeAccess.colors.textColor,
        )
    }
}

/**
 * The caller owns the removal logic. Pressing the close button only invokes onDelete and changes
 * no state here.
 */
@Composable
 fun OrderLineItemsSection(
    orderLineItems: OrderLineItemsItemDataModel,
    modifier: Modifier = Modifier,
    onDelete: () -> Unit = { },
) {
    // wrapContentHeight lets the column take the height of the button row plus the fixed panel,
    // and the transparent background lets what is behind show around the panel.
    Column(modifier = modifier.wrapContentHeight().background(Color.Transparent)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // remember(onDelete) keeps the same click lambda across recompositions until a
            // different onDelete is passed.
            FloatingActionButton(
                onClick = remember(onDelete) { { onDelete() } },
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp, 40.dp),
                backgroundColor = Color.White,
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        // The panel is a fixed 280dp tall and does not grow with its content. Its clip rounds only
        // the top corners, so the bottom edge stays square.
        Box(
            modifier = Modifier
                .height(280.dp)
                .clip(RoundedCornerShape(topStart = Dimens.cornerRadius, topEnd = Dimens.cornerRadius))
                .background(Color.White)
        ) {
            // Padding is set on the start, top and end only, so nothing is added at the bottom
            // edge.
            Column(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                // Small rounded bar centered at the top of the sheet
                Box(modifier = Modifier.width(36.dp).align(Alignment.CenterHorizontally)) {
                    Divider(
                        modifier = Modifier.clip(RoundedCornerShape(Dimens.cornerRadius)),
                        color = ThemeAccess.colors.dividerColor,
                        thickness = 4.dp,
                    )
                }
                // Matching is exact and case-sensitive, and there is no else branch. For example,
                // a null or "astro_kitchen" type shows only the handle bar.
                when(orderLineItems.specialType) {
                    "ASTRO_KITCHEN"-> {
                        AstroKitchenInfo(orderLineItems = orderLineItems)
                    }
                    "EVENT_TICKET" -> {
                        EventTicketInfo(orderLineItems = orderLineItems)
                    }
                }
            }
        }
    }
}
