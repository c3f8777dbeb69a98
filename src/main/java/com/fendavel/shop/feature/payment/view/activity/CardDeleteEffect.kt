/*
 * Reacts to a finished card deletion. When the state holds a delete message it shows a success
 * toast and leaves the screen. A null or empty card list sends the user to the account tab through
 * the NavigationHost before finishing; otherwise the activity just finishes. With no delete
 * message the call does nothing.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.widget.Toast
import androidx.compose.runtime.State
import com.fendavel.shop.R
import app.navigation2.IntentFactory
import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import app.payment.presentation.DetailCardState

internal class CardDeleteEffect(
    private val cardState: State<DetailCardState>,
    private val activity: CardDetailActivity,
) {
    suspend operator fun invoke() {
        if (cardState.value.deleteMessage != null) {
            Toast.makeText(
                activity,
                activity.getString(R.string.title_success_delete_card),
                Toast.LENGTH_SHORT
            ).show()
            if (cardState.value.cardList.isNullOrEmpty()) {
                // No cards left: go back to the account tab
                activity.service.navigate(NavigationHost::class) {
                    val intent = IntentFactory.createIntent(
                        navController,
                        activity,
                        TabDestination.ACCOUNT
                    )
                    activity.startActivity(intent)
                    // Finishing after starting the tab intent means back does not return to this
                    // detail screen.
                    activity.finish()
                }
            } else {
                activity.finish()
            }
        }
    }
}
