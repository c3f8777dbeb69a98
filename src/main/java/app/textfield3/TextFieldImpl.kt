/*
 * Wraps BasicTextField so callers can keep plain String state while the field tracks cursor and
 * selection itself. A remembered TextFieldValue holds the last selection. On each recomposition
 * the caller's text is laid over it, and edits go back through onValueChange only when the text
 * changed. The field gets a themed border, white background, padding and cursor colour, and the
 * caller's decorationBox places the inner text.
 */
package app.textfield3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import theme.Dimens
import theme.ThemeAccess

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    border: BorderStroke = BorderStroke(1.dp, ThemeAccess.colors.inputBorder),
    contentPadding: PaddingValues = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp),
    keyboardOptions: KeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
    // Built from the first value only. Later values from the caller are merged in below, not reset
    // here.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(text = value)) }
    val current = textFieldValueState.value
    val length = current.text.length
    // Keep the cursor at the end if it was at the end of the previous text
    val selection =
        if (length == current.selection.start && length == current.selection.end) {
            // Example: stored text "ab" with the cursor at 2, and the caller now passes "abc",
            // gives a cursor at 3. A cursor at 1 would stay at 1.
            TextRange(value.length, value.length)
        } else {
            textFieldValueState.value.selection
        }
    // The caller's text always replaces the stored text, so outside changes appear even without
    // typing.
    val textFieldValue = textFieldValueState.value.copy(text = value, selection = selection)
    val textStyle = ThemeAccess.typography.regularBody.copy(color = ThemeAccess.colors.inputText)
    // Only a maxLines of exactly 1 makes the field single-line.
    val singleLine = maxLines == 1
    // Every change, including cursor moves, is stored so the selection survives recomposition. The
    // caller is told only when the text itself differs.
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            textFieldValueState.value = newValue
            if (value != newValue.text) {
                onValueChange(newValue.text)
            }
        },
        modifier = modifier
            .border(border, RoundedCornerShape(Dimens.inputCornerRadius))
            .background(Color.White)
            .padding(contentPadding),
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLines,
        cursorBrush = SolidColor(ThemeAccess.colors.primary),
        decorationBox = { innerTextField ->
            decorationBox(innerTextField)
        }
    )
}
