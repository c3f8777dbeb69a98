/*
 * Reacts to search view states: a success shows its message on the activity's root content view,
 * with null shown as empty text, and an error logs its message, while any other state or null does
 * nothing.
 */
package com.fendavel.shop.feature.search.view.presentation

import android.view.View
import logging.ErrorLogger
import util.ValueUtils.showMessage

class ViewStateObserver(private val activity: SearchProductActivity) : Function1<SearchProductViewState?, Unit> {
    override fun invoke(it: SearchProductViewState?) {
        if (it is SearchProductViewState.SuccessState) {
            showMessage(this.activity.findViewById<View>(android.R.id.content), it.message ?: "")
        } else if (it is SearchProductViewState.ErrorState) {
            ErrorLogger.instance.log(it.message)
        }
    }
}
