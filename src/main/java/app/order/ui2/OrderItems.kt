/*
 * Draws one clickable order card for a selectable list. The card holds a 40dp thumbnail of the
 * first line item's image, the order status over a detail line, and a right-arrow icon at the far
 * end. Everything shown comes from the single OrderHistoryDataModel passed in. A tap hands that
 * same model back through onClick.
 */
package app.order.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.ActivityStatus
import app.order.model.OrderHistoryDataModel
import util.ValueUtils
import palette.ColorPalette
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Every parameter has a default, so a call with no arguments renders an empty model with index 0
 * and a click that does nothing.
 */
@Composable
fun OrderSelectItem(
    modifier: Modifier = Modifier,
    order: OrderHistoryDataModel = OrderHistoryDataModel(),
    index: Int = 0,
    onClick: (OrderHistoryDataModel) -> Unit = { },
) {

    // The caller's modifier comes first and this card's padding, border, click and tag are chained
    // after it. The test tag is one-based, so index 0 yields "selectList1".
    Box(
        modifier = modifier.then(
            Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = ColorPalette.border,
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable(
                    onClick = {
                        onClick(order)
                    }
                )
                .testTag("selectList${index+1}")
        )
    ) {
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
            ) {
                // A null or empty line-item list falls back to an empty-string model.
                AsyncImage(
                    model = order.orderLineItems?.firstOrNull()?.orderItemProductImage ?: "",
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(1f),
                    contentScale = ContentScale.Crop
                )
            }
            Column(
                modifier = Modifier.padding(start = 12.dp)
            ) {
                // A null status shows as empty text. Only a status equal to the CANCELLED string
                // gets the cancelled color.
                Text(
                    text = order.orderStatus ?: "",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = if ((order.orderStatus ?: "") == ActivityStatus.CANCELLED.getStatus()) ColorPalette.cancelled else ColorPalette.textPrimary,
                    textAlign = TextAlign.Left
                )
                // Three items give "3 produk". A null list gives the literal "null produk".
                val orderExtraDesc = "${order.orderLineItems?.size?.toString() ?: "null"} produk"
                // Only orders waiting for payment show the payment deadline. Every other status
                // shows orderDate followed by the item count.
                val orderDate = if (order.orderStatus == ActivityStatus.WAITING_PAYMENT.getStatus()) {
                    val timeStamp = Date(ValueUtils.toTimeMillis(order.orderPaymentExpDate))
                    // The pattern gives an unpadded day, a short month name and 24-hour time,
                    // using the device's default locale.
                    val sdf = SimpleDateFormat("d MMM, HH:mm")
                    val exp = sdf.format(timeStamp)
                    "Bayar sebelum $exp - $orderExtraDesc"
                } else {
                    "${order.orderDate} . $orderExtraDesc"
                }
                Text(
                    text = orderDate,
                    fontSize = 12.sp,
                    color = colorResource(R.color.grey_4),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Left
                )
            }
            // The weighted spacer takes all leftover row width, which pushes the arrow column to
            // the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // The arrow is centered vertically and aligned to the end of its fixed 40dp box.
            Column(
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                Image(painter = painterResource(R.drawable.ic_grey_right), contentDescription = "right arrow")
            }
        }
    }
}
