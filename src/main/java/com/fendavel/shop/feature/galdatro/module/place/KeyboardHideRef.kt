/*
 * Adapts the activity's hideKeyboard extension into a no-argument callback.
 */
package com.fendavel.shop.feature.galdatro.module.place

import app.util2.hideKeyboard

class KeyboardHideRef(private val receiver: SearchPlaceActivity) : () -> Unit {
    override fun invoke() = receiver.hideKeyboard()
}
