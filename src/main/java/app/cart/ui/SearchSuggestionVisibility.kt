package app.cart.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.display.toImmutableList
import app.search.autocomplete.AutocompleteBarStateful
import com.fendavel.shop.feature.search.view.presentation.SuggestionState

@Composable
fun AnimatedVisibilityScope.SearchSuggestionVisibility(
    suggestionState: SuggestionState,
    queryState: MutableState<String>,
    onQueryChange: (String) -> Unit
){
    // Any other SuggestionState renders nothing.
    if (suggestionState is SuggestionState.Suggestions) {
        // The bar shows the keyword carried by the suggestions, not queryState.
        AutocompleteBarStateful(
            queryState = suggestionState.keyword,
            queryChange = remember(queryState, onQueryChange) {
                SearchQueryUpdater(
                    queryState = queryState,
                    onQueryChange = onQueryChange
                )
            },
            suggestions = suggestionState.items.toImmutableList()
        )
    }
}
