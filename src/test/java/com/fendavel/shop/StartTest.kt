package com.fendavel.shop

import android.content.Intent
import app.events.ErrorKind
import app.events.EventBus
import com.fendavel.shop.view.activity.ShopMainActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the app as the home screen opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun newUserReachesTheFirstScreenWithTheBackendsContent() {
        val screen = Phone.open(Phone.launcherIntent())
        val texts = Phone.texts(screen)
        assertTrue("screen ${screen::class.java.name} shows $texts", texts.contains(backend.stories().first()["subtitle_text"].asString))
    }

    @Test
    fun newUserSeesAFourthStoryTheBackendServes() {
        backend.state.getAsJsonArray("stories").add(JsonObject().apply {
            addProperty("title", "Rewards on every order")
            addProperty("subtitle", "Collect coins and swap them for products")
        })
        val screen = Phone.open(Phone.launcherIntent())
        val texts = Phone.await(screen, "Collect coins and swap them for products")
        assertTrue("screen ${screen::class.java.name} shows $texts", texts.contains("Collect coins and swap them for products"))
    }

    @Test
    fun tokenExpiredRestartsTheRouter() {
        Phone.open(Phone.launcherIntent())
        // Emits the error on the app's event bus. Phone.settle then lets the app react and start
        // the router.
        runBlocking { EventBus.emit(ErrorKind.UNAUTHORIZED) }
        Phone.settle()
        val app = RuntimeEnvironment.getApplication()
        // Drains every activity the application started and keeps the last one aimed at
        // ShopMainActivity. last throws if there is none.
        val started: Intent = generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.className == ShopMainActivity::class.java.name }
        assertEquals(true, started.getBooleanExtra("is_token_expired", false))
    }
}
