/*
 * Shows a PIN as a row of separate cells over a hidden single-line text field. The caller owns the
 * text through value, and each edit comes back through onValueChange, which also reports whether
 * the PIN is complete. The decoration box draws exactly pinLength cells. Each cell shows one
 * character of value, or a bullet when masked. Cells at or past the end of value stay blank.
 * Border and background colors come from isError, isFocused and the position of the next empty
 * cell.
 */
package app.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import extensions.fieldBehavior
import extensions.rememberFieldBehavior
import theme.AppColors
import theme.AppDimens
import theme.AppTheme

@Composable
fun PinEntry(
    modifier: Modifier = Modifier,
    pinLength: Int = 6,
    isError: Boolean = false,
    isFocused: Boolean = false,
    value: String = "",
    masked: Boolean = false,
    state: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    onValueChange: (pin: String, complete: Boolean) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The supplied modifier, with the remembered field behavior, goes on the text field itself and
    // not on the cells.
    val fieldModifier = modifier.fieldBehavior(rememberFieldBehavior())
    val cursorBrush = SolidColor(AppTheme.colors.cursor)

    // The field is controlled, so the digits on screen change only when the caller passes a new
    // value; pressing Done clears focus without forcing it to move on.
    BasicTextField(
        value = value,
        onValueChange = remember(pinLength, onValueChange) {
            { text: String ->
                // Input longer than the pin is ignored
                if (text.length <= pinLength) {
                    // For example, with pinLength 6, "12345" reports complete=false and "123456"
                    // reports complete=true. An edit to "1234567" never reaches the caller, so the
                    // old value stays.
                    onValueChange(text, text.length == pinLength)
                }
            }
        },
        modifier = fieldModifier,
        enabled = !isFocused,
        keyboardOptions = state,
        keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus(false)
        }),
        singleLine = true,
        cursorBrush = cursorBrush,
        // One cell is drawn per digit; the inner text field itself is not shown
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    AppDimens.pinCellSpacing,
                    Alignment.CenterHorizontally
                )
            ) {
                // The cell at index value.length is the next one to fill and is marked current,
                // but only when isFocused is false. When value already holds pinLength characters,
                // no cell is current.
                repeat(pinLength) { index ->
                    val isCurrent = !isFocused && value.length == index
                    // For example, with value "12" and pinLength 4, the cells read "1", "2", "",
                    // "". With masked set, they read "•", "•", "", "".
                    val char = when {
                        index == value.length -> ""
                        index >= value.length -> ""
                        masked && value.isNotEmpty() -> "•"
                        else -> value[index].toString()
                    }
                    Column(
                        modifier = Modifier
                            .widthIn(min = 41.dp)
                            .background(
                                if (isFocused) AppTheme.colors.cellBackgroundFocused else AppTheme.colors.cellBackground,
                                RoundedCornerShape(AppDimens.pinCellCornerRadius)
                            )
                            .border(
                                1.dp,
                                when {
                                    // Border priority runs error, then current cell, then focused,
                                    // then default. So an error border hides the current-cell
                                    // highlight.
                                    isError -> AppTheme.colors.cellBorderError
                                    isCurrent -> AppTheme.colors.cellBorderActive
                                    isFocused -> AppTheme.colors.cellBorderFocused
                                    else -> AppTheme.colors.cellBorder
                                },
                                RoundedCornerShape(AppDimens.pinCellCornerRadius)
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The masked style goes on every cell, blank ones included, once masked is
                        // set and value has any characters. Otherwise the digit style is used.
                        if (value.isNotEmpty() && masked) {
                            Text(
                                text = char,
                                modifier = Modifier.padding(AppDimens.pinCellPadding),
                                color = AppColors.pinText,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.pinMasked
                            )
                        } else {
                            Text(
                                text = char,
                                modifier = Modifier.padding(AppDimens.pinCellPadding),
                                color = AppColors.pinText,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.pinDigit
                            )
                        }
                    }
                }
            }
        }
    )
}
