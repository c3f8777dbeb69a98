package category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.discount.CategoryListUseCase
import app.dispatchers.BaseDispatchers
import app.prefs.AppPreferences
import app.product.remote.CatalogueService
import app.product.remote.FavoriteService2
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.miscellaneous.model.resultToConfigDataModel
import kotlinx.coroutines.launch

class ProductCategoryViewModel(
    val dispatcherProvider: BaseDispatchers,
    private val favoriteRepository: FavoriteService2,
    val categoryRepository: CatalogueService,
    val fetchCategoryListUseCase: CategoryListUseCase,
    private val preference: AppPreferences,
) : ViewModel() {

    /**
     * The index of the nested category.
     */
    val indexLiveData = MutableLiveData<Int>()

    /**
     * The state of category banner,
     *
     * @see BannerState
     */
    var bannerState = BannerState()

    /**
     * Exposes banner state data to Main Thread (UI).
     *
     * @see BannerState
     */
    val bannerLiveData = MutableLiveData<BannerState>()

    /**
     * The state of category data.
     *
     * @see CategoryState
     */
    val categoryLiveData = MutableLiveData<CategoryState>(CategoryState.Loading)




    /**
     * The state of favorite,
     *
     * @see FavoriteState
     */
    var favoriteState = FavoriteState()

    /**
     * Exposes favorite state data to Main Thread (UI).
     *
     * @see FavoriteState
     */
    var favoriteLiveData = MutableLiveData<FavoriteState>()



    /**
     * The state of the category bottom sheet,
     *
     * @see BottomSheetState
     */
    var bottomSheetState = BottomSheetState()

    /**
     * Exposes the category bottom sheet state data to Main Thread (UI).
     *
     * @see BottomSheetState
     */
    val bottomSheetLiveData = MutableLiveData<BottomSheetState>()

    /**
     * Holds one store owner per category ID. Entries stay until onCleared.
     */
    private val storeMap = LinkedHashMap<Int, ViewModelStoreOwner>()

    // Use this to cache store owner for category ID
    fun storeFor(id: Int): ViewModelStoreOwner {
        // A holder is created on the first request for an ID. Later calls return the same owner,
        // so nested view models survive.
        return storeMap[id] ?: ViewModelStoreHolder().also {
            storeMap[id] = it
        }
    }


    // Clear the cache for nested category
    override fun onCleared() {
        super.onCleared()
        // Clears every nested store, which clears the view models inside it, before the owners are
        // dropped. A store that was never used gets created here only to be cleared.
        storeMap.forEach {
            it.value.viewModelStore.clear()
        }
        storeMap.clear()
    }

    /**
     * ViewModelStoreOwner that lazily creates its own ViewModelStore.
     */
    private class ViewModelStoreHolder : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore by lazy { ViewModelStore() }
    }

    /**
     * Texts of the guest bottom bar, read from the stored guest mode config.
     */
    val bottomBarContent: BottomBarContent
        get() = BottomBarContent(title = getGuestModeConfig().textRegistration)

    fun getGuestModeConfig(): GuestModeConfigDataModel {
        val result = preference.getObject(
            GuestModeConfigDataModel::class.java,
            "guest_mode_config"
        )
        return result.resultToConfigDataModel()
    }

    /**
     * Fetch category L1.
     *
     * @see CategoryState
     */
    fun fetchCategoryL1(categoryId: Int) {
        viewModelScope.launch(dispatcherProvider.main()) {
            // Every category list request sends the location ID from the stored guest mode config.
            val locationID = getGuestModeConfig().locationId
            val result = fetchCategoryListUseCase(categoryId, locationID)
            if (result.isSuccess) {
                // A success with a null value posts nothing, so the previous state stays.
                result.getOrNull()?.let { categories ->
                    var initialIndex = -1
                    // Finds the first L1 category whose own ID, or one of whose direct children's
                    // IDs, equals categoryId. If none match, the index stays -1. Example:
                    // categoryId 12 as a child of the third L1 category gives index 2.
                    categories.forEachIndexed { index, category ->
                        if (initialIndex == -1) {
                            if (category.categoryId == categoryId) {
                                initialIndex = index
                            } else {
                                // Only one level of children is searched; a null categoryChilds is
                                // skipped.
                                category.categoryChilds?.let { categoryL2 ->
                                    val childIndex = categoryL2.indexOfFirst { child ->
                                        child?.categoryId == categoryId
                                    }
                                    if (childIndex > -1) {
                                        initialIndex = index
                                    }
                                }
                            }
                        }
                    }
                    // LiveData.setValue must run on the main thread, so the dispatcher passed to
                    // launch has to provide it.
                    categoryLiveData.value =
                        CategoryState.Success(
                            categories = categories,
                            initialCategoryIndex = initialIndex
                        )
                }
            } else {
                // A failure without an exception posts nothing.
                result.exceptionOrNull()?.let { throwable ->
                    categoryLiveData.value = CategoryState.Fail(throwable)
                }
            }
        }
    }
}
