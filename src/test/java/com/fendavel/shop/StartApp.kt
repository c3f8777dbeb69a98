package com.fendavel.shop

import android.content.Intent
import android.net.Uri
import backend.ShopBackend
import org.junit.After
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the app as a phone opens it, against the backend stand-in. Runs only when
 * the property `start` is given: `-Dstart` opens the launcher, `-Dstart=storeapp://...` opens that
 * deep link through the app's own routing. Prints the screen's texts and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    private val backend = ShopBackend()

    @After
    fun tearDown() {
        stopKoin()
        backend.shutdown()
    }

    @Test
    fun start() {
        val start = System.getProperty("start")
        assumeTrue("run with -Dstart or -Dstart=storeapp://...", start != null)
        System.setProperty("shop.api.url", backend.start().baseUrl)
        val intent = if (start!!.contains("://")) Intent(Intent.ACTION_VIEW, Uri.parse(start)) else Phone.launcherIntent()
        val screen = Phone.open(intent)
        val png = Phone.png(screen, File("target/start-screen.png"))
        println("START screen: ${screen::class.java.name}")
        Phone.texts(screen).forEach { println("START text: $it") }
        println("START backend calls: ${backend.requests}")
        println("START png: ${png.absolutePath}")
    }
}
