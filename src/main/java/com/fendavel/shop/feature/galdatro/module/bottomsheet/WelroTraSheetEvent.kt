package com.fendavel.shop.feature.galdatro.module.bottomsheet

/** What the user does on the pin-precision sheet. */
sealed class WelroTraSheetEvent {
    object CloseClick : WelroTraSheetEvent()
    object ConfirmClick : WelroTraSheetEvent()
    data class SheetVisibility(val visible: Boolean) : WelroTraSheetEvent()
}
