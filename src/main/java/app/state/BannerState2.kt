/*
 * Sealed states for a list of banner models, with Success, Loading and Error outcomes.
 */
package app.state

import com.fendavel.shop.data.campaign.model.BannerDataModel

sealed class BannerState2 {
    /**
     * The empty-list default lets Success be built with no arguments.
     */
    data class Success(
        val data: List<BannerDataModel> = emptyList(),
    ) : BannerState2()

    object Loading : BannerState2()

    class Error(
        message: String,
    ) : BannerState2()

}
