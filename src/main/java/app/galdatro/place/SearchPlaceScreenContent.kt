/*
 * Holds the search-place screen's state, view model, loading flag and event callbacks, and renders
 * PlaceScreen with them when invoked from composition. It adds no logic of its own; every value
 * goes to PlaceScreen in constructor order.
 */
package app.galdatro.place

import welrotra.bottomsheet.PermissionFallbackEvent
import welrotra.bottomsheet.RecipientSheetEvent
import androidx.compose.runtime.Composable
import com.fendavel.shop.feature.galdatro.module.place.PlaceScreen
import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent
import orders.OrderRefresher

class SearchPlaceScreenContent(
    private val uiState: PlaceSearchState,
    private val placeSource: SearchPlaceViewModel,
    private val isLoading: Boolean,
    private val onBackClick: () -> Unit,
    private val onConfirmClick: () -> Unit,
    private val onDismissClick: () -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val onLocationSelected: (PlaceUiEvent, OrderRefresher) -> Unit,
    private val onSuggestionClick: (RecipientSheetEvent) -> Unit,
    private val onItemClick: (PermissionFallbackEvent) -> Unit,
    private val onRetry: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so this order must match PlaceScreen's parameters; swapping
        // two lambdas of the same type, such as onBackClick and onRetry, would still compile but
        // wire the wrong action to the button.
        PlaceScreen(
            uiState,
            placeSource,
            isLoading,
            onBackClick,
            onConfirmClick,
            onDismissClick,
            onQueryChange,
            onLocationSelected,
            onSuggestionClick,
            onItemClick,
            onRetry,
        )
    }
}
