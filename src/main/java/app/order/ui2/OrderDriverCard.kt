/*
 * Renders an order's driver section as a stateless composable. It shows a thick divider, then a
 * row with the driver avatar, name and plate number, and, when requested, message and call icons.
 * A note row with a detail link follows only when a driver image is present. A tip summary follows
 * only when the tip's payment status matches the verified status. Every tap is reported through
 * the caller's callbacks.
 */
package app.order.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import palette.ColorPalette
import com.fendavel.shop.R
import order.detail.OrderDetailDataUiModel
import order.detail.OrderFenmeRixModel
import theme.ThemeAccess
import util.formatPrice
import com.fendavel.shop.data.orderdata.model.PaymentStatus

/**
 * The caller supplies the driver data, the optional tipping data, three click callbacks, and a
 * flag that hides or shows the contact icons. Nothing is remembered between recompositions.
 */
@Composable
fun OrderDriverCard(
    orderDriver: OrderFenmeRixModel,
    tipping: OrderDetailDataUiModel.OrderTipping?,
    chatDriverViaWhatsApp: (String)-> Unit,
    callDriver: (String)-> Unit,
    openImageDetail: (String, String?)-> Unit,
    showContactActions: Boolean,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The 8dp divider sets the whole card apart from the content above, unlike the 1dp inset
        // divider used before the tip row.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.divider,
            thickness = 8.dp
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.ic_driver),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(46.dp)
                )
                // The weights 0.6 and 0.4 share the row width left after the avatar. When
                // showContactActions is false, this column is the only weighted child, so it takes
                // all of that width.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.6f)
                        .padding(start = 12.dp)
                ) {
                    // One line with an ellipsis keeps a long name from growing the row or pushing
                    // the contact icons out of place.
                    Text(
                        text = orderDriver.orderDriverName,
                        modifier = Modifier.fillMaxWidth(),
                        color = ColorPalette.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeAccess.typography.semiboldLabel.copy(fontWeight = FontWeight.SemiBold)
                    )
                    Text(
                        text = orderDriver.orderDriverPlateNumber,
                        color = ColorPalette.textSecondary,
                        style = ThemeAccess.typography.italicHint
                    )
                }
                if (showContactActions) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.4f)
                            .padding(end = 16.dp)
                    ) {
                        // CenterEnd pins the two icons to the right edge of the 0.4-weight box,
                        // whatever the name column's width.
                        Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                            Image(painterResource(R.drawable.ic_message),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(end = 12.dp)
                                    .clickable {
                                        // Both contact actions receive the same
                                        // orderDriver.orderDriverNumber. The callers decide how each one uses
                                        // it.
                                        chatDriverViaWhatsApp(orderDriver.orderDriverNumber)
                                    }
                            )
                            // The call icon has no padding of its own. The 12dp gap between the
                            // icons comes from the message icon's end padding.
                            Image(painterResource(R.drawable.ic_call),
                                contentDescription = "",
                                modifier = Modifier.clickable {
                                    callDriver(orderDriver.orderDriverNumber)
                                }
                            )
                        }
                    }
                }
            }
        }
        // The note row depends only on the image string being non-empty. A driver note with an
        // empty image string is never shown.
        if (orderDriver.orderDriverImage.isNotEmpty()) {
            Row(modifier = Modifier.fillMaxWidth()
                .padding(16.dp)
            ) {
                // An empty note falls back to the default string resource. The same value goes to
                // openImageDetail, so that callback receives the fallback text instead of an empty
                // note.
                val note = orderDriver.orderDriverNote.ifEmpty { stringResource(R.string.text_default_order_note) }
                Image(painterResource(R.drawable.ic_edit_address),
                    contentDescription = ""
                )
                // Weights 0.7 and 0.2 split the width left after the edit icon in a 7:2 ratio
                // between the note text and the detail link.
                Text(
                    text = note,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 2.dp)
                        .weight(0.7f),
                    color = ColorPalette.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2
                )
                // The whole weighted box is clickable, not just the "detail" text, so the tap area
                // spans the box's full share of the row.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.2f)
                        .clickable {
                            openImageDetail(orderDriver.orderDriverImage, note)
                        }
                ) {
                    Text(
                        text = stringResource(R.string.text_detail),
                        modifier = Modifier.align(Alignment.CenterEnd),
                        color = ColorPalette.link,
                        style = MaterialTheme.typography.h6
                    )
                }
            }
        }
        // When tipping is null, the safe call yields null, which does not equal the verified
        // status, so the divider and tip row are skipped.
        if (tipping?.paymentStatus == PaymentStatus.Verified.status) {
            Divider(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = ColorPalette.divider,
                thickness = 1.dp
            )
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(R.drawable.ic_checklist_green),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(12.dp))
                val totalTip = tipping.totalTip
                val tip = if (totalTip.isNullOrEmpty()) {
                    formatPrice(0)
                } else {
                    formatPrice(totalTip.toDouble())
                }
                // The formatted tip fills the placeholder of the review_order_tip string. Weight
                // 1f lets the text take all width left after the icon and the 12dp spacer.
                Text(
                    text = stringResource(R.string.review_order_tip, tip),
                    modifier = Modifier.weight(1f),
                    color = ColorPalette.textPrimary,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}
