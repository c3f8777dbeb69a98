package home

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A home channel's own page (storeapp://channel/{id}) lists the channel's products. */
@RunWith(RobolectricTestRunner::class)
class DynamicChannelTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun channelLinkListsTheProductsOfTheChannel() {
        val screen = standIn.open("storeapp://channel/1", located = false)
        // Seed channel 1, "Breakfast picks", holds milk and eggs; the bananas are not in it.
        val texts = Phone.await(screen, backend.product(102)["name"].asString)
        val msg = "${screen::class.java.simpleName} shows $texts; calls ${backend.requests}"
        assertTrue(msg, texts.any { backend.product(101)["name"].asString in it } && texts.any { backend.product(102)["name"].asString in it })
        assertTrue(msg, texts.none { backend.product(103)["name"].asString in it })
        assertTrue(msg, "Rp32.000" in texts && "Rp0" !in texts)
    }
}
