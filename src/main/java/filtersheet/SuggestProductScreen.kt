/*
 * Renders a product suggestion form inside AstroTheme: a header with a title and close button, a
 * highlighted description, a single-line text field with its hint, and a submit button. The typed
 * text lives only in a remembered local state, so each keystroke updates it and recomposes the
 * field, the clear icon and the button together. The clear icon and the enabled button both depend
 * on that text being non-empty, and submitting hands the current text to onSubmit. Both callbacks
 * default to no-ops, so the screen can be shown without wiring them.
 */
package filtersheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import button.AppButton
import button.ButtonType
import designsystem.BaseColors
import theme.AstroTheme
import theme.ThemeAccess
import theme.ThemeColors
import theme.ThemeDimens

@Composable
fun SuggestProductScreen(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    onSubmit: (String) -> Unit = {},
) {
    // Held with remember rather than rememberSaveable, so the typed text is dropped when this
    // composable leaves composition or the activity is recreated; it starts empty, which keeps the
    // submit button disabled.
    var textState by remember { mutableStateOf("") }

    AstroTheme {
        // The caller's modifier comes first and the fixed padding is added after it, so a caller
        // can size or position the form but not remove its inner spacing.
        Column(
            modifier =
                modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
        ) {
            // Title and close button share one full-width Box, aligned to its start and end, so a
            // long title can run underneath the button rather than pushing it aside.
            Box(
                modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(id = R.string.suggest_product),
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = ThemeAccess.typography.boldBody2,
                )

                // The 16 dp size bounds the close icon slot, which fills it; tapping calls onClose
                // directly and leaves textState untouched.
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.size(16.dp).align(Alignment.CenterEnd),
                    content = SuggestComposables.closeIconSlot,
                )
            }

            // Highlighted description block with an accent bar on its left
            Row(
                modifier =
                    Modifier
                        .padding(bottom = 26.dp)
                        .clip(RoundedCornerShape(ThemeDimens.cornerRadius))
                        .background(Color(0xFFEDF4FD)),
            ) {
                // A Divider sized 4 by 52 dp serves as the bar, coloured with the theme accent.
                Divider(
                    modifier = Modifier.width(4.dp).height(52.dp),
                    color = ThemeColors.accent,
                )

                Text(
                    text = stringResource(R.string.suggest_product_description),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = ThemeAccess.typography.italicTiny,
                )
            }

            // A controlled field: it shows only textState, and each edit is written back through
            // onValueChange before the next frame displays it, so every edit passes through this
            // state.
            TextField(
                value = textState,
                onValueChange = {
                    textState = it
                },
                modifier = Modifier.fillMaxWidth(1f),
                label = {
                    SuggestComposables.productNameLabelSlot()
                },
                trailingIcon = {
                    if (textState.isNotEmpty()) {
                        // Composed only while text is present, so clearing it removes the icon on
                        // the next recomposition; a tap resets textState to empty, which also
                        // disables the submit button.
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = "clear text",
                            modifier =
                                Modifier
                                    .background(BaseColors.clearIconBackground, RoundedCornerShape(18.dp))
                                    .width(20.dp)
                                    .height(20.dp)
                                    .clickable { textState = "" },
                            tint = Color.White,
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                singleLine = true,
                shape = RoundedCornerShape(8.dp),
                colors =
                    TextFieldDefaults.textFieldColors(
                        focusedIndicatorColor = ThemeColors.accent,
                        unfocusedIndicatorColor = colorResource(R.color.color_mercury_grey),
                        focusedLabelColor = ThemeColors.accent,
                    ),
            )

            // Helper text under the field, whose bottom padding separates it from the button.
            Text(
                text = stringResource(R.string.product_name_subtitle),
                modifier = Modifier.padding(bottom = 24.dp),
                color = ThemeColors.subtitleText,
                style = ThemeAccess.typography.semiboldSmall,
            )

            // Enabled whenever the text has at least one character, including whitespace only: "
            // " enables it and is passed to onSubmit exactly as typed, with no trimming.
            AppButton(
                onClick = {
                    onSubmit(textState)
                },
                type = ButtonType.Primary.Large,
                modifier = Modifier.fillMaxSize(),
                enabled = textState.isNotEmpty(),
                text = stringResource(id = R.string.send_suggestion),
            )
        }
    }
}
