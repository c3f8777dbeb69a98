package cart

import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertEquals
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
        val tab = giftRow()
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

    @Test
    fun giftFormKeepsTheMessageAndPutsTheChosenGiftInTheCart() {
        val tab = giftRow()
        tapTag(tab, "rbSendAsGift")
        Phone.click(tab, "Set gift")
        Phone.await(tab, "Who receives it, from whom, and what the card says.")
        assertTrue(Phone.texts(tab).toString(), "Receiver: Rina Putri" in Phone.texts(tab))
        typeInto(tab, "inputSenderName", "Dewi")
        typeInto(tab, "inputUcapanHadiah", "Happy birthday, Rina!")
        // She adds a loaf of bread to the gift, then saves it.
        scrollFormTo(tab, "Whole Wheat Bread")
        addBeside(tab, "Whole Wheat Bread")
        scrollFormTo(tab, "Save")
        Phone.click(tab, "Save")
        val rina = backend.customer("+6281200000001")!!
        repeat(20) { if (rina.getAsJsonArray("cart").none { it.asJsonObject["product_id"].asInt == 104 }) Phone.settle() }
        assertEquals("Dewi", rina.getAsJsonObject("gift")["sender_name"].asString)
        assertEquals("Happy birthday, Rina!", rina.getAsJsonObject("gift")["gift_notes"].asString)
        assertEquals(1, rina.getAsJsonArray("cart").map { it.asJsonObject }.first { it["product_id"].asInt == 104 }["qty"].asInt)
        // The cart shows the gift, and the order placed as a gift carries the message.
        Phone.await(tab, "Whole Wheat Bread")
        payByVirtualAccount(tab)
        val orders = backend.state.getAsJsonArray("orders")
        repeat(20) { if (orders.last().asJsonObject["gift"] == null) Phone.settle() }
        assertEquals("Happy birthday, Rina!", orders.last().asJsonObject.getAsJsonObject("gift")["gift_notes"].asString)
    }

    /** Rina's Cart tab, scrolled to its send-as-gift row. */
    private fun giftRow() = cartTab(standIn, 101 to 3, 102 to 1, located = true).also {
        Phone.await(it, "Rp106.500")
        Phone.scrollTo(it, "Send as a gift")
    }

    /** Scrolls the gift form until it shows [text]. */
    private fun scrollFormTo(tab: android.app.Activity, text: String) {
        fun shown() = Phone.texts(tab).contains(text)
        // The form's list: the sheet's, drawn over the cart's list.
        val form = Phone.nodes(tab).last { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
            .config[SemanticsActions.ScrollBy].action
        repeat(20) {
            if (shown()) return
            form?.invoke(0f, 400f)
            Phone.settle(4)
        }
        assertTrue(Phone.texts(tab).toString(), shown())
    }

    /** Types [value] into the text field tagged [tag]. */
    private fun typeInto(tab: android.app.Activity, tag: String, value: String) {
        val field = Phone.nodes(tab).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        val input = generateSequence(listOf(field)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().first { SemanticsActions.SetText in it.config }
        input.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        Phone.settle()
    }

    /** Taps the Add button in the line of the product [name]. */
    private fun addBeside(tab: android.app.Activity, name: String) {
        val all = Phone.nodes(tab)
        val line = all.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true }.boundsInRoot
        val add = all.filter { n -> SemanticsActions.OnClick in n.config && n.children.plus(n).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Add" } == true } }
            .minBy { kotlin.math.abs(it.boundsInRoot.center.y - line.bottom) }
        add.config[SemanticsActions.OnClick].action?.invoke()
        Phone.settle()
    }
}
