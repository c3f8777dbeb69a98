/*
 * Holds the Compose pieces used when cancelling an order and showing payment status.
 * OrderCancelReasons shows the model's reasons as a radio list, keeps the chosen item in local
 * state and hands it to the cancel callback when the button is pressed. ReasonDropdown shows or
 * hides a second line of text under a tappable row. PaymentStatusSheet wraps
 * PaymentStatusSheetContent in a modal bottom sheet and passes most callbacks straight through.
 * The home action is the exception: it goes through a state flag and an effect first.
 * TitleWithSubtitle stacks a title over a caption.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.AppModalBottomSheet
import bottomsheet.rememberAppModalBottomSheetState
import button.AppButton
import button.AppButtonStyle
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonDataModel
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonItemDataModel
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel
import theme.AppColor
import theme.AppTheme

@Composable
fun OrderCancelReasons(
    modifier: Modifier = Modifier,
    model: OrderCancelReasonDataModel = OrderCancelReasonDataModel(),
    onCancelOrderClick: (OrderCancelReasonItemDataModel?) -> Unit = {}
) {
    // Reason texts are listed in model order, so index i here matches model[i] in the click
    // handlers below.
    val listReason = model.map { it.reason }
    // The first item is read during the first composition, so the model needs at least one entry.
    // The state is remembered without a key, so a new model passed in later keeps the old
    // selection. Plain remember is lost on a configuration change.
    var selectedReason by remember { mutableStateOf(model[0]) }

    Column(
        modifier = modifier
            .padding(16.dp)
    ) {
        // The index gives both the item to select and a one-based test tag, so the third row's
        // radio button gets the tag suffix 3.
        listReason.forEachIndexed { i, reason ->
            Column(verticalArrangement = Arrangement.Center) {
                // The whole row is selectable, so tapping the text selects the same item as
                // tapping the radio button. Rows are matched on reason text, so two items with the
                // same reason both show as selected.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = (reason == selectedReason.reason),
                            onClick = { selectedReason = model[i] }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = reason,
                        modifier = Modifier.weight(1f),
                        style = AppTheme.typography.bodyTextRegular,
                    )

                    RadioButton(
                        selected = (reason == selectedReason.reason),
                        onClick = { selectedReason = model[i] },
                        modifier = Modifier
                            .wrapContentSize()
                            .testTag("rbAlasanPembatalan${i.plus(1)}"),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = AppColor.Primary,
                            unselectedColor = AppColor.Inactive
                        )
                    )
                }
                // Separator line below each reason
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppColor.NeutralN50)
                )
            }
        }

        // Fixed 64dp gap between the list and the cancel button.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
        )

        // Sends whichever item is selected when tapped; if the user never taps a row, that is the
        // first item.
        AppButton(
            onClick = {
                onCancelOrderClick(selectedReason)
            },
            style = AppButtonStyle.Solid.Primary,
            modifier = Modifier.testTag("btnBatalkanPesanan"),
            text = stringResource(id = R.string.action_cancel_order),
        )
    }
}

@Composable
fun ReasonDropdown(
    reason: String,
    filter: String
) {
    // Saveable state, so the expanded or collapsed state survives a configuration change; it
    // starts collapsed.
    val dropdownExpanded = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        // Each tap flips the flag, so taps alternate between showing and hiding the filter text.
        Row(
            modifier = Modifier
                .clickable { dropdownExpanded.value = dropdownExpanded.value.not() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = reason,
                modifier = Modifier
                    .padding(vertical = 14.dp)
                    .weight(1f),
                style = AppTheme.typography.bodyTextMedium,
            )

            Image(
                painter = painterResource(id = R.drawable.ic_arrow_grey_down),
                contentDescription = ""
            )
        }

        // The filter text takes space only while expanded, so the divider moves down when it
        // opens.
        if (dropdownExpanded.value) {
            Text(
                text = filter,
                modifier = Modifier
                    .padding(vertical = 14.dp)
                    .wrapContentSize(),
                style = AppTheme.typography.bodyTextMedium
            )
        }

        Divider(color = AppColor.NeutralN50)
    }
}

@Composable
fun PaymentStatusSheet(
    paddingValues: PaddingValues,
    model: PaymentStatusDataModel,
    orderId: Long,
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit = {},
    onSnapClick: () -> Unit = {},
    onModaClick: () -> Unit = {},
    modaStatus: (Long, String?) -> Unit = { _, _ -> },
    onOrderListClick: () -> Unit = {},
    onHomeClick: () -> Unit = {}
) {
    // The scroll state is created here and handed to the sheet content, so it lives as long as
    // this composable.
    val scrollState = rememberScrollState()
    // Becomes true when the content's home action fires, and nothing here sets it back to false.
    var isHapticFeedbackExecuted by remember { mutableStateOf(false) }

    // Runs the home action once the sheet content has raised the flag
    LaunchedEffect(key1 = isHapticFeedbackExecuted) {
        // The effect also runs on first composition with the key false, and this check stops the
        // home callback from firing then. Once the key is true, more home taps don't change it, so
        // onHomeClick runs at most once per composition of this sheet.
        if (isHapticFeedbackExecuted) {
            onHomeClick()
        }
    }

    // Dismissing the sheet takes the same path as the order-list action.
    AppModalBottomSheet(
        sheetState = rememberAppModalBottomSheetState(false),
        onDismissRequest = { onOrderListClick() },
    ) {
        // Every callback except home is passed through unchanged; home only sets the flag above.
        PaymentStatusSheetContent(
            modifier = modifier,
            scrollState = scrollState,
            model = model,
            orderId = orderId,
            modaStatus = modaStatus,
            onCancelClick = onCancelClick,
            onSnapClick = onSnapClick,
            onModaClick = onModaClick,
            onOrderListClick = onOrderListClick,
            onHomeClick = { isHapticFeedbackExecuted = true },
        )
    }
}

@Composable
fun TitleWithSubtitle(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // The column fills all the space its parent gives it, and the test tag covers both lines of
    // text.
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("btnLihatDetail")
    ) {
        Text(
            text = title,
            style = AppTheme.typography.titleText
        )
        Text(
            text = subtitle,
            style = AppTheme.typography.captionText
        )
    }
}
