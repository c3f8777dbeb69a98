/*
 * Loads the guest home screen's data and exposes it as state flows that each start in a loading
 * state. On construction, two coroutines start in the view model scope and run independently of
 * each other. One runs the guest home use case through a load continuation and splits its single
 * result into the banner and category states. The other reads the stored guest mode config and
 * fetches the catalogue for its location. In both, a failure becomes an error state carrying the
 * exception message, or an empty string when that message is null.
 */
package app.guest.home2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guesthome.domain.GuestHomeLoadContinuation
import app.guesthome.domain.GuestHomeUseCase
import app.prefs.AppPreferences
import app.product.remote.CatalogueService
import androidx.compose.runtime.mutableStateOf
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.miscellaneous.model.resultToConfigDataModel
import com.fendavel.shop.data.product.model.CatalogueDataModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GuestHomeViewModel(
    private val guestHomeUseCase: GuestHomeUseCase,
    private val categoryRepository: CatalogueService,
    private val preference: AppPreferences,
) : ViewModel() {
    val bannerState: MutableStateFlow<BannerState> =
        MutableStateFlow(BannerState.Loading)

    val categoryState: MutableStateFlow<CategoryState> =
        MutableStateFlow(CategoryState.Loading)

    val isLoading = MutableStateFlow(false)

    /**
     * Private mutable holder; catalogueState is the same flow instance, so every value written
     * here reaches observers of catalogueState.
     */
    private var catalogueFlow = MutableStateFlow<CatalogueState>(CatalogueState.Loading)
    val catalogueState: MutableStateFlow<CatalogueState> = catalogueFlow

    /**
     * Both loads start here, so they begin when the view model is created and are cancelled along
     * with viewModelScope when the view model is cleared.
     */
    init {
        mutableStateOf(CatalogueDataModel())

        viewModelScope.launch {
            // Banner and category states are always set together from one result; on success a
            // null banner list becomes an empty list, while a null category model is passed on
            // unchanged.
            coroutineScope(GuestHomeLoadContinuation(guestHomeUseCase, null)).fold(
                onSuccess = { data: GuestHomeDataModel ->
                    bannerState.value = BannerState.Success(data.listBanner.orEmpty())
                    categoryState.value = CategoryState.Success(data.categoryListModel)
                    isLoading.value = false
                },
                onFailure = {
                    bannerState.value = BannerState.Error(it.message.orEmpty())
                    categoryState.value = CategoryState.Failure(it.message.orEmpty())
                    isLoading.value = false
                }
            )
        }

        viewModelScope.launch {
            // The config is read from preferences under the guest_mode_config key and converted
            // before its locationId selects the catalogue.
            val config = preference.getObject(
                GuestModeConfigDataModel::class.java,
                "guest_mode_config"
            ).resultToConfigDataModel()
            categoryRepository.getCatalogue(config.locationId).fold(
                onSuccess = {
                    catalogueFlow.value = CatalogueState.Success(it)
                },
                onFailure = {
                    catalogueFlow.value = CatalogueState.Fail(it.message.orEmpty())
                }
            )
        }
    }
}
