/*
 * Checks that the loyalty how-to screen's countdown advances with the main looper's clock and that
 * the screen finishes once the countdown ends.
 */
package com.fendavel.shop.feature.loyalty.view

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The loyalty how-to screen: its countdown fills the progress and closes the screen when it ends. */
@RunWith(RobolectricTestRunner::class)
class HowToActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun countdownFillsProgressThenCloses() {
        val activity = Robolectric.buildActivity(HowToActivity::class.java).setup().get()

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // After 3 simulated seconds the elapsed value must lie between 2000 and 4000 ms, and the
        // screen must still be open.
        assertTrue(activity.elapsedState.value in 2000L..4000L)
        assertFalse(activity.isFinishing)

        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        // After 8 more seconds, 11 in all, the screen must be finishing.
        assertTrue(activity.isFinishing)
    }
}
