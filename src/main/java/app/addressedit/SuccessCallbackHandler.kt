/*
 * Runs the success callback only when a BackEvent arrives, and every other search event is
 * ignored.
 */
package app.addressedit

import alerts.SearchEvent

/**
 * Handles result success
 * */

class SuccessCallbackHandler(val onSuccess: () -> Unit) : (SearchEvent) -> Unit {
    override fun invoke(it: SearchEvent) {
        when (it) {
            is SearchEvent.BackEvent -> {
                onSuccess.invoke()
            }

            else -> {
                // NO OP
            }
        }
    }
}
