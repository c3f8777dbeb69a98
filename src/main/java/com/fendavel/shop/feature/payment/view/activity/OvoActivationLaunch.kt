package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import app.state2.OvoLinkState as OvoActivationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OvoActivationLaunch(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val activity: LinkOvoActivity,
    private val ovoState: State<OvoActivationState>,
) : Function0<Unit> {
    override fun invoke() {
        // Runs in a coroutine because the snackbar suspends; the effect assumes the state is
        // already FailedState.
        scope.launch {
            OvoActivationErrorEffect(scaffoldState, activity, ovoState).invoke()
        }
    }
}
