/*
 * Renders a full-screen form for editing a saved customer address and hands the result back
 * through callbacks instead of saving it here. Five text fields are seeded once from the given
 * model and kept in local Compose state. The save button rebuilds the model from those values and
 * is enabled only while the four required fields are non-empty. Delete is offered only for
 * non-default addresses, behind a confirmation dialog that reports the address id as a string.
 * Instruction suggestions appear only when the supplied result is a success, and tapping one fills
 * the instruction field.
 */
package app.addressedit

import button.AppButton
import button.ButtonVariant
import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.location.model.LocationInstructionDataModel
import com.google.accompanist.flowlayout.FlowRow
import app.result.LocationInstructionsResult
import app.activitysheet.TextField
import theme.AppColors
import theme.AppTheme
import app.activitysheet.ItemLayout
import app.activitysheet.showConfirmDialog
import alerts.ScreenContent
import alerts.TopBarVariant

/**
 * The Scaffold content lambda below never reads its padding argument, so the lint warning for an
 * unused Scaffold padding parameter is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun EditCustomerAddress(
    customerAddressDataModel: CustomerAddressDataModel,
    locationInstructionsByCityId: LocationInstructionsResult,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onDeleteAddressConfirmed: (String) -> Unit = {},
    onEditAddress: (CustomerAddressDataModel) -> Unit = {},
    onSaveAddress: (CustomerAddressDataModel) -> Unit = {}
) {
    // The top bar's back action simply forwards to onBackClick; leaving the screen is left to the
    // caller.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        scaffoldState = rememberScaffoldState(),
        topBar = {
            ScreenContent(
                type = TopBarVariant.BackButtonTopBar.WithBackButton(
                    label = stringResource(id = R.string.edit_address),
                    event = { onBackClick() }
                )
            )
        }
    ) {
        // Controls whether the delete dialog is shown; the delete button sets it to true and
        // dismissing the dialog sets it back to false.
        val showDeleteAddressConfirmationDialog = remember { mutableStateOf(false) }

        // Dialog Confirmation
        if (showDeleteAddressConfirmationDialog.value) {
            // Confirming passes the model's id, converted with toString, to
            // onDeleteAddressConfirmed; the dialog's visibility flag is changed only by onDismiss.
            showConfirmDialog(
                title = stringResource(id = R.string.delete_confirmation_title),
                subtitle = stringResource(id = R.string.delete_confirmation_desc),
                cancelLabel = stringResource(id = R.string.confirmation_negative_button),
                confirmLabel = stringResource(id = R.string.delete_confirmation_postive_button),
                onDismiss = { showDeleteAddressConfirmationDialog.value = false },
                onConfirm = { onDeleteAddressConfirmed(customerAddressDataModel.id.toString()) },
                layout = ItemLayout.ROW
            )
        }

        // Each field's state is seeded from the model inside a remember with no key, so edits
        // survive recomposition, but a different customerAddressDataModel passed later will not
        // reseed these fields.
        val nameState = remember { mutableStateOf(customerAddressDataModel.fullName) }
        val phoneNumberState = remember {
            mutableStateOf(
                customerAddressDataModel.phone
            )
        }
        val addressLabelState = remember {
            mutableStateOf(
                customerAddressDataModel.labelAddress
            )
        }
        val addressDetailState = remember {
            mutableStateOf(
                customerAddressDataModel.description
            )
        }
        val instructionState = remember {
            mutableStateOf(
                customerAddressDataModel.shippingInstruction
            )
        }

        // derivedStateOf re-evaluates whenever one of the four states it reads changes. The
        // shipping instruction is deliberately not checked, so it may stay empty. For example,
        // name "Ann", phone "", label "Home" and detail "Street 1" give false, and the save button
        // stays disabled until the phone field is filled.
        val isAllFilled by remember {
            derivedStateOf {
                nameState.value.isNotEmpty() &&
                        phoneNumberState.value.isNotEmpty() &&
                        addressDetailState.value.isNotEmpty() &&
                        addressLabelState.value.isNotEmpty()
            }
        }

        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // weight(1f) lets this scrollable column take all height left over after the button
            // row, which keeps the buttons pinned to the bottom while the form scrolls above them.
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .verticalScroll(scrollState)
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // The trailing asterisk added to this label and the next three marks the same four
                // fields that isAllFilled requires; the instruction field's label has no asterisk.
                TextField(
                    valueSupplier = { nameState.value },
                    label = "${stringResource(id = R.string.recipient_name)}*",
                    textStyle = KeyboardOptions(keyboardType = KeyboardType.Text),
                    onValueChange = { nameState.value = it }
                )
                Spacer(modifier = Modifier.height(16.dp))
                TextField(
                    valueSupplier = { phoneNumberState.value },
                    label = "${stringResource(id = R.string.recipient_phone)}*",
                    textStyle = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    onValueChange = { phoneNumberState.value = it }
                )
                Spacer(modifier = Modifier.height(16.dp))
                TextField(
                    valueSupplier = { addressLabelState.value },
                    label = "${stringResource(id = R.string.recipient_address_label)}*",
                    textStyle = KeyboardOptions(keyboardType = KeyboardType.Text),
                    onValueChange = { addressLabelState.value = it }
                )
                // A single-line hint under the label field, ellipsized if it is too long to fit.
                Text(
                    text = stringResource(id = R.string.recipient_address_label_example),
                    modifier = Modifier.padding(top = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.hintStyle.copy(color = AppColors.hintText)
                )
                Spacer(modifier = Modifier.height(16.dp))
                val shape = RoundedCornerShape(8.dp)
                // The card shows the model's original description rather than the edited detail
                // text. Tapping it sends the unmodified model to onEditAddress, so any edits typed
                // into the fields are not included in that call.
                Card(
                    modifier = Modifier
                        .clip(shape)
                        .border(1.dp, AppColors.border, shape)
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onEditAddress(customerAddressDataModel) }
                ) {
                    Text(text = customerAddressDataModel.description)
                }
                Spacer(modifier = Modifier.height(16.dp))
                TextField(
                    valueSupplier = { addressDetailState.value },
                    label = "${stringResource(id = R.string.recipient_address_detail)}*",
                    textStyle = KeyboardOptions(keyboardType = KeyboardType.Text),
                    onValueChange = { addressDetailState.value = it }
                )
                Text(
                    text = stringResource(id = R.string.recipient_address_detail_example),
                    modifier = Modifier.padding(top = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.hintStyle.copy(color = AppColors.hintText)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The bottom padding separates this field from the suggestion chips rendered after
                // it.
                TextField(
                    modifier = Modifier.padding(bottom = 12.dp),
                    valueSupplier = { instructionState.value },
                    label = stringResource(id = R.string.recipient_instruction),
                    textStyle = KeyboardOptions(keyboardType = KeyboardType.Text),
                    onValueChange = { instructionState.value = it }
                )

                // Only a Success result produces suggestions; every other result falls through to
                // the empty branch and nothing is drawn.
                when (locationInstructionsByCityId) {
                    is LocationInstructionsResult.Success -> {
                        val instructions: List<LocationInstructionDataModel> =
                            locationInstructionsByCityId.instructionDataModels

                        FlowRow(
                            mainAxisSpacing = 8.dp,
                            crossAxisSpacing = 8.dp
                        ) {
                            // Each instruction becomes one tappable label, and FlowRow wraps the
                            // labels onto new lines with 8 dp of spacing on both axes.
                            for (i in instructions) {
                                Text(
                                    text = i.name,
                                    modifier = Modifier.clickable { instructionState.value = i.name }
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }

            Row(modifier = Modifier.padding(vertical = 16.dp)) {
                // The delete button, and the spacer after it, appear only when the address is not
                // the default one; otherwise the save button fills the row alone.
                if (!customerAddressDataModel.defaultAddress) {
                    AppButton(
                        onClick = { showDeleteAddressConfirmationDialog.value = true },
                        variant = ButtonVariant.Secondary.Default,
                        modifier = Modifier.weight(1f, fill = true),
                        text = stringResource(id = R.string.delete_address_button)
                    )
                    Spacer(modifier = Modifier.padding(horizontal = 8.dp))
                }
                // copy keeps the id and every field not listed here from the original model and
                // replaces only the five edited values, so onSaveAddress receives the full address
                // with the user's changes applied.
                AppButton(
                    onClick = {
                        onSaveAddress(
                            customerAddressDataModel.copy(
                                fullName = nameState.value,
                                phone = phoneNumberState.value,
                                labelAddress = addressLabelState.value,
                                description = addressDetailState.value,
                                shippingInstruction = instructionState.value
                            )
                        )
                    },
                    variant = ButtonVariant.Primary.Default,
                    modifier = Modifier.weight(1f, fill = true),
                    enabled = isAllFilled,
                    text = stringResource(id = R.string.action_save)
                )
            }
        }
    }
}
