/*
 * Composables that drive a category filter bottom sheet and show one-off messages, all reading
 * ProductCategoryViewModel. CategoryScreen observes the selected-category state and, while it
 * exists, builds a sheet whose list and filter view models are resolved per category id. Sheet
 * events go back to those view models: toggles, sort changes and close. EditCartToast and
 * ShowStatusMessage watch view model results and pass their text to MessageOverlay, then clear
 * their own state so the same result is not shown again.
 */
package app.category.selection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.filter.FilterViewModel
import app.activitysheet.ModalBottomSheetWrapper
import app.productcategory.async.FavoriteState
import app.productcategory.async.ProductCategoryViewModel
import app.productcategory.async.ProductSubCategoryViewModel
import app.productcategory.async.PutFavoriteResult
import categoryfilter.CategoryFilterSheet
import com.fendavel.shop.feature.product.wishlist.view.AddToCartResult as EditCartState
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.koinViewModel
import app.message.MessageOverlay
import util.orZero

@Composable
fun CategoryScreen(
    modifier: Modifier = Modifier,
    viewModel: ProductCategoryViewModel = koinViewModel(),
    selectionEnabled: Boolean = false
) {
    // Until the LiveData emits, the state is null, so no sheet is composed at all.
    val bottomSheetState by viewModel
        .selectedCategoryLiveData
        .observeAsState()

    // Once a state exists, shouldShow decides visibility; a dismiss clears the selection through
    // selectCategory(null, false).
    bottomSheetState?.let { state ->

        ModalBottomSheetWrapper (
            show = state.shouldShow,
            onDismiss = {
                viewModel.selectCategory(null, false)
            },
            contentUI = {

                // Both view models are scoped to the store owner of the selected category
                val listViewModel: ProductSubCategoryViewModel = koinViewModel(
                    owner = viewModel.getStoreOwnerFor(state.categoryId.orZero())
                )
                val productViewModel: FilterViewModel = koinViewModel(
                    owner = viewModel.getStoreOwnerFor(state.categoryId.orZero())
                )
                val uiState by productViewModel.uiState.collectAsStateWithLifecycle()
                // The sheet's sorts and filters are the category's search attributes.
                val density = LocalDensity.current.density
                LaunchedEffect(state.categoryId) { productViewModel.getSearchAttribute(state.categoryId.orZero(), density) }
                val subCategoriesState by listViewModel.subCategoryLiveData.collectAsStateWithLifecycle()

                val categoryDataModel = subCategoriesState.selectedCategory
                val filterItems = (state.subCategoryList ?: emptyList()).toImmutableList()

                CategoryFilterSheet(
                    modifier = modifier,
                    filterState = uiState,
                    categoryDataModel = categoryDataModel,
                    filterItems = filterItems,
                    onSelectionToggle = { category, item, isAdding ->
                        if (isAdding) {
                            // Adding a filter only clears the list's loading flag and selects the
                            // value with the category count; the sheet stays open.
                            listViewModel.isLoadingState.postValue(false)
                            productViewModel.selectFilterItem(
                                item.paramValue,
                                category.count,
                                true
                            )
                        } else {
                            // uiState.filterChecked is read here, before resetFilters runs on the
                            // next line, so setCategory gets the checked set captured in this
                            // composition.
                            listViewModel.setCategory(listViewModel.selectedCategory, uiState.filterChecked, selectionEnabled)
                            productViewModel.resetFilters()
                            // The id is recorded only when categoryId is non-null; the same guard
                            // appears in onSortChange.
                            state.categoryId?.let { viewModel.setSelectedCategoryId(it) }
                            // The chosen filters are applied: the sheet closes as on a dismiss.
                            viewModel.selectCategory(null, false)
                        }
                    },
                    onSortChange = { sort, select ->
                        productViewModel.selectSort(sort, select)
                        state.categoryId?.let { viewModel.setSelectedCategoryId(it) }
                    },
                    onClose = {
                        viewModel.setSelectedCategoryId(0)
                    }
                )
            }
        )
    }
}

@Composable
fun EditCartToast(
    viewModel: ProductCategoryViewModel = koinViewModel(),
    onDismiss: () -> Unit = {}
) {
    // The message is remembered across recompositions; an empty string means nothing is pending.
    val message = remember { mutableStateOf("") }
    val busResult by viewModel.wishlistEvent.observeAsState(EditCartState.Idle)
    // The effect restarts whenever busResult changes, and only Error results set the message and
    // call onDismiss.
    LaunchedEffect(busResult) {
        if (busResult is EditCartState.Error) {
            // A null error message becomes an empty string, which the isNotBlank check below then
            // skips.
            message.value = (busResult as EditCartState.Error).message ?: ""
            onDismiss()
        }
    }

    if (message.value.isNotBlank()) {
        MessageOverlay.showMessage(
            message.value,
            0,
            PaddingValues(bottom = 32.dp)
        )
        // The message is cleared in the same composition that showed it, so later recompositions
        // do not repeat it until a new Error arrives.
        message.value = ""
    }
}

@Composable
fun ShowStatusMessage(viewModel : ProductCategoryViewModel = koinViewModel()) {
    val favoriteState by viewModel.superCategoryListLiveData.observeAsState()
    // Only a state flagged shouldShowToast shows anything: success gives a banner, and failure
    // gives a message with an empty-text fallback.
    if (favoriteState?.shouldShowToast == true) {
        val putFavoriteResult = favoriteState?.putFavoriteState
        when (putFavoriteResult) {
            is PutFavoriteResult.PutFavoriteSuccess -> {
                MessageOverlay.showBannerMessage(
                    message = putFavoriteResult.message,
                    padding = PaddingValues(bottom = 30.dp)
                )
            }

            is PutFavoriteResult.PutFavoriteFailure -> {
                MessageOverlay.showMessage(
                    message = putFavoriteResult.message.orEmpty(),
                    padding = PaddingValues(bottom = 30.dp)
                )
            }
            else -> {  }
        }
        // The hidden state keeps putFavoriteState taken from viewModel.superCategoryState, not
        // from the observed value. Writing it to both the LiveData and the field turns
        // shouldShowToast off, which stops the toast from repeating on the next recomposition.
        val hiddenState = FavoriteState(shouldShowToast = false, putFavoriteState = viewModel.superCategoryState.putFavoriteState)
        viewModel.superCategoryListLiveData.value = hiddenState
        viewModel.superCategoryState = hiddenState
    }
}
