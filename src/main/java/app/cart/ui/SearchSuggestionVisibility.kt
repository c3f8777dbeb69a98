/*
 * Composable, used inside an animated visibility scope, that shows the autocomplete bar with the
 * successful state's keyword and its suggestions as an immutable list.
 */
package app.cart.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.toImmutableList
import app.search.autocomplete.AutocompleteBarStateful
import com.fendavel.shop.feature.search.view.presentation.AutoCompleteState

@Composable
fun AnimatedVisibilityScope.SearchSuggestionVisibility(
    suggestionState: AutoCompleteState,
    queryState: MutableState<String>,
    onQueryChange: (String) -> Unit
){
    // Any other autocomplete state renders nothing.
    if (suggestionState is AutoCompleteState.Success) {
        AutocompleteBarStateful(
            keyword = suggestionState.keyword,
            onAutocompleteClick = remember(queryState, onQueryChange) {
                SearchQueryUpdater(
                    queryState = queryState,
                    onQueryChange = onQueryChange
                )
            },
            suggestions = suggestionState.data.toImmutableList()
        )
    }
}
