/*
 * Draws an order's status history as a vertical timeline of labelled rows. orderStatusSections
 * filters the order's history entries by status and, for each stage, picks which single row to
 * show. Each stage becomes one orderStatusItem call, which draws a line segment, a status dot from
 * timelineLine, a title, an optional subtitle and, on the first row, a service-level pill. Every
 * row is stateless and rebuilt from the model passed in. Vending-machine orders skip the middle
 * stages, and "ASTRO_BALANCE" orders drop their placeholder rows and use a different completed
 * title.
 */
package app.order.ui2

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.ActivityStatus
import java.util.Date
import palette.ColorPalette
import app.util2.DateFormats
import n2.b0_2
import order.detail.OrderDetailDataUiModel
import order.detail.OrderDetailDataUiModel.OrderArrivalEstimation
import order.detail.OrderDetailDataUiModel.OrderHistoryStatusItem
import theme.ThemeAccess

@Composable
fun orderStatusItem(
    isStart: Boolean,
    isMiddle: Boolean,
    isActive: Boolean,
    item: OrderHistoryStatusItem?,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    isSpecial: Boolean = false,
    arrivalEstimation: OrderArrivalEstimation? = OrderArrivalEstimation(0)
) {
    // Falls back to epoch 0 when there is no timestamp, but that fallback date is never formatted,
    // because the branches below check activityCreatedAt before using it.
    val date = Date(item?.activityCreatedAt ?: 0L)


    // Branch order matters: a cancelled row shows its subtitle without a date prefix. A non-blank
    // subtitle gets "date ・ subtitle". A bare timestamp shows just the date. With no timestamp the
    // subtitle is shown as is, without a date.
    val subtitleText = if (title == ActivityStatus.CANCELLED.status) {
        subtitle
    } else if (item?.activityCreatedAt == null) {
        subtitle
    } else if (subtitle.isNotBlank()) {
        "${DateFormats.formatShortDate(date)} ・ $subtitle"
    } else if (item?.activityCreatedAt != null) {
        DateFormats.formatShortDate(date)
    } else {
        ""
    }

    // The left timeline column and the text area split the row width 0.2 to 1.5, so the timeline
    // column gets about 12% of the width, but never less than 30dp.
    Row(
        modifier = Modifier
            .wrapContentHeight()
    ) {
        // Box stacks its children, so the dot from timelineLine is drawn on top of the vertical
        // segment chosen below.
        Box(
            modifier = Modifier
                .widthIn(min = 30.dp)
                .weight(0.2f)
                .wrapContentHeight(Alignment.CenterVertically)
        ) {
            // isStart is passed only by the completed row, which is the last row in
            // orderStatusSections. Its segment is short (min 18dp), and padding comes before
            // background, so the bottom 8dp stays unpainted.
            if (isStart) {
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .heightIn(min = 18.dp)
                        .width(3.dp)
                        .padding(bottom = 8.dp)
                        .background(ColorPalette.timeline)
                )
            } else if (isMiddle) {
                // Middle rows leave their top 8dp unpainted. Rows that are neither start nor
                // middle paint the full segment, at least 50dp high.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .heightIn(min = 50.dp)
                        .width(3.dp)
                        .padding(top = 8.dp)
                        .background(ColorPalette.timeline)
                )
            } else {
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .heightIn(min = 50.dp)
                        .width(3.dp)
                        .background(ColorPalette.timeline)
                )
            }
            // Draws the dot for this row, filled when the stage is active and hollow otherwise.
            timelineLine(isActive = isActive)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1.5f)
        ) {
            Column(
                modifier = Modifier.weight(0.3f)
            ) {
                // Colour comes from two checks: an active cancelled row uses the cancelled colour,
                // any other active row uses the active colour, and inactive rows use the inactive
                // colour whatever their title. The font weight also switches on isActive.
                Text(
                    text = title,
                    color = if (isActive) if (title == ActivityStatus.CANCELLED.status) ColorPalette.cancelled else ColorPalette.active else ColorPalette.inactive,
                    style = ThemeAccess.localTypography.current.regularSmall.copy(
                        fontWeight = if (isActive) b0_2.e1 else b0_2.d1
                    )
                )
                val subTitleTextData: String
                // An active completed row shows a fixed string resource in place of the date,
                // unless isSpecial is set. isSpecial otherwise blanks the subtitle entirely.
                if (title == ActivityStatus.COMPLETED.status && isActive && !isSpecial) {
                    subTitleTextData = stringResource(R.string.text_subtitle_completed)
                } else if (subtitleText.isBlank() || isSpecial) {
                    subTitleTextData = ""
                } else {
                    subTitleTextData = subtitleText
                }

                // An empty subtitle emits no Text at all, so the row keeps only the title's
                // height.
                if (subTitleTextData.isNotEmpty())
                    Text(
                        subTitleTextData,
                        color = ColorPalette.secondaryText,
                        style = ThemeAccess.typography.regularCaption,
                    )
            }

            // Only middle rows get the service-level pill, and in orderStatusSections those are
            // the payment or cancelled rows at the top.
            if (isMiddle) {
                // The pill has rounded corners only on its start side, so it looks like a tab
                // attached to the end edge.
                Box(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clip(RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp))
                        .background(
                            ComposeColor(
                                arrivalEstimation?.serviceLevelTypeTextBackgroundColor
                                    ?.let { runCatching { AndroidColor.parseColor(it) }.getOrNull() }
                                    ?: 0
                            )
                        )
                ) {
                    // A missing text still renders an empty pill with its 8dp by 4dp padding. The
                    // font colour is parsed the same way, so a bad value makes the text
                    // transparent.
                    Text(
                        arrivalEstimation?.serviceLevelTypeText ?: "",
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        color = ComposeColor(
                            arrivalEstimation?.serviceLevelTypeTextFontColor
                                ?.let { runCatching { AndroidColor.parseColor(it) }.getOrNull() }
                                ?: 0
                        ),
                        style = ThemeAccess.typography.boldBody1,
                    )
                }
            }
        }
    }
}

