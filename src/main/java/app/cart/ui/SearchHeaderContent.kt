/*
 * Renders the search-results header as a lazy-list item in one of two forms, chosen by whether
 * originalKeyword is blank. The blank form shows a styled search-for label followed by the quoted
 * current keyword. The other form says results are shown for the original keyword and embeds the
 * current keyword as a bordered, clickable inline chip that calls onClick.
 */
package app.cart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fendavel.shop.R
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import theme.AppColors
import theme.AppTheme

class SearchHeaderContent(
    private val resultCount: Int,
    private val originalKeyword: String,
    private val currentKeyword: String,
    private val onClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // isBlank also sends an original keyword made only of spaces to this first branch.
        if (originalKeyword.isBlank()) {
            val boldText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(color = AppColors.baseBlack9)
                ) {
                    append(stringResource(R.string.text_search_for))
                }
                withStyle(style = SpanStyle(color = AppColors.baseBlack5)) {
                    // The spaces and quotes are always appended, so an empty current keyword still
                    // renders as a pair of quotes.
                    append(" \"" + currentKeyword + "\" ")
                }
            }
            // Both branches use the same test tag, so a test finds the header whichever form is
            // shown.
            Text(
                modifier = Modifier
                    .testTag("textSearchFor")
                    .padding(horizontal = 16.dp),
                text = boldText,
                style = AppTheme.textStyles.semiboldLabel
            )
        } else {
            val mainText = buildAnnotatedString {
                append(stringResource(id = R.string.showing_search_result_for))
                append(" ")
                withStyle(style = SpanStyle(color = AppColors.baseBlack5)) {

                    append("\"$originalKeyword\"")
                }
                append(". ")
                append(stringResource(id = R.string.keep_search_for))
                append(" ")
                // This id must equal the key in inlineContent below, because the Text looks up
                // what to draw in the placeholder by that key.
                appendInlineContent(
                    "originalKeyword",
                )
            }

            // The map has one entry, for the current keyword, and shows "?" for an empty keyword as its
            // fallback.
            val inlineContent = mapOf(
                "originalKeyword" to InlineTextContent(
                    Placeholder(100.sp, 17.sp, PlaceholderVerticalAlign.TextCenter)
                ) {
                    // The chip fills a fixed placeholder 100 sp wide and 17 sp high, whatever the
                    // keyword's length. Its 16 dp horizontal padding is taken from inside that box
                    // before the border is drawn.
                    Text(
                        text = currentKeyword.ifEmpty { "?" },
                        style = AppTheme.typography.regularHeadline,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .border(2.dp, AppColors.divider, RoundedCornerShape(2.dp))
                            .clip(RoundedCornerShape(2.dp))
                            .clickable {
                                // clickable comes after clip, so the touch ripple stays inside the
                                // rounded shape.
                                onClick()
                            },
                        color = AppTheme.colors.linkClicked,
                        textAlign = TextAlign.Center
                    )
                }
            )

            // The chip replaces the placeholder in mainText only because inlineContent is passed
            // here.
            Text(
                text = mainText,
                style = AppTheme.typography.italicCaption,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("textSearchFor")
                    .fillMaxWidth(),
                color = AppTheme.colors.baseBlack9,
                inlineContent = inlineContent
            )
        }
    }
}
