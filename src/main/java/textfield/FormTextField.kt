/*
 * Draws a labelled outlined text field with an optional error line below it. The text is pulled
 * through the value lambda and edits are pushed out through onValueChange, so the caller owns the
 * state. The error message drives both the error styling and the extra line, isValid only
 * recolours the border, and trailingIcon 0 means no icon.
 */
package textfield

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.Typography2

/**
 * A labelled form field. The text comes from [value] on every recomposition and edits go out through
 * [onValueChange]; a non-empty [errorMessage] marks the field and is shown below it, [isValid] draws
 * the border in the success colour, and [trailingIcon] (0 = none) is drawn tinted at the end.
 */
@Composable
fun FormTextField(
    label: String,
    value: () -> String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: String = "",
    isValid: Boolean = false,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    @DrawableRes trailingIcon: Int = 0,
    trailingIconTint: Color = Color.Unspecified,
) {
    // The modifier applies to the column, so it covers the field and the error text together.
    Column(modifier = modifier) {
        // value() is invoked here, so the text is read in this field's composition rather than by
        // the caller.
        OutlinedTextField(
            value = value(),
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            isError = errorMessage.isNotEmpty(),
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            trailingIcon = if (trailingIcon != 0) {
                { Icon(painterResource(trailingIcon), contentDescription = null, tint = trailingIconTint) }
            } else {
                // A null slot leaves no space for an icon, unlike an empty icon.
                null
            },
            colors = if (isValid) {
                // Material shows the error border whenever isError is set, so a field that is both
                // valid and in error shows the error colour.
                TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = AppColors.success,
                    unfocusedBorderColor = AppColors.success
                )
            } else {
                TextFieldDefaults.outlinedTextFieldColors()
            }
        )
        // Any non-empty message counts, so even a single space adds the line and the error state.
        if (errorMessage.isNotEmpty()) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(top = 4.dp),
                color = AppColors.textError,
                style = Typography2.body
            )
        }
    }
}
