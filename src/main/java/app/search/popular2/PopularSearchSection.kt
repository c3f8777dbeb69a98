/*
 * Draws the popular search block: a header row with a title and a refresh link, then either a
 * placeholder loading indicator or the keyword list. The loading flag alone picks between the two,
 * so keywords are not drawn while loading is true. Taps are only passed on through onKeywordClick
 * and onRefresh.
 */
package app.search.popular2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.layout.showLoadingIndicator
import com.fendavel.shop.R
import com.fendavel.shop.data.search.popular.model.KeywordModel
import app.collections.a_2
import eb0.h
import fx.StringResources
import theme.ThemeColors
import theme.Typography2

object PopularSearchSection {
    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        loading: Boolean = false,
        keywords: a_2<KeywordModel> = h.Y,
        onKeywordClick: (KeywordModel) -> Unit = {},
        onRefresh: (Int) -> Unit = {},
    ) {
        Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the title all width left over after the refresh link, pushing
                // the link to the row's end.
                Text(
                    StringResources.getString(R.string.title_popular_search),
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.textPrimary,
                    style = Typography2.regularHeadline
                )
                // ClickableText reports the character offset that was tapped, so onRefresh
                // receives that offset, for example 0 for a tap on the label's first character,
                // rather than any page or count.
                ClickableText(
                    AnnotatedString(StringResources.getString(R.string.title_refresh)),
                    style = Typography2.regularSubhead.copy(color = ThemeColors.textLink),
                    onClick = onRefresh
                )
            }

            if (loading) {
                // Each placeholder is an 80 by 32dp pill; its 16dp corner radius is half the
                // height, giving fully rounded ends.
                showLoadingIndicator(
                    modifier = Modifier.padding(top = 16.dp),
                    Modifier.width(80.dp).height(32.dp)
                        .background(ThemeColors.placeholder, RoundedCornerShape(16.dp)),
                    8,
                    8,
                    16.dp
                )
            } else {
                PopularKeywords.ShowKeywords(
                    modifier = Modifier.padding(top = 8.dp),
                    keywords = keywords,
                    onKeywordClick = onKeywordClick
                )
            }
        }
    }
}
