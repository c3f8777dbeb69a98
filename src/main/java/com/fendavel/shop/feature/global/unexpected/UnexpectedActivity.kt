package com.fendavel.shop.feature.global.unexpected

import app.activitysheet.ErrorScreen
import app.activitysheet.NetworkErrorType
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.f_2
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unexpected.ActivityRedirect
import unexpected.HomeRedirect
import unexpected.UnexpectedViewModel
import maintenance.maintenanceStatusContinuation
import app.navigation2.NavigationHost
import app.pin.PinHost
import portal.PortalNavigator
import scopes.ComponentScopes

/**
 * Activity displayed while the app status is maintenance; it leaves once the status is up.
 */
class UnexpectedActivity : ComponentActivity() {

    /**
     * Both lazies resolve from this activity's component scope on first use, under a lock.
     */
    private val chatViewModel: UnexpectedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(null, UnexpectedViewModel::class, null)
    }

    private val router: PortalNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ComponentScopes.scopeOf(this).get(null, PortalNavigator::class, null)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContent {
            // Collection pauses while the activity is below STARTED, so a status change in the
            // background is seen only on return.
            val status by chatViewModel.status.collectAsStateWithLifecycle()
            // Leave this screen as soon as the status reports "up".
            LaunchedEffect(status) {
                // Only a case-insensitive "up" navigates away; any other value, including
                // "maintenance", keeps this screen.
                if (!status.equals("maintenance", ignoreCase = true) &&
                    status.equals("up", ignoreCase = true)
                ) {
                    // A logged-in session goes home through the navigation host; otherwise it goes
                    // through the PIN host.
                    if (chatViewModel.session.isLoggedIn()) {
                        router.navigate(
                            NavigationHost::class,
                            callback = HomeRedirect(this@UnexpectedActivity),
                        )
                    } else {
                        router.navigate(
                            PinHost::class,
                            callback = ActivityRedirect(this@UnexpectedActivity),
                        )
                    }
                }
            }
            Scaffold {
                Column(
                    modifier = f_2.d(f_2.f(Modifier, 1.0F)),
                    verticalArrangement = b0.e_2.e,
                    horizontalAlignment = g1.a_2.a_3.m,
                ) {
                    ErrorScreen(
                        errorType = NetworkErrorType.MAINTENANCE_MODE,
                        actionBtnClick = {
                            chatViewModel.viewModelScope.launch {
                                maintenanceStatusContinuation(chatViewModel)
                            }
                        },
                    )
                }
            }
        }
    }
}
