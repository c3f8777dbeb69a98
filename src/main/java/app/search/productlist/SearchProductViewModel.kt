/*
 * Drives a product search screen: text written to queryInput is debounced and deduplicated, then
 * starts an autocomplete lookup and a product query side by side. A newer query cancels the jobs
 * of the older one. Suggestions land in autoCompleteState, and the product paging flow lands in
 * queryState, which productState exposes. Popular keywords and categories load separately on
 * demand, each keeping its last list across loading and failure.
 */
package app.search.productlist

import android.annotation.SuppressLint
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppPreferences
import androidx.paging.PagingData
import app.product.remote.ProductService2
import com.fendavel.shop.data.product.model.ProductDataModel
import app.search2.AutoCompleteSource
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.miscellaneous.model.resultToConfigDataModel
import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.popular.contract.PopularKeywordRepository

@SuppressLint("MutableCollectionMutableState")
class SearchProductViewModel(
    private val popularRepository: PopularKeywordRepository,
    private val autoCompleteRepository: AutoCompleteSource,
    private val productRepository: ProductService2,
    private val preference: AppPreferences,
) : ViewModel() {

    /**
     * Raw search text; the init pipeline reacts only after 500 ms pass with no new value, and
     * ignores a value equal to the last one handled.
     */
    val queryInput = MutableStateFlow("")

    val keywordsState =
        mutableStateOf<KeywordState>(KeywordState.Success())
    val categoriesState =
        mutableStateOf<CategoryState>(CategoryState.Loading())
    val autoCompleteState =
        mutableStateOf<AutoCompleteState>(AutoCompleteState.Idle)

    val autoCompleteSuggestions by mutableStateOf(
        mutableListOf(AutoCompleteData(null, null, null, null))
    )

    /**
     * Reads the stored guest mode config and maps it; the search pipeline uses its locationId for
     * both the suggestion and product requests.
     */
    fun loadGuestModeConfig(): GuestModeConfigDataModel {
        return preference.getObject( GuestModeConfigDataModel::class.java, "guest_mode_config").resultToConfigDataModel()
    }

    /**
     * Holds a flow of paging data, not the data itself; the empty flow { } emits nothing, which is
     * what observers get before any query and after a blank one.
     */
    var queryState: MutableStateFlow<Flow<PagingData<ProductDataModel>>> = MutableStateFlow(flow { })
    private var suggestionJob: Job? = null
    private var productJob: Job? = null
    /**
     * Same MutableStateFlow instance as queryState, so each assignment to queryState is seen
     * through productState.
     */
    val productState = queryState
    init {
        // Debounced query: empty input clears the product flow, otherwise autocomplete and products are fetched
        queryInput.debounce(500).distinctUntilChanged().onEach { query ->
            suggestionJob?.cancel()
            productJob?.cancel()
            // Only the product flow is reset on blank input; autoCompleteState keeps whatever
            // value it last held.
            if (query.isEmpty()){
                queryState.value = flow { }
                return@onEach
            }
            // The config is read once here for the product request, while the suggestion coroutine
            // reads it again on its own.
            val mConfig = loadGuestModeConfig()

            suggestionJob = viewModelScope.launch {
                autoCompleteRepository.fetchSuggestions(
                    query,
                    loadGuestModeConfig().locationId
                ).onSuccess {
                    // A successful but empty result becomes Empty carrying the keyword, so the
                    // screen can tell "no matches for this query" apart from Idle.
                    if(it.isEmpty()) {
                        autoCompleteState.value = AutoCompleteState.Empty(query)
                    } else {
                        autoCompleteState.value = AutoCompleteState.Success(it, query)
                    }
                }.onFailure {
                    // A failure with a null message is stored as an empty string.
                    autoCompleteState.value = AutoCompleteState.Fail(it.message ?: "")

                }
            }
            productJob = viewModelScope.launch {
                // This coroutine only assigns the returned flow; collecting it happens wherever
                // productState is observed.
                queryState.value = productRepository.observeProductsByFilter(0, 20, null, mConfig.locationId, query, "", emptyMap())
            }

        }.launchIn(viewModelScope)


    }

    fun fetchPopularKeyword() {
        viewModelScope.launch {
            // Loading reuses the current list, so keywords already shown stay visible while the
            // request runs.
            keywordsState.value = KeywordState.Loading(keywordsState.value.list)
            popularRepository.fetchPopularKeywordList().onSuccess { model ->
                keywordsState.value = KeywordState.Success(model.data)
            }.onFailure {
                // On failure the previous list is kept, not cleared; for example, ten shown
                // keywords stay listed under the Failed state.
                keywordsState.value = KeywordState.Failed(keywordsState.value.list)
            }
        }
    }

    fun fetchPopularCategory() {
        viewModelScope.launch {
            // Same keep-last-list pattern as keywords; since categoriesState starts as Loading
            // with an empty list, the first call keeps that empty list.
            categoriesState.value = CategoryState.Loading(categoriesState.value.list)
            popularRepository.fetchPopularCategoryList()
                .onSuccess { model ->
                    categoriesState.value = CategoryState.Success(model.data)
                }
                .onFailure {
                    categoriesState.value = CategoryState.Failed(categoriesState.value.list)

                }
        }
    }

}
