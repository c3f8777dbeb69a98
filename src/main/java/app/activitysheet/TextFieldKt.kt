/*
 * Renders an editable field with a floating label, an optional helper text line below it and an
 * optional clear icon, styled from the app's palette and theme objects. The caller owns the text:
 * it is pulled through valueSupplier on each composition, and every edit is pushed out through
 * onValueChange. Remembered states hold the focus flag and the border and label colors. An
 * if-chain recomputes the colors on each composition from placeholder, value, isFocusable and
 * focus, and the focus callback also writes the border color between compositions.
 */
package app.activitysheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import theme.AppFonts
import palette.ColorPalette
import theme.ThemeColors
import theme.TextSizes

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    valueSupplier: () -> String = { "" },
    label: String = "",
    placeholder: String = "",
    isEnabled: Boolean = false,
    isFocusable: Boolean = false,
    isError: Boolean = false,
    view: Boolean = false,
    maxLength: Int = 0,
    color: Color = ColorPalette.Error,
    textStyle: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    onValueChange: (String) -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // Read fresh on each composition. Assigning it inside onValueChange only changes this local,
    // so an edit stays visible only if the caller stores it and returns it from valueSupplier.
    var value = valueSupplier()
    // Remembered so the colors and focus flag survive recompositions; borderColor is written both
    // by the chain below and by onFocusChanged.
    var labelColor by remember { mutableStateOf(ColorPalette.Neutral) }
    var borderColor by remember { mutableStateOf(ColorPalette.Neutral) }
    var isFocused by remember { mutableStateOf(false) }

    // Border and label colors follow the helper text, the current value and the focus state
    if (!isFocusable && !placeholder.isBlank() && !value.isBlank()) {
        borderColor = ColorPalette.Error
        labelColor = ColorPalette.Error
    } else if (isFocusable && !placeholder.isBlank() && !value.isBlank()) {
        borderColor = ColorPalette.Neutral
        labelColor = ColorPalette.Neutral
    } else if (isFocused && placeholder.isBlank()) {
        borderColor = ThemeColors.Focused
        labelColor = ColorPalette.Neutral
    } else if (!isFocused && !value.isBlank() && placeholder.isBlank()) {
        borderColor = ColorPalette.Neutral
        labelColor = ColorPalette.Neutral
    } else if (!isFocused && value.isBlank() && placeholder.isBlank()) {
        borderColor = ColorPalette.Neutral
        labelColor = ColorPalette.Neutral
    } else if (!placeholder.isBlank() && value.isBlank()) {
        borderColor = ColorPalette.Error
        labelColor = ColorPalette.Error
    }

    Column(modifier = modifier) {
        // keyboardOptions comes from the textStyle parameter and singleLine from view, while the
        // decoration box below hard-codes enabled and singleLine to true.
        BasicTextField(
            value = value,
            onValueChange = { newValue ->
                value = newValue
                onValueChange(newValue)
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Changing isFocused triggers recomposition, where the chain above reruns and
                    // can overwrite the color set on the next line, for example to Error when the
                    // placeholder is set and the value is blank.
                    isFocused = it.isFocused
                    borderColor = if (it.isFocused) ThemeColors.Focused else ColorPalette.Unfocused
                }
                .focusRequester(focusRequester)
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, borderColor, RoundedCornerShape(8.dp)),
            textStyle = LocalTextStyle.current.copy(
                color = ColorPalette.Text,
                fontSize = TextSizes.input,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.Default
            ),
            keyboardOptions = textStyle,
            singleLine = view,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(Color.DarkGray),
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    label = {
                        Text(text = label, color = labelColor)
                    },
                    trailingIcon = {
                        if (isError && isFocused && maxLength != 0) {
                            // Shown only when isError is set, the field is focused and maxLength
                            // is non-zero; clicking reports an empty string to the caller and
                            // drops focus rather than editing value directly.
                            IconButton(onClick = {
                                onValueChange("")
                                focusManager.clearFocus()
                            }) {
                                // maxLength is passed to painterResource as the drawable resource
                                // id, so zero means no icon is drawn.
                                Icon(painter = painterResource(maxLength), contentDescription = null)
                            }
                        }
                    },
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(start = 16.dp, top = 20.dp)
                )
            }
        )
        // Helper text under the field
        if (!placeholder.isBlank() && value.isBlank() && isEnabled) {
            // A blank value shows the helper only when isEnabled is true; for example, placeholder
            // "Required" with an empty field and isEnabled false shows nothing.
            Text(
                text = placeholder,
                modifier = Modifier.padding(top = 4.dp),
                color = color,
                style = TextStyle(
                    fontSize = TextSizes.helper,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.Default
                )
            )
        } else if (!placeholder.isBlank() && !value.isBlank()) {
            // A non-blank value shows the helper regardless of isEnabled, in the same color and
            // style.
            Text(
                text = placeholder,
                modifier = Modifier.padding(top = 4.dp),
                color = color,
                style = TextStyle(
                    fontSize = TextSizes.helper,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.Default
                )
            )
        }
    }
}
