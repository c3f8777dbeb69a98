/*
 * Builds the search screen in Compose: a guest-mode banner at the bottom, a search bar, and below
 * it either popular keywords and categories or autocomplete suggestions plus paged product
 * results. SearchScreenWithGuestMode keeps the typed text as local state and routes every user
 * action into one onEvent callback as a SearchEvent. The two helper composables only forward their
 * lambdas to child composables. Which body is shown depends solely on whether that local text is
 * empty. Every callback parameter defaults to one of the do-nothing objects, so callers may omit
 * any of them.
 */
package app.search.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.autocomplete.AutoCompleteList
import com.fendavel.shop.R
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData
import com.fendavel.shop.data.search.popular.model.CategoryModel
import com.fendavel.shop.data.search.popular.model.KeywordModel
import app.ui.grid.SearchResultContent
import product.ui.model.ProductUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.flowOf
import app.banner.GuestModeBanner
import alerts.SearchAppBar

/**
 * Puts the popular-keywords block, a category header, then either one preview item or one row per
 * category into a single lazy list; clicks and index changes leave only through the given lambdas.
 */
@Composable
fun KeywordAndCategoryList(
    modifier: Modifier = Modifier,
    showAll: Boolean = false,
    keywords: ImmutableList<KeywordModel> = persistentListOf(),
    onKeywordClick: (KeywordModel) -> Unit = DefaultKeywordClickHandler,
    onItemRemove: (Int) -> Unit = NoOpIntConsumer,
    flags: Boolean = false,
    categories: ImmutableList<CategoryModel> = persistentListOf(),
    onCategoryIndexChange: (Int) -> Unit = NoOpIndexConsumer,
    onCategoryClick: (CategoryModel) -> Unit = DefaultCategoryClickHandler
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
    ) {
        // PopularKeywordsItem yields content that is invoked with the lazy item scope, so it
        // renders inside this list item.
        item {
            PopularKeywordsItem(
                showAll = showAll,
                keywords = keywords,
                onItemRemove = onItemRemove,
                onKeywordClick = onKeywordClick
            )(this)
        }
        item {
            PopularCategoryHeader(onCategoryIndexChange = onCategoryIndexChange)
        }
        // When flags is true, the category rows are replaced by one item from
        // PopularSearchPreviews and categories is not read.
        if (flags) {
            item(content = PopularSearchPreviews.itemContent)
        } else {
            // One lazy row per category, each built by invoking CategoryItems with the item scope
            // and that row's index; three categories give indices 0, 1 and 2, and an empty list
            // gives no rows.
            items(count = categories.size) { CategoryItems(categories, onCategoryClick)(this, it) }
        }
    }
}

/**
 * Passes everything through to SearchResultContent; the default products collects a flow holding
 * only empty PagingData, so without an argument the results start empty.
 */
@Composable
fun SearchInputField(
    modifier: Modifier = Modifier,
    query: String = "",
    products: LazyPagingItems<ProductUiModel> = flowOf(PagingData.empty<ProductUiModel>()).collectAsLazyPagingItems(),
    onRetry: () -> Unit = NoOpAction,
    onPageIndexChange: (Int) -> Unit = NoOpPageIndexConsumer,
    onDismiss: () -> Unit = NoOpDismissAction,
    onSubmit: () -> Unit = NoOpSubmitAction
) {
    SearchResultContent(
        query = query,
        products = products,
        onRetry = onRetry,
        onPageIndexChange = onPageIndexChange,
        onDismiss = onDismiss,
        onSubmit = onSubmit
    )
}

/**
 * The Scaffold content lambda ignores its padding parameter, and this annotation keeps lint from
 * reporting that.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SearchScreenWithGuestMode(
    modifier: Modifier = Modifier,
    query: String = "",
    showAll: Boolean = false,
    keywords: ImmutableList<KeywordModel> = persistentListOf(),
    flags: Boolean = false,
    categories: ImmutableList<CategoryModel> = persistentListOf(),
    autoCompleteData: ImmutableList<AutoCompleteData> = persistentListOf(),
    products: LazyPagingItems<ProductUiModel> = flowOf(PagingData.empty<ProductUiModel>()).collectAsLazyPagingItems(),
    model: GuestModeConfigDataModel = GuestModeConfigDataModel(),
    onEvent: (SearchEvent) -> Unit = NoOpGuestModeConsumer
) {
    // The banner takes its icon and text from model and reports a tap as OnGuestModeClick.
    Scaffold(
        bottomBar = {
            GuestModeBanner(
                icon = model.iconRegistration,
                text = model.textRegistration,
                onClick = { onEvent(SearchEvent.OnGuestModeClick) }
            )
        }
    ) {
        Column {
            // query only seeds this state: remember has no key, so a different query argument
            // after the first composition does not change the field.
            var searchQuery by remember { mutableStateOf(query) }
            // Each keystroke writes searchQuery before sending OnSearchValueChanged, so the
            // content below switches branches on the next recomposition whether or not the caller
            // passes query back.
            SearchAppBar(
                value = searchQuery,
                hint = stringResource(R.string.search_product_here_text),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                cancelText = stringResource(R.string.search_cancel_text),
                onValueChange = { text: String ->
                    searchQuery = text
                    onEvent(SearchEvent.OnSearchValueChanged(text))
                },
                onCancel = { onEvent(SearchEvent.OnCancelClick) }
            )
            // Popular keywords and categories while nothing is typed, suggestions and results otherwise
            if (searchQuery.isEmpty()) {
                // Each callback wraps its argument in the matching SearchEvent; removing the
                // keyword at index 2 sends OnKeywordRemove(2).
                KeywordAndCategoryList(
                    showAll = showAll,
                    keywords = keywords,
                    onKeywordClick = { keyword ->
                        onEvent(SearchEvent.OnKeywordClick(keyword))
                    },
                    onItemRemove = { index -> onEvent(SearchEvent.OnKeywordRemove(index)) },
                    flags = flags,
                    categories = categories,
                    onCategoryIndexChange = { index -> onEvent(SearchEvent.OnCategoryIndexChange(index)) },
                    onCategoryClick = { category -> onEvent(SearchEvent.OnCategoryClick(category)) }
                )
            } else {
                // Suggestions and product results share the Column with suggestions first, and
                // both get the local text rather than the query parameter.
                AutoCompleteList(
                    query = searchQuery,
                    onItemClick = { suggestion ->
                        onEvent(SearchEvent.OnAutoCompleteClick(suggestion))
                    },
                    autoCompleteData = autoCompleteData
                )
                // Retry, paging, dismiss and submit map to their SearchEvent values, and the page
                // index is forwarded unchanged.
                SearchInputField(
                    query = searchQuery,
                    products = products,
                    onRetry = { onEvent(SearchEvent.OnRetryClick) },
                    onPageIndexChange = { index -> onEvent(SearchEvent.OnPageIndexChange(index)) },
                    onDismiss = { onEvent(SearchEvent.OnDismiss) },
                    onSubmit = { onEvent(SearchEvent.OnSubmit) }
                )
            }
        }
    }
}
