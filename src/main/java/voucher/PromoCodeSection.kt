/*
 * Renders a promo code entry row: a text field whose text is remembered locally, and a fixed-width
 * apply button that passes that text to onCodeChange and hides the soft keyboard. An effect keyed
 * on voucherState also hides the keyboard once the result becomes Success. The button stays
 * disabled while the field is empty. The entered text is kept after applying, so the user can edit
 * it and submit again.
 */
package voucher

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import button.ButtonStyle
import app.button.SearchBarAction
import app.logging.Logger
import app.textfield.TextField
import app.theme.LocalDimens
import com.fendavel.shop.R
import app.cart.presentation.UiResult

/**
 * Displays a row containing a text input for promo code and an apply button.
 */
@Composable
fun ValidateVoucherRevamp(
    modifier: Modifier = Modifier,
    onCodeChange: (String) -> Unit = {},
    voucherState: UiResult = UiResult.Idle,
) {
    // Store entered promo code
    val promoCodeState = remember { mutableStateOf("") }
    // Local keyboard controller
    val keyboardController = LocalSoftwareKeyboardController.current
    // The effect runs on first composition and again each time voucherState changes to an unequal
    // value, so the default Idle already produces one log line.
    LaunchedEffect(voucherState) {
        // Only Success triggers an action here; every other result, errors included, just writes a
        // log entry and leaves the keyboard as it is.
        when (voucherState) {
            is UiResult.Success -> keyboardController?.hide()
            else -> Logger.log("Nothing match when populate voucher response")
        }
    }
    Column(modifier = modifier) {
        // Row for input and button
        Row(modifier = Modifier.fillMaxWidth()) {
            // Capitalization is only a hint to the soft keyboard, so the stored text is not
            // uppercased; pasted or hardware-typed lowercase reaches onCodeChange unchanged.
            TextField(
                modifier = Modifier.weight(1f).testTag("inputKodePromo"),
                value = { promoCodeState.value },
                caption = stringResource(R.string.promo_code),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    keyboardType = KeyboardType.Text,
                ),
                onValueChange = { promoCodeState.value = it },
            )

            // Apply button
            val dimens = LocalDimens.current
            // The width includes the start padding, so the button gets 100dp minus dimens.small,
            // while the field's weight(1f) takes the rest of the row.
            Box(
                modifier = Modifier
                    .width(100.dp)
                    .padding(start = dimens.small)
                    .align(Alignment.CenterVertically),
            ) {
                // Enabled is read during composition, so each keystroke recomposes and updates it.
                // It checks only isNotEmpty, so a single space enables the button and is sent
                // as-is.
                SearchBarAction(
                    onApply = {
                        onCodeChange.invoke(promoCodeState.value)
                        keyboardController?.hide()
                    },
                    style = ButtonStyle.Primary.Default,
                    modifier = Modifier.testTag("btnTerapkanPromo"),
                    enabled = promoCodeState.value.isNotEmpty(),
                    text = stringResource(R.string.action_applied),
                )
            }
        }
    }
}
