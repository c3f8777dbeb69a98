/*
 * Shows the software keyboard through the optional controller; run does nothing when it is null.
 */
package com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view

import androidx.compose.ui.platform.SoftwareKeyboardController

class BottomSheetCloseCoroutine(
    private val bottomSheetController: SoftwareKeyboardController?,
) {
    fun run() {
        bottomSheetController?.show()
    }
}
