package com.fendavel.shop.feature.onboarding.loginregister.loginwithpin.view

import b2.y2_2

class BottomSheetCloseCoroutine(
    private val bottomSheetController: y2_2?,
) {
    /**
     * Does nothing when no bottomSheetController was supplied.
     */
    fun run() {
        bottomSheetController?.a()
    }
}
