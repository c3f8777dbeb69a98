/*
 * Shows a modal bottom sheet where a recipient address is edited and reports what the user does as
 * RecipientSheetEvent values through one onEvent callback. RecipientBottomSheet turns the page
 * state into showing or hiding the sheet and reports each visibility change back. AddressEditor
 * holds the form's text as local Compose state, seeded from the CustomerAddressDataModel it is
 * given. Close, delete, pin change and save each go out as events, and the last two carry a copy
 * of the model with the current field values. The parent is expected to answer those events by
 * changing the page state.
 */
package welrotra.bottomsheet

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.activitysheet.ItemLayout
import app.activitysheet.showConfirmDialog
import app.result.LocationInstructionsResult
import button.AppButton
import button.ButtonStyle
import click.wrapClick
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import app.activitysheet.TextField
import kotlinx.coroutines.flow.collectLatest
import com.google.accompanist.flowlayout.FlowRow
import theme.AppColors
import theme.AppTheme

/**
 * Picks the sheet's behaviour from the page state: Show composes the sheet with the editor and
 * opens it, while Hidden and any other state close it. Visibility changes go back to the caller
 * through onEvent, so the caller can keep its state in step with the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun RecipientBottomSheet(
    state: AddressPageState,
    onEvent: (RecipientSheetEvent) -> Unit = {}
) {

    // The sheet starts closed and, with the half-expanded stop skipped, show() opens it straight
    // to full height.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // snapshotFlow emits the current visibility first and then each change, so the caller hears
    // false on first composition and then every open or close. collectLatest drops the handling of
    // an older value once a newer one arrives, and the effect lives as long as this sheetState.
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.isVisible }.collectLatest { isSheetVisible ->
            onEvent(RecipientSheetEvent.VisibilityChanged(isSheetVisible))
        }
    }

    // When the page state is Hidden, the ModalBottomSheetLayout is not composed at all, so the
    // form leaves the screen right away and hide() only updates the remembered sheet state.
    if (state is AddressPageState.Hidden) {
        LaunchedEffect(sheetState.isVisible) {
            sheetState.hide()
        }
    } else if (state is AddressPageState.Show) {
        // Keyed on isVisible, so the effect starts again whenever visibility flips. For example,
        // if the user swipes the sheet down while the state is still Show, isVisible goes false,
        // this effect runs again and show() opens the sheet again. The sheet only stays closed
        // once the caller reacts to the VisibilityChanged event by moving away from Show.
        LaunchedEffect(sheetState.isVisible) {
            sheetState.show()
        }

        // The sheet has zero elevation and a transparent background, so the editor draws its own
        // white rounded surface. The trailing content lambda is empty, so nothing sits behind the
        // sheet.
        ModalBottomSheetLayout(
            sheetContent = {
                AddressEditor(
                    customerAddressDataModel = state.address,
                    result = state.result,
                    isExisting = state.isExisting,
                    onEvent = onEvent
                )
            },
            modifier = Modifier.padding(0.dp),
            sheetState = sheetState,
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent
        ) {

        }
    } else {
        // Any page state other than Hidden or Show is treated like Hidden: no layout is composed
        // and the sheet state is hidden.
        LaunchedEffect(sheetState.isVisible) {
            sheetState.hide()
        }
    }
}

/**
 * Builds the editing form for one address. isExisting picks the save button's text and test tag,
 * and together with the model's defaultAddress flag it decides whether deleting is offered. result
 * supplies tappable instruction suggestions.
 */
