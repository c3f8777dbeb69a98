/*
 * Renders a payment card entry form: a full-width card number field above a row that holds the
 * expiry and CVV fields. The text of each field lives in rememberSaveable state owned by Content,
 * so the parent sees values only through the change callbacks and supplies only error messages
 * through CardFieldError. Every edit is filtered to digits with a length cap for each field before
 * it is stored, and the callback then reports the stored value. The CVV field stays masked until a
 * VisibilityToggle click flips a shared Boolean state, and isCvvVisible reads that state for both
 * the icon and the masking.
 */
package alerts

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import cardinput.CardNumberVisualTransformation
import com.fendavel.shop.R
import dateinput.ExpiryDateVisualTransformation
import theme.AppColors
import theme.AppTheme

/**
 * A stateful field group: callers cannot set the field texts and can only observe them. readOnly
 * disables the card number field, and errors drives the red borders and the message text under
 * each field.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    errors: CardFieldError = CardFieldError(),
    onCardNumberChange: (String) -> Unit = NoOpStringConsumer,
    onExpiryChange: (String) -> Unit = NoOpStringConsumerB,
    onCvvChange: (String) -> Unit = NoOpStringConsumerC,
) {
    // Delegated with by, so reads and writes go through the state's value; a separate supplier
    // object for each field gives three independent states.
    var cardNumber by rememberSaveable(init = EmptyStringSupplier)
    var expiry by rememberSaveable(init = EmptyStringSupplierB)
    var cvv by rememberSaveable(init = EmptyStringSupplierC)
    // Kept as the MutableState itself rather than delegated, because VisibilityToggle and
    // isCvvVisible need the state object to read and flip it.
    val cvvVisible = rememberSaveable(init = FalseSupplier)

    Column {
        // The change handler stores input only when it is at most 16 characters and all digits; an
        // empty string passes isDigitsOnly, so clearing the field works.
        // CardNumberVisualTransformation changes only how the stored digits are displayed.
        OutlinedTextField(cardNumber, { input ->
            if (input.length <= 16 && TextUtils.isDigitsOnly(input)) {
                cardNumber = input
            }
            // Runs even when the input was rejected, so the callback then gets the unchanged
            // value: typing a 17th digit reports the same 16 digits again.
            onCardNumberChange(cardNumber)
        }, modifier = Modifier.fillMaxWidth(), enabled = !readOnly, label = cardNumberField,
            isError = errors.cardNumberError.isNotBlank(), visualTransformation = CardNumberVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword), singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = AppColors.primary,
                unfocusedBorderColor = colorResource(R.color.color_mercury_grey),
                focusedLabelColor = AppColors.primary,
            ))

        // The message appears only when it is non-blank, matching the isError check above, so a
        // blank error leaves no text under the field.
        if (errors.cardNumberError.isNotBlank()) {
            Text(errors.cardNumberError, Modifier.padding(bottom = 8.dp), color = Color.Red, style = AppTheme.typography.errorText)
        }
        // Both halves get weight 1f, so expiry and CVV split the row equally, and the 4dp padding
        // on each inner side forms an 8dp gap.
        Row(Modifier.padding(top = 16.dp)) {
            Column(Modifier.weight(1f)) {
                // Accepts at most five characters, all digits; ExpiryDateVisualTransformation
                // controls how they are displayed, so expiry itself never holds a separator
                // character.
                OutlinedTextField(expiry, { input: String ->
                    if (input.length <= 5 && TextUtils.isDigitsOnly(input)) {
                        expiry = input
                    }
                    // As with the card number, the callback fires on every edit and receives the
                    // value that was actually kept.
                    onExpiryChange(expiry)
                }, modifier = Modifier.padding(end = 4.dp).background(Color.White, CircleShape),
                    enabled = !readOnly||errors.expiryError.isNotBlank(), label = expiryField,
                    placeholder = expiryPlaceholder, isError = errors.expiryError.isNotBlank(),
                    visualTransformation = ExpiryDateVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword), singleLine = true,
                    shape = RoundedCornerShape(8.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = AppColors.primary,
                        unfocusedBorderColor = colorResource(R.color.color_mercury_grey),
                        focusedLabelColor = AppColors.primary,
                    ))
                if (errors.expiryError.isNotBlank()) {
                    Text(errors.expiryError, Modifier.padding(bottom = 8.dp), color = Color.Red, style = AppTheme.typography.errorText)
                }
            }
            Column(Modifier.weight(1f)) {
                // CVV input is capped at three digits; a rejected edit leaves cvv as it was before
                // onCvvChange is called.
                OutlinedTextField(cvv, { input ->
                    if (input.length <= 3 && TextUtils.isDigitsOnly(input)) {
                        cvv = input
                    }
                    onCvvChange(cvv)
                }, modifier = Modifier.padding(start = 4.dp).background(Color.White, CircleShape),
                    label = cvvField,
                    trailingIcon = {
                        val iconRes = if (isCvvVisible(cvvVisible)) R.drawable.ic_visibility_on else R.drawable.ic_visibility_off
                        val description = if (isCvvVisible(cvvVisible)) "Hide CVV" else "Show CVV"
                        IconButton(onClick = remember(cvvVisible) { VisibilityToggle(cvvVisible) }) {
                            // The icon and its description follow the current state: visible shows
                            // ic_visibility_on with "Hide CVV", and hidden shows ic_visibility_off
                            // with "Show CVV". The click handler is remembered for each state
                            // object, so recompositions reuse the same VisibilityToggle.
                            Icon(painterResource(iconRes), contentDescription = description)
                        }
                    },
                    isError = errors.cvvError.isNotBlank(),
                    // The CVV is masked unless the user toggled it visible
                    visualTransformation = if (isCvvVisible(cvvVisible)) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword), singleLine = true,
                    shape = RoundedCornerShape(8.dp),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        focusedBorderColor = AppColors.primary,
                        unfocusedBorderColor = colorResource(R.color.color_mercury_grey),
                        focusedLabelColor = AppColors.primary,
                    ))
                // The same conditional error text as the other two fields, placed inside the CVV
                // column so it sits under that field.
                if (errors.cvvError.isNotBlank()) {
                    Text(errors.cvvError, Modifier.padding(bottom = 8.dp), color = Color.Red, style = AppTheme.typography.errorText)
                }
            }
        }

    }
}

/**
 * Reads the state's value; calling it during composition subscribes Content to changes, so a
 * toggle recomposes both the icon and the masking.
 */
fun isCvvVisible(cvvVisible: MutableState<Boolean>): Boolean = cvvVisible.value
