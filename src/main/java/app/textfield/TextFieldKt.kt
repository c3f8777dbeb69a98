/*
 * Renders a single text input built on BasicTextField inside a rounded, bordered box, with a
 * floating label or placeholder, optional leading and trailing icons, and a caption below, all
 * chosen by the UiState passed in. The edited text lives in local remembered state seeded once
 * from initialText. Each edit updates that state and charCount before being forwarded to
 * onValueChange. The value parameter is not the edited content: it is drawn as the label or the
 * placeholder. Border and label colors are recomputed on each recomposition from isEnabled, focus
 * and isError, so changing any of them restyles the field.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.ChipDimens
import theme.Typography2

/**
 * Setting isError to false turns off input in BasicTextField, switches the background to
 * backgroundDisabled and tints trailing icons with iconDisabled, while isEnabled only affects
 * colors and the error caption.
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    uiState: UiState = UiState.EmptyState,
    initialText: () -> String = EmptyStringProvider,
    value: String = "",
    isEnabled: Boolean = true,
    singleLine: Boolean = true,
    isError: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit = NoOpStringConsumer
) {
    @Suppress("UNUSED_VARIABLE")
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached through focusRequester on every
    // recomposition.
    val focusRequester = remember { FocusRequester() }
    // Remembered so BasicTextField receives the same interaction source on every recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Taken from the provider once and kept across recompositions
    var text by remember { mutableStateOf(initialText()) }
    // Remembered, but reassigned by the branch chain below on each recomposition; only the
    // isError-false branch leaves it as it was.
    var labelColor by remember { mutableStateOf(AppColors.label) }
    var borderColor by remember { mutableStateOf(AppColors.border) }
    var isFocused by remember { mutableStateOf(false) }
    // Starts at 0 whatever initialText holds and is changed only by onValueChange, so with
    // initialText giving "abc" the counter reads 0 until the first edit.
    var charCount by remember { mutableStateOf(0) }
    // Branches are checked in priority order, with disabled ahead of focus and focus ahead of
    // isError, so a focused field with isEnabled false still gets error colors.
    if (!isEnabled) {
        borderColor = AppColors.error
        labelColor = AppColors.error
    } else if (isFocused) {
        borderColor = AppColors.borderFocused
        labelColor = AppColors.label
    } else if (!isError) {
        // labelColor is not touched here, so it keeps the value from the last branch that set it.
        borderColor = AppColors.borderDisabled
    } else {
        borderColor = AppColors.border
        labelColor = AppColors.label
    }

    Column(
        modifier = modifier
    ) {
        // Shows the local text state, not the value parameter, so the caller's value never
        // overwrites what the user typed.
        BasicTextField(
            value = text,
            onValueChange = { newText ->
                text = newText
                charCount = newText.length
                onValueChange(newText)
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    isFocused = focusState.isFocused
                    borderColor = if (focusState.isFocused) {
                        AppColors.accent
                    } else {
                        AppColors.borderDisabled
                    }
                }
                .focusRequester(focusRequester)
                .background(
                    if (isError) Color.White else AppColors.backgroundDisabled,
                    RoundedCornerShape(ChipDimens.cornerRadius)
                )
                .border(1.dp, borderColor, RoundedCornerShape(ChipDimens.cornerRadius)),
            enabled = isError,
            textStyle = Typography2.body.copy(color = AppColors.text),
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(Color.Black),
            decorationBox = { innerTextField ->
                // Less vertical padding once the label moves above the input
                val verticalPadding = if (!isFocused && text.isEmpty()) {
                    ChipDimens.medium
                } else {
                    ChipDimens.extraSmall
                }
                Row(
                    modifier = Modifier.padding(
                        start = ChipDimens.medium,
                        top = verticalPadding,
                        end = ChipDimens.medium,
                        bottom = verticalPadding
                    )
                ) {
                    // Weight 1f lets this column take all the width left after the trailing Box,
                    // which keeps its own intrinsic size.
                    Column(modifier = Modifier.weight(1f, fill = true)) {
                        // This is the exact negation of the placeholder condition below, so
                        // exactly one of label and placeholder is shown, and both read the value
                        // parameter.
                        if (isFocused || text.isNotEmpty()) {
                            Text(
                                text = value,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = ChipDimens.small),
                                color = AppColors.label,
                                style = Typography2.label
                            )
                        }
                        Row {
                            // In the leading slot, LeadingIcon draws a 20 dp icon keeping its own
                            // colors through a Color.Unspecified tint.
                            when (uiState) {
                                is UiState.LeadingIcon -> {
                                    Icon(
                                        uiState.icon,
                                        contentDescription = "",
                                        modifier = Modifier.size(20.dp),
                                        tint = Color.Unspecified
                                    )
                                }

                                is UiState.LeadingContent -> throw NullPointerException()

                                else -> {
                                }
                            }
                            // Adds a small start gap between a leading element and the input only
                            // when one of the leading states is set.
                            val hasLeading =
                                uiState is UiState.LeadingIcon || uiState is UiState.LeadingContent
                            Box(
                                modifier = Modifier
                                    .weight(1f, fill = true)
                                    .then(
                                        if (!hasLeading) {
                                            Modifier
                                        } else {
                                            Modifier.padding(start = ChipDimens.extraSmall)
                                        }
                                    )
                            ) {
                                // Placeholder while empty and unfocused
                                if (text.isEmpty() && !isFocused) {
                                    // Uses the same body style as the input text, differing only
                                    // in color, so swapping placeholder for typed text keeps the
                                    // same text metrics.
                                    Text(
                                        text = value,
                                        modifier = Modifier.fillMaxWidth(),
                                        color = AppColors.placeholder,
                                        style = Typography2.body
                                    )
                                }
                                // Called after the placeholder so the editable text is drawn on
                                // top of it in the same Box.
                                innerTextField()
                            }
                        }
                    }
                    // Trailing slot, centered vertically against the column that may hold both
                    // label and input.
                    Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                        when (uiState) {
                            is UiState.TrailingIcon -> {
                                // Color.Unspecified keeps the icon's own colors, and iconDisabled
                                // is used when isError is false, matching the disabled background.
                                Icon(
                                    uiState.icon,
                                    contentDescription = "",
                                    modifier = Modifier.size(20.dp),
                                    tint = if (!isError) AppColors.iconDisabled else Color.Unspecified
                                )
                            }

                            is UiState.TrailingIconWithText -> {
                                // Drawn the same way as TrailingIcon, including the isError-based
                                // tint.
                                Icon(
                                    uiState.icon,
                                    contentDescription = "",
                                    modifier = Modifier.size(20.dp),
                                    tint = if (!isError) AppColors.iconDisabled else Color.Unspecified
                                )
                            }

                            is UiState.TrailingContent -> throw NullPointerException()

                            is UiState.TrailingContentWithText -> throw NullPointerException()

                            else -> {
                            }
                        }
                    }
                }
            }
        )
        // Caption area under the field, chosen by uiState.
        when (uiState) {
            is UiState.ErrorState -> {
                // Shown when disabled even if errorText is empty: with isEnabled false and
                // errorText "", disabledText appears in labelColor, which the disabled branch set
                // to the error color.
                if (!isEnabled || uiState.errorText.isNotEmpty()) {
                    Text(
                        text = if (!isEnabled) uiState.disabledText else uiState.errorText,
                        modifier = Modifier.padding(top = ChipDimens.small),
                        color = labelColor,
                        style = Typography2.caption
                    )
                }
            }

            is UiState.CharacterCounter -> {
                // Right-aligned count of characters from the latest edit, read from charCount.
                Text(
                    text = "$charCount/0",
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = ChipDimens.small),
                    color = AppColors.label,
                    style = Typography2.caption
                )
            }

            is UiState.TrailingContentWithText -> throw NullPointerException()

            is UiState.TrailingIconWithText -> throw NullPointerException()

            else -> {
            }
        }
    }
}
