/*
 * Builds the delivery-schedule picker: DeliverySelectionSheet wraps DeliveryItemList in a
 * SearchBarLayout raised with withLevel(2), and DeliveryItemList shows a row of day chips above a
 * list of time slots for the chosen day, each drawn by SelectableRow. The chosen day and the
 * chosen slot live in remembered state inside DeliveryItemList, seeded once from selectedData.
 * Tapping a chip only changes the day filter. Tapping a slot records it and passes it to
 * onItemClick, which in the sheet calls onDeliveryItemSelected and then onCLose.
 */
package app.cart.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.activitysheet.SearchBarLayout
import app.cart.model.ScheduledDeliveryUIModel
import app.functional2.Colors
import app.modifier.withLevel
import chip.ChipByType
import chip.ChipType
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import theme.ChipDimens
import theme.ThemeColors
import theme.Typography2

/**
 * Draws only text, a check icon and an optional divider; it has no click handler, so callers make
 * it tappable through modifier, which is applied to the outer Column.
 */
@Composable
fun SelectableRow(
    modifier: Modifier = Modifier,
    text: String = "",
    selected: Boolean = false,
    highlighted: Boolean = true,
    showDivider: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // DeliveryItemList passes highlighted as !isInactive, so inactive slots get
            // defaultText while active ones get highlightText.
            Text(
                text = text,
                color = if (highlighted) ThemeColors.highlightText else ThemeColors.defaultText,
                style = Typography2.semiboldLabel,
            )

            // The icon is always laid out and only made fully transparent when not selected, so
            // the row keeps the same size and text position whether or not it is checked.
            Icon(
                painter = painterResource(R.drawable.ic_circle_check),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .alpha(if (selected) 1.0f else 0.0f),
                tint = ThemeColors.checkIconTint,
            )
        }

        if (showDivider) {
            Divider(
                color = ThemeColors.dividerColor,
                thickness = 1.dp
            )
        }
    }
}

/**
 * Taps that reach the layout's onClick only close; picking a slot first reports it through
 * onDeliveryItemSelected and then calls onCLose, so the selection is delivered before the close
 * callback runs.
 */
@Composable
fun DeliverySelectionSheet(
    modifier: Modifier = Modifier,
    scheduledDelivery: ScheduledDeliveryUIModel = ScheduledDeliveryUIModel(),
    selectedData: SelectedDeliveryModel = SelectedDeliveryModel(),
    onCLose: () -> Unit = {},
    onDeliveryItemSelected: (DeliveryListItemModel) -> Unit = {},
) {
    SearchBarLayout(
        modifier = modifier.withLevel(2),
        onClick = onCLose
    ) {
        DeliveryItemList(
            scheduledDelivery = scheduledDelivery,
            selectedData = selectedData,
            onItemClick = {
                onDeliveryItemSelected(it)
                onCLose()
            }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DeliveryItemList(
    modifier: Modifier = Modifier,
    scheduledDelivery: ScheduledDeliveryUIModel = ScheduledDeliveryUIModel(),
    selectedData: SelectedDeliveryModel = SelectedDeliveryModel(),
    onItemClick: (DeliveryListItemModel) -> Unit = {},
) {

    // Start on the selected delivery's day if it is still offered, otherwise on the first day
    val selectedFilter: MutableState<String> = remember {
        // This remember has no keys, so the starting day is worked out only on first composition;
        // later changes to scheduledDelivery or selectedData do not reset it. The contains check
        // uses the model's equality.
        mutableStateOf(
            if (scheduledDelivery.showOffList.contains(selectedData.selectedDelivery)) {
                selectedData.selectedDelivery.timingDay
            } else {
                scheduledDelivery.dayList.firstOrNull() ?: ""
            }
        )
    }

    // Holds the chosen item itself rather than a position. It is also remembered without keys, and
    // rows compare against it with ==, so an equal item in a rebuilt list still shows as checked.
    val selectedItemIndex: MutableState<DeliveryListItemModel> = remember {
        mutableStateOf(selectedData.selectedDelivery)
    }

    // Keyed on the chosen day and the offered list, so the filtered list is rebuilt when either changes.
    // Items keep their order from showOffList.
    val deliveryItems = remember(selectedFilter.value, scheduledDelivery.showOffList) {
        val filteredWeeks = scheduledDelivery.showOffList
        val filterWeek: MutableList<DeliveryListItemModel> = mutableListOf()
        // For example, with showOffList [A(Mon), B(Tue), C(Mon)] and the filter set to Mon, the
        // result is [A, C].
        filteredWeeks.forEach {
            if (it.timingDay == selectedFilter.value) filterWeek.add(it)
        }
        return@remember filterWeek
    }

    val listBg = Colors.cardBackground
    // The same shape is used for the background and the clip, so the rounded top corners stay
    // clean.
    val roundedCorner = RoundedCornerShape(
        topStart = 16.dp, topEnd = 16.dp
    )

    Surface(
        modifier = modifier
            .background(
                color = listBg,
                shape = roundedCorner
            )
            .clip(roundedCorner),
    ) {
        // Half the screen height, using integer division: 800 gives 400.dp, and 801 also gives
        // 400.dp. The slot list gets whatever height is left under the title and chips.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height((LocalConfiguration.current.screenHeightDp / 2).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Pilih jadwal pengiriman",
                modifier = Modifier.padding(vertical = ChipDimens.titleTopPadding),
                style = Typography2.boldBody1
            )

            LazyRow(
                modifier = Modifier.padding(top = 8.dp),
            ) {
                // dayList order sets the chip order, and a chip is selected when its text equals
                // the current filter.
                scheduledDelivery.dayList.forEachIndexed { index, day ->
                    item {
                        ChipByType(
                            ChipType.Tab.Filter,
                            text = day,
                            isSelected = selectedFilter.value == day,
                            onClick = {
                                selectedFilter.value = day
                            }
                        )
                    }
                    // This adds a divider only between neighbouring chips: three days give
                    // dividers after indexes 0 and 1, none after the last. stickyHeader is the
                    // experimental API covered by the OptIn on this function.
                    if (index < scheduledDelivery.dayList.size - 1) {
                        stickyHeader {
                            ChipHorizontalDivider()
                        }
                    }
                }
            }

            LazyColumn {
                // No key is passed, so rows are tracked by position within the filtered list.
                items(deliveryItems) { item ->
                    SelectableRow(
                        text = item.timingTime,
                        selected = item == selectedItemIndex.value,
                        highlighted = !item.isInactive,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The state is updated before the callback, so this row shows as
                                // checked even if the caller does not close the sheet.
                                selectedItemIndex.value = item
                                onItemClick(selectedItemIndex.value)
                            }
                    )
                }
            }
        }
    }
}
