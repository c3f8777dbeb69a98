/*
 * Renders the delivery-time section of the cart. DeliveryPicker builds the list of options from
 * the scheduled-delivery model and draws one DeliveryOptionRow card per entry. It also derives
 * each card's labels and its selected state from the model's selected delivery. Taps never change
 * state here; instead they go out through the onItemClick, onScheduleClick and onListChange
 * callbacks, so the caller owns the selection and must pass an updated model back in to move the
 * highlight.
 */
package app.cart.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import kotlinx.collections.immutable.ImmutableList
import app.cart.model.ScheduledDeliveryUIModel
import util.formatPrice
import app.ui.containerStyle
import app.util.cardElevation
import kotlinx.collections.immutable.toImmutableList
import theme.AppColors
import theme.Typography2

/**
 * Draws a header row with an optional info icon and an optional schedule link, followed by the
 * option cards. The card list is keyed on scheduledDelivery and model, so it is rebuilt only when
 * either of them changes.
 */
@Composable
fun DeliveryPicker(
    modifier: Modifier = Modifier,
    scheduledDelivery: ScheduledDeliveryUIModel = ScheduledDeliveryUIModel(),
    model: SelectedDeliveryModel = SelectedDeliveryModel(),
    showInfo: Boolean = false,
    onItemClick: (DeliveryListItemModel) -> Unit = {},
    onScheduleClick: () -> Unit = {},
    onListChange: (ImmutableList<DeliveryListItemModel>) -> Unit = {}
) {
    // A saved schedule is appended to the listed options
    val schedule = remember(scheduledDelivery, model) {
        // A timingId of 0 counts as no saved schedule, so nothing is appended in that case.
        if (model.savedSchedule.timingId != 0)
            // The result is a new list with the saved schedule as its last entry, and the
            // showOnList items keep their order ahead of it.
            scheduledDelivery.showOnList + model.savedSchedule
        else
            scheduledDelivery.showOnList
    }

    Column(
        modifier = modifier
            .background(AppColors.surface)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp)
            .containerStyle(),
    ) {

        Row(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "Waktu pengiriman",
                    style = Typography2.regularHeadline,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The icon is shown only when showInfo is true, so onListChange cannot fire
                // otherwise.
                if (showInfo) {
                    Image(
                        painter = painterResource(R.drawable.ic_information_outline),
                        contentDescription = "",
                        modifier = Modifier
                            .size(16.dp)
                            .clickable {
                                // Hands the caller the same merged list that is drawn below,
                                // including any appended saved schedule, as an ImmutableList.
                                onListChange(schedule.toImmutableList())
                            },
                    )
                }
            }

            // The schedule link appears only when showOffList has entries, and that is the only
            // place showOffList is read in this function.
            if (scheduledDelivery.showOffList.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                                .clickable {
                                    onScheduleClick()
                                }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_calendar_outline),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .padding(end = 4.dp),
                        tint = AppColors.iconTint,
                    )
                    Text(
                        "Pilih Jadwal",
                        color = AppColors.linkText,
                        style = Typography2.regularSubhead,
                    )
                }
            }
        }
        // The card at index 0 gets the test tag "selectPriority" and every later card gets
        // "selectStandard". A card counts as selected when its timingId equals the selected
        // delivery's timingId, so if two items share an id, both are highlighted.
        schedule.forEachIndexed { index, item ->
            val useSchedule = item.timingId == model.selectedDelivery.timingId
            // The day is passed only when timingType is "SCHEDULED" and is empty otherwise. A
            // final fee of 0 or less shows "Gratis" instead of a formatted price. The normal fee
            // is passed as the struck-through price, but it only appears when deliveryFeeDiscount
            // is above 0.
            DeliveryOptionRow(
                modifier = Modifier
                    .clickable {
                        // Tapping a scheduled card that is already selected reopens the schedule
                        // picker. Any other tap, including one on an unselected scheduled card,
                        // reports the item through onItemClick.
                        if (useSchedule && item.isScheduled) {
                            onScheduleClick()
                        } else {
                            onItemClick(item)
                        }
                    }
                    .testTag(if (index == 0) "selectPriority" else "selectStandard"),
                selected = useSchedule,
                name = item.timingName,
                description = item.timingDesc,
                day = if (item.timingType == "SCHEDULED") item.timingDay else "",
                feeLabel = if (item.deliveryFeeFinal > 0) item.deliveryFeeFinal.formatPrice() else "Gratis",
                priceLabel = item.deliveryFeeNormal.formatPrice(),
                hasDiscount = item.deliveryFeeDiscount > 0,
            )
        }
    }
}

@Composable
fun DeliveryOptionRow(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    name: String = "",
    description: String = "",
    day: String = "",
    feeLabel: String = "",
    priceLabel: String = "",
    hasDiscount: Boolean = false,
) {
    // The caller's modifier, which carries the click handler, comes first, so the 8dp gap below
    // each card is part of its tap area. The inner padding comes after the background, so the fill
    // covers the padded area too.
    Box(
        modifier = modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
            .border(
                1.dp,
                if (selected) AppColors.selectedBorder else AppColors.unselectedBorder,
                RoundedCornerShape(8.dp),
            )
            .cardElevation(2.dp)
            .background(
                if (selected) AppColors.selectedSurface else AppColors.surface,
                RoundedCornerShape(8.dp),
            )
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the name and description take the remaining width, which keeps the
            // price column at its own width against the right edge.
            Row(modifier = Modifier.weight(1f).padding(vertical = 8.dp)) {
                // The name is lowercased and then only its first character is title-cased, so
                // "EXPRESS SAMEDAY" becomes "Express sameday".
                Text(
                    name.lowercase().replaceFirstChar { it.titlecaseChar() },
                    modifier = Modifier.padding(end = 2.dp),
                    style = Typography2.regularCaption,
                )
                // With a day of "BESOK" and a description of "2 jam" this reads "(Tiba besok, 2
                // jam)". A blank day gives just "(2 jam)".
                Text(
                    if (!day.isBlank()) "(Tiba ${day.lowercase()}, $description)"
                    else "($description)",
                    color = AppColors.secondaryText,
                    style = Typography2.regularCaption,
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                // Without a discount, priceLabel is not drawn at all and only feeLabel shows.
                if (hasDiscount) {
                    // Original price, struck through
                    Text(
                        priceLabel,
                        modifier = Modifier.padding(end = 2.dp),
                        color = AppColors.strikethroughText,
                        style = Typography2.lightBody.copy(textDecoration = TextDecoration.LineThrough),
                    )
                }
                // The final fee is always shown, and it sits below the struck-through price when
                // there is one.
                Text(
                    feeLabel,
                    modifier = Modifier.padding(end = 2.dp),
                    style = Typography2.regularCaption,
                )
            }
        }
    }
}
