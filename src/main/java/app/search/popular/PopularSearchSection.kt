/*
 * Shows a titled keyword section with an action chip beside the title. While loading it draws rows
 * of placeholder pills, otherwise the keyword chips. RecentSearches feeds it from the view model's
 * recent-search state: it wraps each stored string in a KeywordModel and turns the action chip
 * into a call that deletes every keyword shown. ResultsState lays out the placeholders in a
 * wrapping FlowRow.
 */
package app.search.popular

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.fendavel.shop.feature.search.view.presentation.SearchProductViewModel
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chip.Chip
import com.fendavel.shop.R
import com.fendavel.shop.data.search.popular.model.KeywordModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.google.accompanist.flowlayout.FlowRow
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.Dp
import theme.ThemeColors
import theme.Typography2

@Composable
fun PopularSearch(
    modifier: Modifier = Modifier,
    showLoading: Boolean = false,
    keywords: ImmutableList<KeywordModel> = persistentListOf(),
    onKeywordClick: (KeywordModel) -> Unit = {},
    onRefresh: () -> Unit = {},
    title: String = stringResource(id = R.string.title_popular_search),
    action: String = stringResource(id = R.string.title_refresh),
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = ThemeColors.titleText,
                style = Typography2.boldBody2
            )
            Chip(
                label = action,
                onClick = onRefresh
            )
        }
        // showLoading wins over the data: while it is true, keywords are not drawn even when the
        // list is non-empty.
        if (showLoading) {
            // Eight 80 by 32 dp pills, rounded by 16 dp (half their height), sit 8 dp apart with
            // 16 dp between wrapped lines, under a 16 dp top gap.
            ResultsState(
                Modifier.padding(top = 16.dp),
                Modifier
                    .width(80.dp)
                    .height(32.dp)
                    .background(ThemeColors.loadingPlaceholder, RoundedCornerShape(16.dp)),
                8,
                8,
                16.dp
            )
        } else {
            KeywordChips(
                modifier = Modifier.padding(top = 8.dp),
                models = keywords,
                onClick = onKeywordClick
            )
        }
    }
}

/**
 * The customer's recent keywords under the backend's title, fetched when the section shows until the backend answered
 * (a search then puts its keyword first at once), with a chip that deletes them all; nothing while there are none.
 */
@Composable
fun RecentSearches(viewModel: SearchProductViewModel = koinViewModel(), onKeywordClick: (String) -> Unit) {
    // The `by` delegate reads the StateFlow's current value, so every new state recomposes this
    // section.
    val recent by viewModel.recentSearchState.collectAsState()
    // LaunchedEffect(Unit) runs once each time the section enters composition, and the empty-title
    // test skips the fetch when the state already holds an answer.
    LaunchedEffect(Unit) { if (recent.sectionTitle.isEmpty()) viewModel.fetchRecentSearch() }
    if (recent.keywords.isNotEmpty()) PopularSearch(
        keywords = recent.keywords.map(::KeywordModel).toImmutableList(),
        onKeywordClick = { onKeywordClick(it.keyword) },
        onRefresh = { viewModel.deleteRecentSearch(recent.keywords) },
        title = recent.sectionTitle,
        action = stringResource(id = R.string.action_clear_recent_search),
    )
}

/** [count] copies of [itemModifier]'s placeholder box, wrapped into rows [spacing] dp apart and [lineSpacing] between rows. */
@Composable
private fun ResultsState(modifier: Modifier, itemModifier: Modifier, count: Int, spacing: Int, lineSpacing: Dp) {
    // spacing arrives as an Int and is converted to dp here, while lineSpacing is already a Dp.
    FlowRow(modifier = modifier, mainAxisSpacing = spacing.dp, crossAxisSpacing = lineSpacing) {
        repeat(count) { Box(itemModifier) }
    }
}
