/*
 * Builds the payment activation screen in Compose. PaymentForm lays out a scaffold with a
 * back-button top bar, a submit button at the bottom and PhoneNumberField in the body, and can
 * also show a ClearAction dialog. PhoneNumberField keeps a local copy of the typed number,
 * reformats each edit with formatPhoneNumber and passes accepted text up through the change
 * callback. ActivateGuide renders numbered instructions under the field. The caller owns
 * phoneNumber, errorMessage and showDialog and must pass updated values back in, and submitting is
 * allowed only while errorMessage is blank.
 */
package app.payment.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import theme.AppColors
import com.fendavel.shop.R
import com.fendavel.shop.feature.payment.api.modelextra.PaymentInfoModel
import alerts.ScreenContent
import alerts.TopBarVariant
import app.activitysheet.ClearAction
import app.util.ResultUtils.formatPhoneNumber
import components.TotalBill
import textfield.FormTextField
import theme.AppTheme

/**
 * Shows a note heading, a guide heading and a numbered list built from a string array. Numbers
 * come from the zero-based index plus one, so the third array item is shown as "3. ".
 */
@Composable
fun ActivateGuide(guidelineLabel: String, modifier: Modifier = Modifier) {
    Column(modifier = Modifier) {
        Text(text = stringResource(id = R.string.text_note), style = AppTheme.typography.regularSubhead)
        Text(text = stringResource(id = R.string.text_activate_guide), modifier = Modifier.padding(top = 4.dp), style = AppTheme.typography.italicLarge)
        Column {
            val activate = stringArrayResource(id = R.array.text_activate_guide_list)
            activate.forEachIndexed { index, s ->
                Row {
                    Text(text = "${index.plus(1)}. ", modifier = Modifier.wrapContentSize(), color = AppColors.guideNumber, style = AppTheme.typography.italicLarge)
                    // An item is replaced by the formatted template only when it exactly equals
                    // the raw text_activate_guide_two string, so the array entry must hold that
                    // same unformatted template for guidelineLabel to be inserted.
                    Text(
                        text = if (s == stringResource(id = R.string.text_activate_guide_two)) String.format(
                            stringResource(
                                id = R.string.text_activate_guide_two
                            ), guidelineLabel
                        ) else s, modifier = Modifier.weight(1f, true),
                        style = AppTheme.typography.italicLarge
                    )
                }
            }
        }
    }
}

/**
 * Holds no state of its own: every value comes from the caller and every user action is reported
 * through a callback, so the screen changes only when the caller updates phoneNumber, errorMessage
 * or showDialog.
 */
@Composable
fun PaymentForm(
    phoneNumber: String,
    errorMessage: String,
    activityInfo: PaymentInfoModel,
    showDialog: Boolean,
    submitButtonLabel: String,
    guidelineLabel: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onPhoneNumberChange: (String) -> Unit = {},
    onDialogDismiss: () -> Unit = {},
    onSubmitClick: () -> Unit = {},
) {
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        modifier = modifier.fillMaxSize().imePadding(),
        scaffoldState = scaffoldState,
        topBar = {
            ScreenContent(
                TopBarVariant.BackButtonTopBar.WithBackButton(
                    activityInfo.activationTitle,
                    remember(onBackClick) { ActionInvoker(onBackClick) }
                )
            )
        },
        bottomBar = {
            // Submitting is only possible while there is no error message
            showLabeledButton(
                label = submitButtonLabel,
                enabled = errorMessage.isBlank(),
                onClick = onSubmitClick
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The field is pinned to the top of the content area, and the dialog below is drawn
            // later in the same Box, so it sits above the field.
            Box(modifier = Modifier.align(Alignment.TopCenter)) {
                PhoneNumberField(
                    isFocusedField = activityInfo.isShowAmount,
                    phoneNumber = phoneNumber,
                    guidelineLabel = guidelineLabel,
                    onValueChange = onPhoneNumberChange,
                    errorMessage = errorMessage,
                    amount = activityInfo.totalAmount,
                )
            }
            // The dismiss lambda is remembered per onDialogDismiss, so a new one is built only
            // when that callback changes.
            if (showDialog) {
                ClearAction(remember(onDialogDismiss) { { onDialogDismiss() } })
            }
        }
    }
}

/**
 * isFocusedField only decides whether the TotalBill amount is drawn above the input.
 */
@Composable
fun PhoneNumberField(
    isFocusedField: Boolean,
    phoneNumber: String,
    guidelineLabel: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
    errorMessage: String = "",
    amount: Double = 0.0
) {
    // Keyed on phoneNumber, so a different number from the caller rebuilds this state from it.
    // Between such changes it holds the last accepted edit.
    val inputValue = remember(phoneNumber) {
        mutableStateOf(phoneNumber)
    }
    Column(modifier = modifier.padding(16.dp)) {
        if (isFocusedField) TotalBill(modifier = Modifier.padding(bottom = 24.dp), amount = amount)
        // An empty message means no error.
        FormTextField(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            errorMessage = errorMessage,
            isValid = errorMessage.isEmpty(),
            label = stringResource(id = R.string.text_phone_number),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            value = remember(inputValue) { { inputValue.value } },
            onValueChange = remember(inputValue, onValueChange) {
                {
                    // Each edit is formatted first and kept only if the result is shorter than 17
                    // characters. A 17-character result is dropped, which leaves both the field
                    // and the caller's value unchanged. Accepted text updates local state before
                    // the caller is notified.
                    if (formatPhoneNumber(it).length < 17) {
                        inputValue.value = formatPhoneNumber(it)
                        onValueChange.invoke(formatPhoneNumber(it))
                    }
                }
            })

        // guidelineLabel is passed through to fill in the second guide entry.
        ActivateGuide(guidelineLabel)
    }
}
