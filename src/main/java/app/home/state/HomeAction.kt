/*
 * Home-screen user events for banners, mastheads and category selection, each carrying the
 * position index of its item.
 */
package app.home.state

import app.dlp.ui.BannerImageUiModel
import app.dlp.ui.MastHeadImageUiModel

sealed class HomeAction {
    data class OnBannerClick(val idx: Int,val bannerImageUiModel: BannerImageUiModel) : HomeAction()
    data class OnBannerImpress(val idx: Int,val bannerImageUiModel: BannerImageUiModel) : HomeAction()
    data class OnMastHeadClick(val idx: Int,val mastHeadImageUiModel: MastHeadImageUiModel) : HomeAction()
    data class OnMastHeadImpress(val idx: Int,val mastHeadImageUiModel: MastHeadImageUiModel) : HomeAction()

    /**
     * Pairs the isTwentyOne flag with the target category's index and id.
     */
    data class CheckAgeBeforeAction(val isTwentyOne: Boolean, val idx: Int ,val categoryId: Int) : HomeAction()
    data class OnCategoryL1Click(val idx: Int,val categoryId: Int) : HomeAction()
    data class ShowCategoryContent(val categoryIndex: Int, val categoryId: Int) : HomeAction()
}
