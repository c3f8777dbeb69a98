/*
 * Shows the guest-mode product search screen and turns its UI events into view-model updates or
 * navigation. onCreate starts the popular keyword and category requests. The Compose tree then
 * reads the view model's query, paged products, autocomplete, category and keyword states and
 * passes snapshots of them to SearchContent. Typing, keyword clicks and autocomplete clicks all
 * write the shared queryInput flow, while category and product clicks go through PortalNavigator
 * with a Provider handler. Dismiss, close, scan and clear-history events all end in
 * openDestination, which starts a login intent built through PinHost.
 */
package com.fendavel.shop.feature.guest.search

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.guestsearch.CategoryClickHandler
import app.guestsearch.ResultClickHandler
import kotlinx.collections.immutable.toImmutableList
import account.navigation.Provider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pin.PinHost
import portal.PortalNavigator
import app.search.ui.SearchContent
import app.search.ui.SearchEvent
import app.search.productlist.AutoCompleteState
import app.search.productlist.CategoryState
import app.search.productlist.KeywordState
import app.search.productlist.SearchProductViewModel
import theme.AstroTheme
import timber.log.Timber
import app.util2.ActivityUtils

class GuestSearchActivity : ComponentActivity() {
    /**
     * Resolved from Koin on first use and used both for Provider-based click handling and for the
     * PinHost login hand-off.
     */
    private val router: PortalNavigator by inject()

    /**
     * Koin scopes this to the activity as an androidx ViewModel, so it outlives configuration
     * changes even though onCreate runs again.
     */
    val viewModel: SearchProductViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching the lazy delegate creates the view model here, before any fetch or composition
        // reads it.
        viewModel
        intent.getIntExtra("locationId", 0)

        // Both requests run on every onCreate, including after recreation, because
        // savedInstanceState is not checked; View all and voice search can start them again later.
        viewModel.fetchPopularKeyword()
        viewModel.fetchPopularCategory()

        setContent {
            ActivityUtils.setLightStatusBar(this)
            AstroTheme {
                val context = this@GuestSearchActivity
                // One suggestion list kept across recompositions, refilled from the latest autocomplete result
                val autocompleteKeyword = remember {
                    viewModel.autoCompleteSuggestions
                }
                // Collection pauses while the activity is below STARTED, so the query and product
                // paging flow stop updating in the background.
                val query by viewModel.queryInput.collectAsStateWithLifecycle()
                val productsFlow by viewModel.productState.collectAsStateWithLifecycle()
                val autoCompleteState = viewModel.autoCompleteState.value
                // Only a success replaces the list wholesale; for example, a Success with three
                // items followed by any other state still shows those three suggestions.
                if (autoCompleteState is AutoCompleteState.Success) {
                    autocompleteKeyword.clear()
                    autocompleteKeyword.addAll(autoCompleteState.data)
                } else {
                    Timber.d("Nothing match when populate autocomplete response")
                }
                // The loading flag comes from the state type, but the list is read from whatever
                // state is current, so a Loading state still passes on the list it carries.
                val loadingCategory = viewModel.categoriesState.value is CategoryState.Loading
                val popularCategories = viewModel.categoriesState.value.list.toImmutableList()
                val loadingKeyword = viewModel.keywordsState.value is KeywordState.Loading
                val popularKeywords = viewModel.keywordsState.value.list.toImmutableList()

                // Copied into an immutable list so SearchContent gets a snapshot rather than the
                // mutable list refilled above.
                val searchedKeywords = autocompleteKeyword.toImmutableList()
                val products = productsFlow.collectAsLazyPagingItems()
                // Evaluated on each composition; openDestination reads the config again separately
                // at click time.
                val data = viewModel.loadGuestModeConfig()

                SearchContent(
                    query = query,
                    loadingCategory = loadingCategory,
                    popularCategories = popularCategories,
                    loadingKeyword = loadingKeyword,
                    popularKeywords = popularKeywords,
                    autocompleteKeywords = searchedKeywords,
                    products = products,
                    data = data
                ) { event ->
                    when (event) {
                        is SearchEvent.OnSearchBarClick -> onBackPressedDispatcher.onBackPressed()
                        is SearchEvent.OnSearchValueChanged -> viewModel.queryInput.value = event.item
                        is SearchEvent.OnKeywordClick -> {
                            // A popular keyword click replaces the query text, which is the same
                            // queryInput write used for typing and autocomplete picks.
                            viewModel.queryInput.value = event.item.keyword
                        }

                        is SearchEvent.OnVoiceSearchClick -> viewModel.fetchPopularKeyword()

                        is SearchEvent.OnCategoryClick -> {
                            // The router is given the Provider type and a handler that holds this
                            // activity as its context along with the clicked category.
                            router.navigate(
                                Provider::class,
                                CategoryClickHandler(context, event.item)
                            )
                        }

                        is SearchEvent.OnViewAllClick -> viewModel.fetchPopularCategory()

                        is SearchEvent.OnAutoCompleteClick -> {
                            viewModel.queryInput.value = event.item
                        }

                        is SearchEvent.OnProductClick -> {
                            // Products use the same Provider route but pass only the product id to
                            // ResultClickHandler.
                            router.navigate(
                                Provider::class,
                                ResultClickHandler(context, event.productId)
                            )
                        }

                        is SearchEvent.OnDismissClick -> {
                            openDestination()
                        }

                        is SearchEvent.OnScanClick, is SearchEvent.OnClearHistoryClick, SearchEvent.OnCloseClick -> {
                            // Like dismiss, these events don't touch search state here and go
                            // straight to the login hand-off.
                            openDestination()
                        }
                    }
                }
            }
        }
    }

    /**
     * Inside the navigate block for PinHost, pinState builds the login intent for this activity,
     * and that intent is then started.
     */
    fun openDestination() {
        // Read before navigating, so the extra reflects the guest-mode config at the moment of the
        // click and is forwarded as remove_guest_button.
        val isGuestMode = viewModel.loadGuestModeConfig().isGuestMode
        router.navigate(PinHost::class) {
            val intent = pinState.loginIntent(this@GuestSearchActivity)
                .putExtra("remove_guest_button", isGuestMode)
            startActivity(intent)
        }
    }
}
