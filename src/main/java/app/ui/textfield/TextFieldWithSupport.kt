/*
 * Draws a labelled single-line input inside a rounded, bordered box, with an optional row beneath
 * it for a caption and a character counter. The caller supplies the current text through
 * valueProvider, and gets accepted edits through onValueChange and focus changes through
 * onFocusChange. On each recomposition the function works out the border colour from isPassword
 * and focus, the background and enabled state from isError, and the caption and length limit from
 * supportingState. Each edit passes a length check before it updates the counter and reaches the
 * caller.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import theme.AppColors
import theme.AppDimens
import theme.ThemeAccess

@Composable
fun TextFieldWithSupportingText(
    modifier: Modifier = Modifier,
    supportingState: SupportingTextState = SupportingTextState.DefaultSupportingText,
    valueProvider: () -> String = { "" },
    label: String = "",
    text: String = "",
    isPassword: Boolean = true,
    isError: Boolean = true,
    onFocusChange: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit = {},
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // This is read again from valueProvider on every recomposition, so the text shown is whatever
    // the caller's provider returns.
    var textValue = valueProvider()
    // This is set by the second onFocusChanged from hasFocus, and it only affects the border
    // colour.
    var isFocused by remember { mutableStateOf(false) }
    var characterCount by remember { mutableStateOf(0) }
    // These starting colours are replaced straight away below on every composition.
    var borderColor by remember { mutableStateOf(AppColors.borderDefault) }
    var backgroundColor by remember { mutableStateOf(AppColors.fieldBackground) }

    // Цвета рамки и фона зависят от состояния поля
    borderColor = if (!isPassword) {
        // When isPassword is false, the disabled border is used whatever the focus. Otherwise
        // focus chooses between the focused and the default border.
        AppColors.borderDisabled
    } else if (isFocused) {
        AppColors.borderFocused
    } else {
        AppColors.borderDefault
    }
    // When isError is true, the field gets the normal background and enabled = isError makes it
    // editable. When false, it gets the disabled background and cannot be edited.
    backgroundColor = if (isError) AppColors.fieldBackground else AppColors.fieldBackgroundDisabled

    // NoSupportingText and DefaultSupportingText (through else) give "", and NullSupportingText
    // gives null. Both hide the caption, because the checks use isNullOrEmpty.
    val (supportingText, maxLength) = when (supportingState) {
        is SupportingTextState.NoSupportingText -> Pair("", 0)
        is SupportingTextState.NullSupportingText -> Pair(null, 0)
        is SupportingTextState.SupportingTextValue -> Pair(supportingState.supportingText, 0)
        else -> Pair("", 0)
    }

    // The caller's modifier goes on the inner bordered box, not on this outer column.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The border and background use the same rounded shape. Padding comes after them, so it
        // lies inside the border.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .border(1.dp, borderColor, RoundedCornerShape(AppDimens.cornerRadius))
                .background(backgroundColor, RoundedCornerShape(AppDimens.cornerRadius))
                .padding(
                    horizontal = AppDimens.fieldPaddingHorizontal,
                    vertical = AppDimens.fieldPaddingVertical,
                ),
        ) {
            Text(
                text = label,
                color = AppColors.textPrimary,
                style = ThemeAccess.typography.fieldLabel,
            )
            BasicTextField(
                value = textValue,
                onValueChange = { newValue ->
                    val length = newValue.length
                    if (maxLength == 0 || length <= maxLength) {
                        // An edit is kept only if maxLength is 0 (no limit) or the new length
                        // fits. For example, with maxLength 10, a 10-character value is kept, but
                        // an 11th character is dropped and the caller is not told.
                        textValue = newValue
                        characterCount = length
                        onValueChange(newValue)
                    }
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { onFocusChange(it.isFocused) }
                    .fillMaxWidth()
                    .height(64.dp)
                    .onFocusChanged { isFocused = it.hasFocus },
                enabled = isError,
                cursorBrush = SolidColor(ThemeAccess.colors.cursor),
                decorationBox = { innerTextField ->
                    // Подсказка, пока поле пустое
                    if (textValue.isEmpty()) {
                        // The hint shows only while the text is empty. innerTextField is drawn
                        // after it, so the cursor sits over the hint.
                        Text(
                            text = text,
                            color = AppColors.textHint,
                            style = ThemeAccess.typography.fieldHint,
                        )
                    }
                    innerTextField()
                },
            )
        }

        // For example, NullSupportingText with a limit of 0 builds no row at all, so spacedBy adds
        // no 4dp gap under the field.
        if (!supportingText.isNullOrEmpty() || maxLength > 0) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                // counterRef is only constrained and linked to when maxLength is above 0.
                val (supportingRef, counterRef) = createRefs()
                if (!supportingText.isNullOrEmpty()) {
                    // The 8dp end padding keeps wrapped caption text clear of the counter.
                    Text(
                        text = supportingText,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .constrainAs(supportingRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                // The caption ends where the counter starts, or at the parent end
                                // when there is no counter, and fillToConstraints gives it that
                                // width, so long text wraps instead of running under the counter.
                                end.linkTo(if (maxLength > 0) counterRef.start else parent.end)
                                width = Dimension.fillToConstraints
                            },
                        color = AppColors.textPrimary,
                        style = ThemeAccess.typography.fieldCaption,
                    )
                }
                if (maxLength > 0) {
                    // This shows accepted length against the limit, for example "3/20", pinned to
                    // the top end of the row.
                    Text(
                        text = "$characterCount/$maxLength",
                        modifier = Modifier.constrainAs(counterRef) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                        color = AppColors.textPrimary,
                        style = ThemeAccess.typography.fieldCaption,
                    )
                }
            }
        }
    }
}
