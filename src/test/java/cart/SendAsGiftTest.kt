package cart

import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** With the shop's send-as-gift flag on (remote config `rc_buyer_send_as_gift_enabled`), Rina sends her cart as a gift from the Cart tab. */
@RunWith(RobolectricTestRunner::class)
class SendAsGiftTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val flags = File.createTempFile("remoteconfig", ".properties").apply {
        writeText("rc_buyer_send_as_gift_enabled=true\n")
        System.setProperty("remoteconfig.values", path)
    }

    @After
    fun clearFlags() { System.clearProperty("remoteconfig.values"); flags.delete() }

    @Test
    fun orderSwitchedToAGiftIsPlacedAsAGift() {
        val tab = cartTab(standIn, 101 to 3, 102 to 1, located = true)
        Phone.await(tab, "Rp106.500")
        Phone.scrollTo(tab, "Send as a gift")
        // The info icon beside the title explains sending as a gift.
        tapRightOf(tab, "Send as a gift")
        Phone.await(tab, "Have your order delivered to someone else as a gift.")
        Phone.click(tab, "I understand")
        tapTag(tab, "rbSendAsGift")
        assertTrue(Phone.texts(tab).toString(), "Deliver this order to someone else." in Phone.texts(tab))
        val orders = backend.state.getAsJsonArray("orders").size()
        payByVirtualAccount(tab)
        repeat(20) { if (backend.state.getAsJsonArray("orders").size() == orders) Phone.settle() }
        assertTrue("calls ${backend.requests}", backend.state.getAsJsonArray("orders").last().asJsonObject["send_as_gift"].asBoolean)
    }
}
