/*
 * Applies precision-sheet events to the view model's addressEvents state. Closing the sheet, or
 * the sheet reporting itself hidden, sets the state to Hidden. Confirming hides it and then asks
 * the activity to show the precision sheet again with the current emptyAddress.
 */
package com.fendavel.shop.feature.galdatro.module.location

import com.fendavel.shop.feature.galdatro.module.bottomsheet.WelroTraSheetEvent
import com.fendavel.shop.feature.galdatro.module.bottomsheet.PrecisionSheetState

/**
 * Forwards [WelroTraSheetEvent]s from the precision bottom sheet back into
 * [LocationViewModel].
 */
internal class WelroTraSheetHandler(
    private val activity: LocationActivity
) : (WelroTraSheetEvent) -> Unit {
    override fun invoke(event: WelroTraSheetEvent) {
        when (event) {
            is WelroTraSheetEvent.CloseClick ->
                activity.viewModel.addressEvents.value = PrecisionSheetState.Hidden

            is WelroTraSheetEvent.ConfirmClick -> {
                // Hidden is set first, so whatever showPrecisionSheet does with this state happens
                // after the reset.
                activity.viewModel.addressEvents.value = PrecisionSheetState.Hidden
                activity.showPrecisionSheet(activity.viewModel.emptyAddress.value)
            }

            is WelroTraSheetEvent.SheetVisibility -> {
                if (!event.visible) {
                    activity.viewModel.addressEvents.value = PrecisionSheetState.Hidden
                }
            }
        }
    }
}
