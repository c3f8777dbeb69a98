/*
 * Sets the bottom-sheet pin status to false in the app preferences held by the home view model.
 */
package com.fendavel.shop.feature.home.view.activity

internal class HideBottomSheetAction(
    private val activity: CustomerHomeContainerActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.homeViewModel.appPreference.setBottomSheetPinStatus(false)
    }
}
