package com.fendavel.shop.feature.design.system

import android.widget.Toast

class OnClickButtonReference(
    private val activity: DesignSystemAtomActivity
) : () -> Unit {

    /**
     * This function is called when the button is clicked.
     * It takes no parameters and returns nothing (Unit).
     *
     */
    override fun invoke() {
        // The activity is the Toast context. Toast needs a thread with a Looper, so call this on
        // the main thread.
        Toast.makeText(activity, "Button Clicked", Toast.LENGTH_SHORT).show()
    }
}
