/*
 * Models the banner section's load as loading, an error built from a message, or a success holding
 * the banner list.
 */
package app.guest.home2

import com.fendavel.shop.data.campaign.model.BannerDataModel

sealed class BannerState {
    object Loading : BannerState()
    class Error(message: String) : BannerState()
    data class Success(val data: List<BannerDataModel>) : BannerState()
}
