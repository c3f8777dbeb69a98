/*
 * Shows the OVO link failure in the scaffold's snackbar, using the error's message or, when that
 * is null, the internal server error string. It must run only while the state is FailedState,
 * because any other state makes the cast throw.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import com.fendavel.shop.R
import app.state2.OvoLinkState as OvoActivationState

internal class OvoActivationErrorEffect(
    private val scaffoldState: ScaffoldState,
    private val activity: LinkOvoActivity,
    private val ovoState: State<OvoActivationState>,
) {
    suspend operator fun invoke() {
        scaffoldState.snackbarHostState.showSnackbar(
            (ovoState.value as OvoActivationState.FailedState).error.message
                ?: activity.getString(R.string.err_internal_server)
        )
    }
}
