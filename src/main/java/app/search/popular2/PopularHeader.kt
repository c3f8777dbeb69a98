/*
 * Draws the popular-category header, with the title on the left and a clickable refresh label at
 * the row's end. The refresh handler defaults to NoOpIntLambda, so a tap does nothing unless the
 * caller passes a handler.
 */
package app.search.popular2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.AppColors
import theme.Typography2

@Composable
fun PopularHeader(
    modifier: Modifier = Modifier.padding(16.dp),
    onRefreshClick: (Int) -> Unit = NoOpIntLambda
) {
    Column(
        modifier = modifier
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width left after the refresh label is measured,
            // which pushes the label to the end.
            Text(
                text = stringResource(R.string.title_popular_category),
                modifier = Modifier.weight(1f),
                color = AppColors.headerText,
                style = Typography2.headerTitle
            )
            // ClickableText passes onRefreshClick the tapped character offset, not an id; the
            // style only swaps actionLabel's color.
            ClickableText(
                text = AnnotatedString(stringResource(R.string.title_refresh)),
                style = Typography2.actionLabel.copy(color = AppColors.actionText),
                onClick = onRefreshClick
            )
        }
    }
}
