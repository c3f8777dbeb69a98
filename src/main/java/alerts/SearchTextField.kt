/*
 * Renders a controlled text field with a hint drawn over it while empty, both centred in a Box.
 * The displayed value always comes from the text parameter, so the caller owns the state and must
 * feed edits back.
 */
package alerts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.BasicTextField
import app.limits.Limits
import palette.ColorPalette
import com.fendavel.shop.R
import theme.AppFonts

@Composable
internal fun SearchTextField(
    modifier: Modifier = Modifier,
    text: String = "",
    hint: String = stringResource(R.string.searchappbar_hint_text),
    onValueChange: (String) -> Unit = StringIgnoreListener

) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Typed input goes to onValueChange and appears only once the caller recomposes with the
        // new text; with the default no-op listener the field never changes.
        BasicTextField(
            modifier = Modifier.fillMaxWidth(1f),
            value = text,
            onValueChange = onValueChange,
        )

        // The hint is only shown while nothing has been typed.
        if (text.isEmpty()) {
            // Composed after the field, the hint is drawn on top of it in the Box.
            Text(
                text = hint,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                style = TextStyle(
                    color = ColorPalette.inputHint,
                    fontSize = Limits.SMALL_LIMIT,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.primary
                ),
            )
        }


    }
}
