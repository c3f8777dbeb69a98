/*
 * Bundles the latest successful result of each home-screen state, plus the saved customer
 * addresses, into one snapshot stamped with its creation time.
 */
package app.home.ui

import app.state.BannerState2
import app.state.CatalogueState
import app.state.CategoryState
import app.state.CustomerAddressState
import app.state.HomeState
import app.state.ListState
import app.state.PromoWidgetState
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

/**
 * Every field defaults to null, meaning that source has no successful result yet. copy() builds a
 * new instance, so createdAtMillis takes the copy's time rather than the original's.
 */
data class HomeLatestSavedState(
    val customerAddressState: CustomerAddressState.Success? = null,
    val homeTabState: ListState.Success? = null,
    val homeSlottingState: HomeState.Success? = null,
    val bannerState: BannerState2.Success? = null,
    val promoWidgetState: PromoWidgetState.Success? = null,
    val catalogueState: CatalogueState.Success? = null,
    val categoryState: CategoryState.Success? = null,
    val currentCustomerAddress: List<CustomerAddressDataModel>? = null,
) {
    // Kept out of equals, hashCode and toString.
    val createdAtMillis: Long = System.currentTimeMillis()
}
