/*
 * Shows a full-screen maintenance error until the view model's status flow reports "up", then
 * navigates away. Compose observes the status, and an effect keyed on it picks a destination from
 * the user's login state, routing through the PortalNavigator. The view model and navigator come
 * lazily from Koin on first access inside the content. The error screen's action asks the view
 * model for the status again.
 */
package com.fendavel.shop.feature.global.unexpected

import app.activitysheet.ErrorScreen
import app.activitysheet.NetworkErrorType
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unexpected.ActivityRedirect
import unexpected.HomeRedirect
import unexpected.UnexpectedViewModel
import app.navigation2.NavigationHost
import app.pin.PinHost
import portal.PortalNavigator
import org.koin.android.ext.android.getKoin

/**
 * Activity displayed while the app status is maintenance; it leaves once the status is up.
 */
class UnexpectedActivity : ComponentActivity() {

    /**
     * Both lazies resolve from Koin on first use, under a lock.
     */
    private val chatViewModel: UnexpectedViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(UnexpectedViewModel::class)
    }

    private val router: PortalNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(PortalNavigator::class)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContent {
            // Collected only while the lifecycle is at least STARTED, and each new value restarts
            // the effect keyed on it.
            val status by chatViewModel.status.collectAsStateWithLifecycle()
            // Leave this screen as soon as the status reports "up".
            LaunchedEffect(status) {
                // Only "up", in any case, navigates; for example "UP" leaves, while "maintenance"
                // or "down" keeps this screen.
                if (!status.equals("maintenance", ignoreCase = true) &&
                    status.equals("up", ignoreCase = true)
                ) {
                    // Logged-in users go to NavigationHost with a HomeRedirect callback, and
                    // everyone else goes to PinHost with an ActivityRedirect, both given this
                    // activity.
                    if (chatViewModel.userSession.isLoggedIn()) {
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
                    modifier = Modifier.fillMaxWidth(1.0F).fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ErrorScreen(
                        errorScreenType = NetworkErrorType.MAINTENANCE_MODE,
                        onAction = {
                            chatViewModel.viewModelScope.launch {
                                // Runs in the view model's scope, so the request is not cancelled
                                // by recomposition, and any status it sets reruns the effect
                                // above.
                                chatViewModel.getMaintenanceStatus()
                            }
                        },
                    )
                }
            }
        }
    }
}
