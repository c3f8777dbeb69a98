/*
 * Effect body that shows the pending home snackbar and then clears it. The display is launched in
 * the held scope, not the effect's scope. If the effect restarts, the display and its wait keep
 * running. After the snackbar, an empty message of the same type is saved under "snackbar_data"
 * and the view model is asked to restore the snackbar state.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import com.fendavel.shop.data.notification.model.HomeSnackbarDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ShowSnackbarCoroutine(
    private val scope: CoroutineScope,
    private val snackbarState: State<HomeSnackbarDataModel>,
    private val snackbarHostState: SnackbarHostState,
    private val activity: CustomerHomeContainerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        // An empty message means there is nothing to show. This is also why the empty default
        // saved afterwards does not show the snackbar again.
        if (snackbarState.value.message.length > 0) {
            scope.launch { SnackbarDisplayCoroutine(snackbarHostState, activity, snackbarState).run() }
        }
    }

    private class SnackbarDisplayCoroutine(
        private val snackbarHostState: SnackbarHostState,
        private val activity: CustomerHomeContainerActivity,
        private val snackbarState: State<HomeSnackbarDataModel>
    ) {
        suspend fun run() {
            val message = snackbarState.value.message
            // The enum name of the snackbar type is used as the action label.
            val actionLabel = snackbarState.value.snackbarType.name
            // showSnackbar suspends until the snackbar is dismissed or its action is taken, so the
            // 4000 ms delay starts only after that.
            snackbarHostState.showSnackbar(message, actionLabel)
            delay(4000L)
            // The type is read again after the wait. Keeping the type and blanking the message
            // makes the length check fail on the next run.
            val defaultData = HomeSnackbarDataModel("", snackbarState.value.snackbarType)
            activity.homeViewModel.appPreference.putObject(defaultData, "snackbar_data")
            activity.homeViewModel.restoreSnackbar()
        }
    }
}
