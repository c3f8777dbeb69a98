/*
 * Draws a tappable search bar row: a back arrow, then a bordered, rounded box showing a search
 * icon and a static hint, with no text input. Both tap targets forward to the single onQueryChange
 * callback through small invoker objects, and the box's invoker sends TextFieldEvent.BlurEvent.
 */
package alerts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import palette.ColorPalette
import com.fendavel.shop.R
import theme.AppFonts
import theme.TextSizes
import theme.ThemeColors

/**
 * The defaults pad 8dp at the start and 16dp at the end; a caller-supplied modifier replaces them
 * entirely.
 */
@Composable
internal fun SearchBar(
    modifier: Modifier = Modifier
        .padding(start = 8.dp, end = 16.dp),
    hint: String = stringResource(R.string.searchappbar_hint_text),
    onQueryChange: (TextFieldEvent) -> Unit = IgnoreEventLambda
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Each click handler is remembered with onQueryChange as its key, so recomposition reuses
        // the same invoker until the caller passes a different callback.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 12.dp)
                .clickable(onClick = remember(onQueryChange) { BackArrowClickInvoker(onQueryChange) }),
            tint = ColorPalette.iconTint

        )


        // weight(1f) gives the box all width left after the arrow and its 12dp padding; clip comes
        // before border and clickable so content and ripple stay inside the 8dp rounded corners.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(36.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(BorderStroke(1.dp, ColorPalette.inputBorder), RoundedCornerShape(8.dp))
                .clickable(onClick = remember(onQueryChange) { SearchCallbackInvoker(onQueryChange) }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_search_grey),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 12.dp)
                    .width(24.dp)
                    .height(24.dp),
                tint = ThemeColors.searchIcon
            )
            // The hint is plain text rather than an editable field, so tapping anywhere in the box
            // only fires the callback.
            Text(
                text = hint,
                modifier = Modifier.padding(start = 10.dp),
                style = TextStyle(
                    color = ColorPalette.searchHint,
                    fontSize = TextSizes.searchHint,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.primary
                )
            )
        }
    }
}
