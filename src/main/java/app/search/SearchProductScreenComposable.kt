/*
 * Composable entry point that passes its modifier and both view models straight to
 * SearchProductContent, with no state or layout of its own.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.search.view.presentation.SearchProductContent
import com.fendavel.shop.feature.search.view.presentation.SearchProductViewModel

@Composable
fun SearchProductScreenComposable(
    modifier: Modifier,
    viewModel: SearchProductViewModel,
    controller: SearchFilterViewModel
) {
	SearchProductContent(modifier, viewModel, controller)
}
