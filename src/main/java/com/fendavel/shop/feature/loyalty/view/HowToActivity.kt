/*
 * Shows the how-to screen edge to edge and runs a countdown timer from creation until destruction.
 * The timer is given the activity together with its total span and tick interval.
 */
package com.fendavel.shop.feature.loyalty.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import loyalty.actions.HowToCountdownTimer
import theme.AppTheme

class HowToActivity : ComponentActivity() {

    /**
     * Compose state for the screen, starting at 0 ms.
     */
    val elapsedState = mutableStateOf(0L)
    /**
     * A 10,000 ms total with 1,000 ms ticks gives ten intervals.
     */
    internal val countDownMillis = 10000L
    private val tickIntervalMillis = 1000L
    private lateinit var timer: HowToCountdownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent status bar plus these layout flags lets content draw behind the system
        // bars.
        window.apply {
            statusBarColor = Color.TRANSPARENT
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        setContent {
            AppTheme {
                HowToContent(
                    howToActivity = this@HowToActivity,
                )(this)
            }
        }

        // The timer is created after setContent, and onDestroy relies on this line having run
        // because timer is lateinit.
        timer = HowToCountdownTimer(this,countDownMillis,tickIntervalMillis)
        timer.start()
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
}
