package com.fendavel.shop.feature.galdatro.module.place

import util.hideKeyboard

class KeyboardHideRef(private val receiver: SearchPlaceActivity) : () -> Unit {
    /**
     * Wraps the activity's hideKeyboard so it can be passed as a plain callback.
     */
    override fun invoke() = receiver.hideKeyboard()
}
