/*
 * Renders an article's title above its description in a column, the title in the extra-bold
 * caption style and the description through TextLabel.
 */
package app.cart.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dlp.ui.ArticleUiModel
import app.campaign.ui.TextLabel
import theme.Typography2

@Composable
fun ArticleContent(articleData: ArticleUiModel, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(
            text = articleData.title, style = Typography2.extraBoldCaption
        )

        TextLabel(text = articleData.description)
    }
}
