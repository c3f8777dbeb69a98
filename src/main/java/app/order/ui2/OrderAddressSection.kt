/*
 * Renders an order's delivery address as a white card. The card has an 8dp divider, a title, a
 * label row, optional address and note lines, and a recipient line. showAvm picks a compact form:
 * an icon goes before the label, and the place name, detail and note lines are left out. Every
 * nullable field of OrderCustomerAddress is shown as an empty string when null. Two pairs of
 * fields are joined with ", " only when both sides are non-empty, so no stray comma appears.
 */
package app.order.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import order.detail.OrderDetailDataUiModel.OrderCustomerAddress
import palette.ColorPalette
import theme.ColorTokens
import theme.ThemeAccess
import com.fendavel.shop.R

object OrderAddressSection {
@Composable
    fun renderOrderAddress(
        orderCustomerAddress: OrderCustomerAddress,
        modifier: Modifier = Modifier,
        showAvm: Boolean = false,
    ) {
        // The caller's modifier is applied first, so fill width and the white background are added
        // after anything the caller passes in.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top divider
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = ColorTokens.dividerColor,
                thickness = 8.dp
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Section title
            Text(
                text = stringResource(R.string.text_location_section_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = ColorPalette.textPrimary,
                style = ThemeAccess.typography.boldBody2
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Address label
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An Unspecified tint draws the drawable in its own colours. The null
                // contentDescription marks the icon as decorative for accessibility services.
                if (showAvm) {
                    Icon(
                        painter = painterResource(R.drawable.ic_avm),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 7.dp),
                        tint = Color.Unspecified
                    )
                }
                // A null label still produces this Text, with an empty string, so the row is
                // always composed.
                Text(
                    text = orderCustomerAddress.orderCustomerAddressLabel ?: "",
                    color = ColorTokens.primaryTextColor,
                    style = ThemeAccess.typography.regularHeadline
                )
            }

            // Everything in this block is skipped in the compact form, so the 12dp spacer before
            // the recipient heading directly follows the label row.
            if (!showAvm) {
                // Optional place name
                Spacer(modifier = Modifier.height(4.dp))
                // Place name and detail are composed whenever showAvm is false, even when their
                // fields are null. The note row below is different: it is dropped when empty.
                Text(
                    text = orderCustomerAddress.orderCustomerAddressPlaceName ?: "",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = ThemeAccess.colors.secondaryTextColor,
                    style = ThemeAccess.typography.italicLarge
                )

                Spacer(modifier = Modifier.height(2.dp))

                // Detail
                Text(
                    text = orderCustomerAddress.orderCustomerAddressDetail ?: "",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = ThemeAccess.colors.secondaryTextColor,
                    style = ThemeAccess.typography.italicLarge
                )

                // Desc + Shipping Instruction
                val desc = orderCustomerAddress.orderCustomerAddressDesc ?: ""
                val shippingInstruction = orderCustomerAddress.orderCustomerAddressShippingInstruction ?: ""
                // For example, desc "Gate B" and instruction "Ring twice" give "Gate B, Ring
                // twice". An empty desc gives just "Ring twice", and two empty values give "".
                val descText = desc +
                    (if (desc.isNotEmpty() && shippingInstruction.isNotEmpty()) ", " else "") +
                    shippingInstruction

                // When both note fields are empty, the whole note row is omitted together with its
                // 12dp spacer, so no blank gap is left.
                if (descText.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A decorative note icon, drawn in its own colours like the compact-form
                        // icon above.
                        Icon(
                            painter = painterResource(R.drawable.ic_add_note),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        Text(
                            text = descText,
                            modifier = Modifier.padding(start = 8.dp),
                            color = ThemeAccess.colors.secondaryTextColor,
                            overflow = TextOverflow.Ellipsis,
                            style = ThemeAccess.typography.italicLarge
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Recipient
            Text(
                text = stringResource(R.string.recipient_detail),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = ThemeAccess.colors.primaryTextColor,
                style = ThemeAccess.typography.regularHeadline
            )

            val recipientName = orderCustomerAddress.recipientName ?: ""
            val recipientPhone = orderCustomerAddress.recipientPhoneNumber ?: ""

            // Same joining rule as the note line: a name with an empty phone shows just the name,
            // and two empty values give an empty string.
            val recipientText = recipientName +
                (if (recipientName.isNotEmpty() && recipientPhone.isNotEmpty()) ", " else "") +
                recipientPhone
            // Unlike the note row, this line is composed even when recipientText is empty, so the
            // recipient heading always has a line under it.
            Text(
                text = recipientText,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color = ThemeAccess.colors.secondaryTextColor,
                style = ThemeAccess.typography.italicLarge
            )

            // Bottom spacing closes the card, matching the 16dp spacer under the top divider.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
