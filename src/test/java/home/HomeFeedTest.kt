package home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.AppColors

/** The home feed: the delivery types the backend offers, then the instant home's shelves. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun homeFeedShowsTheDeliveryTypesThenTheInstantShelves() {
        val screen = HomeStart.home()
        val texts = Phone.await(screen, "Delivered in 30 minutes")
        assertTrue("home shows $texts", listOf("Instant", "Delivered in 30 minutes", "Super").all { it in texts })
        Phone.click(screen, "Instant")
        // The shelves of the hub that serves Rina's address (seed location 11): "Breakfast picks" is that hub's channel.
        val instant = Phone.await(screen, "Breakfast picks")
        assertTrue("instant home shows $instant; calls ${backend.requests}",
            "Dairy & Eggs" in instant && "Breakfast picks" in instant && "Delivered in 30 minutes" !in instant)
        // The shelf's milk, without a discount, at its own price (not the "0" discount price).
        assertTrue("instant home shows $instant", "Rp21.500" in instant && "Rp0" !in instant)
        // The header's Chat label reads in its light title colour on the dark gradient.
        val chat = Phone.nodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Chat" } == true }
        val label = mutableListOf<TextLayoutResult>().also { chat.config[SemanticsActions.GetTextLayoutResult].action?.invoke(it) }
        assertEquals(AppColors.titleLight, label.single().layoutInput.style.color)
    }
}
