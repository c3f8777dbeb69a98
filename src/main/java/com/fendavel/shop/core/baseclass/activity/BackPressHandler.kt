/*
 * On back, sends the user home when this web view is the task's root activity, and otherwise just
 * finishes it.
 */
package com.fendavel.shop.core.baseclass.activity

class BackPressHandler(
    private val activity: BaseWebViewActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.isTaskRoot) {
            activity.navigateHome()
        } else {
            activity.finish()
        }
    }
}
