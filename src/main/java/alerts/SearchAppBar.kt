/*
 * Draws a search bar row with a text field, a hint laid over it while the query is empty, and a
 * tappable cancel label. The caller owns the query text: edits go out through onQueryChange and
 * show only once the caller passes the new query back in. Clearing the field calls onClose, and
 * tapping the cancel label calls onActionListener.
 */
package alerts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.activitysheet.SearchTextField
import com.fendavel.shop.R
import theme.ChipDimens
import theme.fontFamily
import theme.AppColors
import theme.AppTypography

/**
 * Commonly used search input styling.
 */
@Composable
fun SearchAppBar(
    modifier: Modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth(),
    // text displayed as the search query
    query: String = "",
    // hint text display when query text is empty
    hint: String = stringResource(id = R.string.searchappbar_hint_text),
    cancelText: String = stringResource(id = R.string.searchappbar_cancel_text),
    // handler that triggers when the query text changes
    onQueryChange: (String) -> Unit = {},
    onActionListener: (Int) -> Unit = {},
    onClose: () -> Unit = {},
    enabled: Boolean = false
) {
    // The Box takes weight 1f, so the field stretches over all the width left after the 16dp
    // spacer and the cancel label, which keep their natural size.
    Row(modifier = modifier,verticalAlignment = Alignment.CenterVertically) {
        // the hint text is drawn on top of the text field
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // The value is handed over as a lambda that returns query, and enabled is forwarded as
            // the field's isFocused flag.
            SearchTextField(modifier = Modifier.fillMaxWidth(), value = {

                query
            }, onValueChange = onQueryChange, onClear = onClose,
                isFocused = enabled
            )

            // show the initial hint text when query text is empty
            if (query.isEmpty()) {
                // Visibility depends only on query, so the hint stays until the caller passes back
                // a non-empty query; the 52dp start inset is fixed and does not follow the field's
                // layout.
                Text(
                    text = hint,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 52.dp),
                    style = TextStyle(
                        color = AppColors.textSecondary,
                        fontSize = ChipDimens.fontSize4,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fontFamily,
                        textAlign = TextAlign.Start
                    )
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // ClickableText passes the tapped character offset within cancelText to onClick, and that
        // Int reaches onActionListener unchanged.
        ClickableText(
            text = AnnotatedString(cancelText),
            modifier = Modifier.testTag("btnBatalSearch"),
            style = AppTypography.actionStyle.copy(color = AppColors.actionColor),
            onClick = onActionListener
        )
    }
}
