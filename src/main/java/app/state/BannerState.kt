/*
 * Banner loading outcome: empty, failed, or success with the banner list.
 */
package app.state

import com.fendavel.shop.data.campaign.model.BannerDataModel

sealed class BannerState {

    object Empty : BannerState()
    class Failed(message: String) : BannerState()
    data class Success(val data: List<BannerDataModel>) : BannerState()
}