@Composable
fun orderStatusSections(
    orderDetailDataModel: OrderDetailDataUiModel,
    modifier: Modifier = Modifier,
) {
    // Each list is null when orderHistoryStatus is null. isNullOrEmpty below treats null and empty
    // alike, and only the first matching entry, in list order, is ever shown.
    val waitingPaymentStatus =
        orderDetailDataModel.orderHistoryStatus?.filter { it.activityStatus == ActivityStatus.WAITING_PAYMENT.status }
    val paymentVerifiedStatus =
        orderDetailDataModel.orderHistoryStatus?.filter { it.activityStatus == ActivityStatus.PAYMENT_VERIFIED.status }
    val cancelledStatus =
        orderDetailDataModel.orderHistoryStatus?.filter { it.activityStatus == ActivityStatus.CANCELLED.status }
    val onProcessStatus =
        orderDetailDataModel.orderHistoryStatus?.filter { it.activityStatus == ActivityStatus.ON_PROCESS.status }
    val finishProcessStatus =
        orderDetailDataModel.orderHistoryStatus?.filter { it.activityStatus == ActivityStatus.FINISH_PROCESS.status }
    val onDeliveryStatus =
        orderDetailDataModel.orderHistoryStatus?.filter { it.activityStatus == ActivityStatus.ON_DELIVERY.status }
    val arriveDestinationtatus =
        orderDetailDataModel.orderHistoryStatus?.filter { it.activityStatus == ActivityStatus.ARRIVE_DESTINATION.status }
    val completedStatus =
        orderDetailDataModel.orderHistoryStatus?.filter { it.activityStatus == ActivityStatus.COMPLETED.status }
    var isSpecial = false

    // The match is exact and case-sensitive. This flag swaps the completed title and hides the
    // inactive placeholder rows for the process and delivery stages.
    if (orderDetailDataModel.orderType == "ASTRO_BALANCE") {
        isSpecial = true
    }

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = 16.dp)
            .background(colorResource(R.color.white))
    ) {

        // The match ignores case. When it is true, the process and delivery stages are omitted
        // completely, leaving only the payment or cancelled row and the completed row.
        val isSpecialVendingMachine =
            orderDetailDataModel.locationType.equals("VENDING MACHINE", ignoreCase = true)

        // Keeps the text before the first "/". For example, "A1/B2" becomes "INV/A1". A null id,
        // or one that starts with "/", gives an empty subtitle.
        val splitOrderSpecialId = orderDetailDataModel.orderIdSpecial?.split("/")?.firstOrNull() ?: ""
        val inVoiceStatus = if (splitOrderSpecialId.isNotBlank()) {
            "INV/$splitOrderSpecialId"
        } else {
            ""
        }

        // Precedence for the first row is cancelled, then payment verified, then waiting payment,
        // then an inactive placeholder. A cancelled order shows its reason and no invoice text.
        if (!cancelledStatus.isNullOrEmpty()) {
            orderStatusItem(
                isStart = false,
                isMiddle = true,
                isActive = true,
                item = cancelledStatus.get(0),
                title = ActivityStatus.CANCELLED.status,
                modifier = Modifier,
                subtitle = "Alasan dibatalkan: ${orderDetailDataModel.orderReasonCancel}",
                isSpecial = false,
                arrivalEstimation = orderDetailDataModel.orderArrivalEstimation
            )
        } else {
            if (!paymentVerifiedStatus.isNullOrEmpty()) {
                orderStatusItem(
                    isStart = false,
                    isMiddle = true,
                    isActive = true,
                    item = paymentVerifiedStatus.get(0),
                    title = ActivityStatus.PAYMENT_VERIFIED.status,
                    modifier = Modifier,
                    subtitle = inVoiceStatus,
                    isSpecial = false,
                    arrivalEstimation = orderDetailDataModel.orderArrivalEstimation,
                )
            } else {
                if (!waitingPaymentStatus.isNullOrEmpty()) {
                    orderStatusItem(
                        isStart = false,
                        isMiddle = true,
                        isActive = true,
                        item = waitingPaymentStatus.get(0),
                        title = ActivityStatus.WAITING_PAYMENT.status,
                        modifier = Modifier,
                        subtitle = inVoiceStatus,
                        isSpecial = false,
                        arrivalEstimation = orderDetailDataModel.orderArrivalEstimation,
                    )
                } else {
                    // With a null item, orderStatusItem shows the invoice subtitle without a date,
                    // and the row is drawn as inactive.
                    orderStatusItem(
                        isStart = false,
                        isMiddle = true,
                        isActive = false,
                        item = null,
                        title = ActivityStatus.PAYMENT_VERIFIED.status,
                        modifier = Modifier,
                        subtitle = inVoiceStatus,
                        isSpecial = false,
                        arrivalEstimation = orderDetailDataModel.orderArrivalEstimation,
                    )
                }
            }
        }

        if (!isSpecialVendingMachine) {
            // Finish process wins over on process, so only the further-along of the two is shown.
            if (!finishProcessStatus.isNullOrEmpty()) {
                orderStatusItem(
                    isStart = false,
                    isMiddle = false,
                    isActive = true,
                    item = finishProcessStatus.get(0),
                    title = ActivityStatus.FINISH_PROCESS.status,
                    modifier = Modifier,
                    subtitle = "",
                    isSpecial = false,
                    arrivalEstimation = orderDetailDataModel.orderArrivalEstimation
                )
            } else {
                if (!onProcessStatus.isNullOrEmpty()) {
                    orderStatusItem(
                        isStart = false,
                        isMiddle = false,
                        isActive = true,
                        title = ActivityStatus.ON_PROCESS.status,
                        item = onProcessStatus.get(0),
                        modifier = Modifier,
                        subtitle = "",
                        isSpecial = false,
                        arrivalEstimation = orderDetailDataModel.orderArrivalEstimation,
                    )
                } else {
                    // Special orders with neither process entry show no process row at all, rather
                    // than an inactive one.
                    if (!isSpecial)
                        orderStatusItem(
                            isStart = false,
                            isMiddle = false,
                            isActive = false,
                            item = null,
                            title = ActivityStatus.ON_PROCESS.status,
                            modifier = Modifier,
                            subtitle = "",
                            isSpecial = false,
                            arrivalEstimation = orderDetailDataModel.orderArrivalEstimation
                        )
                }
            }
        }

        if (!isSpecialVendingMachine) {
            // Arrive destination wins over on delivery, in the same way as the process pair.
            if (!arriveDestinationtatus.isNullOrEmpty()) {
                orderStatusItem(
                    isStart = false,
                    isMiddle = false,
                    isActive = true,
                    title = ActivityStatus.ARRIVE_DESTINATION.status,
                    item = arriveDestinationtatus.first(),
                    modifier = Modifier,
                    subtitle = "",
                    isSpecial = false,
                    arrivalEstimation = orderDetailDataModel.orderArrivalEstimation
                )
            } else {
                if (!onDeliveryStatus.isNullOrEmpty()) {
                    orderStatusItem(
                        isStart = false,
                        isMiddle = false,
                        isActive = true,
                        item = onDeliveryStatus.get(0),
                        title = ActivityStatus.ON_DELIVERY.status,
                        modifier = Modifier,
                        subtitle = "",
                        isSpecial = false,
                        arrivalEstimation = orderDetailDataModel.orderArrivalEstimation,
                    )
                } else {
                    // As with the process stage, special orders skip the inactive delivery
                    // placeholder.
                    if (!isSpecial)
                        orderStatusItem(
                            isStart = false,
                            isMiddle = false,
                            isActive = false,
                            item = null,
                            title = ActivityStatus.ON_DELIVERY.status,
                            modifier = Modifier,
                            subtitle = "",
                            isSpecial = false,
                            arrivalEstimation = orderDetailDataModel.orderArrivalEstimation
                        )
                }
            }
        }

        // The completed row is always drawn, active or not, and it is the only call with isStart
        // set, which gives it the short bottom segment.
        if (!completedStatus.isNullOrEmpty()) {
            orderStatusItem(
                isStart = true,
                isMiddle = false,
                isActive = true,
                item = completedStatus.get(0),
                title = if (isSpecial) ActivityStatus.SPECIAL_COMPLETED.status else ActivityStatus.COMPLETED.status,
                modifier = Modifier,
                subtitle = "",
                isSpecial = isSpecial,
                arrivalEstimation = orderDetailDataModel.orderArrivalEstimation
            )
        } else {
            // The inactive completed row passes isSpecial false, but because it is inactive it
            // never takes the fixed completed text, and with no timestamp and an empty subtitle it
            // shows only the title.
            orderStatusItem(
                isStart = true,
                isMiddle = false,
                isActive = false,
                item = null,
                title = if (isSpecial) ActivityStatus.SPECIAL_COMPLETED.status else ActivityStatus.COMPLETED.status,
                modifier = Modifier,
                subtitle = "",
                isSpecial = false,
                arrivalEstimation = orderDetailDataModel.orderArrivalEstimation
            )
        }
        // Adds 16dp of empty space below the last row, matching the 16dp top padding of the
        // column.
        Spacer(modifier = Modifier.padding(top = 16.dp))
    }
}

@Composable
fun timelineLine(isActive: Boolean, modifier: Modifier = Modifier) {
    // The 3dp top padding sets the dot slightly below the top of the row's timeline box, and
    // centring it horizontally lines it up with the 3dp segment behind it.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxSize()
            .padding(top = 3.dp)
    ) {
        // Both states draw a 12dp circle with a 2dp ring. Active dots use the active border colour
        // with the blue_6 fill, while inactive ones use the timeline colour for the ring and the
        // inactive-dot fill.
        if (isActive) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(12.dp)
                    .clip(CircleShape)
                    .border(BorderStroke(2.dp, ColorPalette.activeDotBorder), CircleShape)
                    .background(colorResource(R.color.blue_6))
            )
        } else {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(12.dp)
                    .clip(CircleShape)
                    .border(BorderStroke(2.dp, ColorPalette.timeline), CircleShape)
                    .background(ColorPalette.inactiveDot)
            )
        }
    }
}