@Composable
fun AddressEditor(
    customerAddressDataModel: CustomerAddressDataModel,
    result: LocationInstructionsResult,
    isExisting: Boolean,
    modifier: Modifier = Modifier,
    onEvent: (RecipientSheetEvent) -> Unit = {}
) {

    // When true, the confirm dialog below is composed on each recomposition. The dialog's dismiss
    // resets it.
    var showDeleteDialog by remember { mutableStateOf(false) }
    // Each field is remembered without a key, so it takes the model's value once. A different
    // address passed to the same composed editor does not reset the text already held here.
    val recipientName = remember { mutableStateOf(customerAddressDataModel.fullName) }
    val recipientPhone = remember { mutableStateOf(customerAddressDataModel.phone) }
    val recipientLabelAddress = remember { mutableStateOf(customerAddressDataModel.labelAddress) }
    val recipientAddressDetail = remember { mutableStateOf(customerAddressDataModel.description) }
    val recipientPinNotes = remember { mutableStateOf(customerAddressDataModel.shippingInstruction) }

    // Save is enabled only when name, phone, label and detail all hold non-whitespace text.
    // Delivery notes are not checked. For example, a name of "Ana" with a phone of "   " gives
    // isNotBlank false, so the button stays disabled until the phone has a visible character.
    val isSaveEnabled = remember {
        derivedStateOf {
            recipientName.value.isNotBlank() && recipientPhone.value.isNotBlank() &&
                    recipientLabelAddress.value.isNotBlank() && recipientAddressDetail.value.isNotBlank()
        }
    }

    if (showDeleteDialog) {
        // On confirm, the address id is sent as a string in DeleteAddress, and the dismiss
        // callback clears the flag.
        showConfirmDialog(
            title = stringResource(R.string.delete_confirmation_title),
            subtitle = stringResource(R.string.delete_confirmation_desc),
            cancelLabel = stringResource(R.string.confirmation_negative_button),
            confirmLabel = stringResource(R.string.delete_confirmation_postive_button),
            onDismiss = { showDeleteDialog = false },
            onConfirm = { onEvent(RecipientSheetEvent.DeleteAddress(customerAddressDataModel.id.toString())) },
            layout = ItemLayout.ROW
        )
    }

    val scrollState = rememberScrollState()

    Column(
        modifier = modifier.fillMaxSize()
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Closing only sends Close; the sheet itself is hidden through the page state that
            // RecipientBottomSheet receives.
            FloatingActionButton(
                onClick = { onEvent(RecipientSheetEvent.Close) },
                modifier = Modifier
                    .padding(top = 24.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp),
                backgroundColor = Color.White
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        Surface(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            elevation = 6.dp
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
            ) {
                // Only this inner column scrolls. The button row sits outside it, so Delete and
                // Save stay below the scrolling fields.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                ) {
                    // With Color.Unspecified as the tint, the drag handle keeps the drawable's own
                    // colours instead of being tinted.
                    Icon(
                        painter = painterResource(R.drawable.sheet_swipe_indicator),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 24.dp),
                        tint = Color.Unspecified
                    )

                    Text(
                        text = stringResource(R.string.title_detail_recipient),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = AppTheme.typography.heading.copy(color = AppColors.textPrimary)
                    )

                    // A trailing asterisk marks each of the four fields that isSaveEnabled
                    // requires. The delivery-notes field further down has none.
                    TextField(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .testTag("inputNamaPenerima"),
                        valueSupplier = { recipientName.value },
                        label = "${stringResource(R.string.recipient_name)}*",
                        textStyle = KeyboardOptions(keyboardType = KeyboardType.Text),
                        onValueChange = { recipientName.value = it }
                    )
                    // The phone field asks for the phone keyboard type through the KeyboardOptions
                    // passed as textStyle, while the other fields use plain text.
                    TextField(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .testTag("inputNomorHP"),
                        valueSupplier = { recipientPhone.value },
                        label = "${stringResource(R.string.recipient_phone)}*",
                        textStyle = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        onValueChange = { recipientPhone.value = it }
                    )
                    TextField(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .testTag("inputLabelAlamat"),
                        valueSupplier = { recipientLabelAddress.value },
                        label = "${stringResource(R.string.recipient_address_label)}*",
                        textStyle = KeyboardOptions(keyboardType = KeyboardType.Text),
                        onValueChange = { recipientLabelAddress.value = it }
                    )
                    Text(
                        text = stringResource(R.string.recipient_address_label_example),
                        modifier = Modifier.padding(top = 2.dp, bottom = 8.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption.copy(color = AppColors.textSecondary)
                    )

                    // With no indication, tapping the address card shows no ripple; the source is
                    // remembered so it survives recomposition.
                    val interactionSource = remember { MutableInteractionSource() }
                    Card(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
                            .wrapContentHeight()
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // The pin-change event carries a copy of the model holding the
                                // unsaved text from every field, together with the model's other
                                // properties, such as its id and address.
                                onEvent(
                                    RecipientSheetEvent.ChangePinLocation(
                                        customerAddressDataModel.copy(
                                            fullName = recipientName.value,
                                            phone = recipientPhone.value,
                                            labelAddress = recipientLabelAddress.value,
                                            description = recipientAddressDetail.value,
                                            shippingInstruction = recipientPinNotes.value
                                        )
                                    )
                                )
                            }
                    ) {
                        // The shown address comes from the model passed in, not from local state,
                        // so it changes only when a new model is passed in.
                        Text(
                            text = customerAddressDataModel.address,
                            modifier = Modifier.padding(12.dp)
                        )
                    }

                    TextField(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .testTag("inputAlamatLengkap"),
                        valueSupplier = { recipientAddressDetail.value },
                        label = "${stringResource(R.string.recipient_address_detail)}*",
                        textStyle = KeyboardOptions(keyboardType = KeyboardType.Text),
                        onValueChange = { recipientAddressDetail.value = it }
                    )
                    Text(
                        text = stringResource(R.string.recipient_address_detail_example),
                        modifier = Modifier.padding(top = 2.dp, bottom = 8.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption.copy(color = AppColors.textSecondary)
                    )
                    // Delivery notes can be typed here or filled by tapping one of the suggestions
                    // below.
                    TextField(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 12.dp)
                            .testTag("inputCatatanPengiriman"),
                        valueSupplier = { recipientPinNotes.value },
                        label = stringResource(R.string.recipient_instruction),
                        textStyle = KeyboardOptions(keyboardType = KeyboardType.Text),
                        onValueChange = { recipientPinNotes.value = it }
                    )

                    // Suggestions appear only when the instructions result is Success; any other
                    // result shows none.
                    if (result is LocationInstructionsResult.Success) {
                        val instructions = result.instructionDataModels
                        FlowRow(
                            mainAxisSpacing = 8.dp,
                            crossAxisSpacing = 8.dp
                        ) {
                            // Tapping a suggestion replaces the whole notes text with that
                            // suggestion's name rather than adding it to what is already there.
                            instructions.forEach { instruction ->
                                Text(
                                    text = instruction.name,
                                    modifier = Modifier.clickable { recipientPinNotes.value = instruction.name }
                                )
                            }
                        }
                    }
                }

                Row(
                    modifier = Modifier.padding(vertical = 16.dp)
                ) {
                    // Delete is offered only for an address that already exists and is not the
                    // default. A new address, or an existing default one, shows Save alone, which
                    // then fills the row through its weight.
                    if (isExisting && !customerAddressDataModel.defaultAddress) {
                        AppButton(
                            onClick = { showDeleteDialog = true },
                            style = ButtonStyle.Secondary.Default,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("btnHapusAlamat"),
                            text = stringResource(R.string.delete_address_button)
                        )
                        // Puts space between Delete and Save only when both buttons are shown.
                        Spacer(modifier = Modifier.padding(horizontal = 8.dp))
                    }

                    // Save sends a copy of the model with all five edited fields plus isExisting,
                    // so one event covers both creating and updating. The test tag and text switch
                    // on isExisting, and the button can only be pressed while isSaveEnabled is
                    // true.
                    AppButton(
                        onClick = wrapClick {
                            onEvent(
                                RecipientSheetEvent.SaveAddress(
                                    address = customerAddressDataModel.copy(
                                        fullName = recipientName.value,
                                        phone = recipientPhone.value,
                                        labelAddress = recipientLabelAddress.value,
                                        description = recipientAddressDetail.value,
                                        shippingInstruction = recipientPinNotes.value
                                    ),
                                    isExisting = isExisting
                                )
                            )
                        },
                        style = ButtonStyle.Primary.Default,
                        modifier = Modifier
                            .weight(1f)
                            .testTag(if (isExisting) "btnSimpanPerubahan" else "btnSimpanAlamat"),
                        enabled = isSaveEnabled.value,
                        text = if (isExisting) stringResource(R.string.action_save_changes) else stringResource(
                            R.string.action_save
                        )
                    )
                }
            }
        }
    }

}
