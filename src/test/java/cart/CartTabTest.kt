package cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import home.HomeStart

/** The Cart tab of the home container (storeapp://cart) for Rina, signed in, with milk and eggs in her cart at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartTabTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customer("+6281200000001")!!
    private fun line(id: Int, product: Int, qty: Int) = JsonObject().apply { addProperty("id", id); addProperty("product_id", product); addProperty("qty", qty) }

    private fun cartTab(): Activity {
        standIn.signIn()
        rina.add("cart", JsonArray().apply { add(line(1, 101, 3)); add(line(2, 102, 1)) })
        return Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://cart")))
    }

    /** Taps the [nth] element tagged [tag] (the cart rows' steppers and trash icons carry no text). */
    private fun tap(screen: Activity, tag: String, nth: Int) {
        val nodes = mutableListOf<SemanticsNode>()
        fun all(n: SemanticsNode) { nodes += n; n.children.forEach(::all) }
        fun find(v: View) {
            if (v is ViewRootForTest) all(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(screen.window.decorView)
        nodes.filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }[nth].config[SemanticsActions.OnClick].action?.invoke()
        Phone.settle(40)
    }

    @Test
    fun cartTabShowsTheBackendsCartAndItsTotals() {
        val screen = cartTab()
        val lines = Phone.await(screen, "Rp108.500")
        assertTrue("$lines; calls ${backend.requests}", lines.containsAll(listOf("Fresh Milk 1 L", "Free-range Eggs 10 pcs", "3", "Rp21.500", "Rp32.000")))
        Phone.scrollTo(screen, "Platform fee")
        val texts = Phone.texts(screen)
        // 3 x 21.500 + 32.000, the instant delivery fee, the platform (packaging) fee and the total to pay that the backend calculated.
        assertTrue(texts.toString(), texts.containsAll(listOf("Rp96.500", "Rp10.000", "Platform fee", "Rp2.000", "Rp108.500")))
    }

    @Test
    fun shippingInfoOpensTheOnTimeGuarantee() {
        val screen = cartTab()
        Phone.await(screen, "Rp108.500")
        Phone.scrollTo(screen, "Shipping")
        // The info icon beside "Shipping" (an image, no text) shows while the backend's disclaimer is enabled.
        val nodes = mutableListOf<SemanticsNode>()
        fun all(n: SemanticsNode) { nodes += n; n.children.forEach(::all) }
        fun find(v: View) {
            if (v is ViewRootForTest) all(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(screen.window.decorView)
        val label = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Shipping" } == true }
        val at = label.boundsInRoot
        nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.left >= at.right - 1 && it.boundsInRoot.center.y in at.top..at.bottom }
            .minBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action?.invoke()
        val texts = Phone.await(screen, "On-time guarantee")
        assertTrue("$texts; calls ${backend.requests}", texts.contains("Arrives more than 30 minutes after the promised time? You get a Rp10.000 voucher."))
    }

    @Test
    fun quantityStopsAtTheStock() {
        standIn.signIn()
        rina.add("cart", JsonArray().apply { add(line(1, 102, 12)) })
        val screen = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://cart")))
        tap(screen, "btnPlusItemCart", 0)
        assertEquals(12, rina.getAsJsonArray("cart").first().asJsonObject["qty"].asInt)
        assertTrue(Phone.texts(screen).toString(), Phone.texts(screen).contains("12") && !Phone.texts(screen).contains("13"))
    }

    @Test
    fun quantityChangedAndLineRemovedInTheCartTab() {
        val screen = cartTab()
        tap(screen, "btnPlusItemCart", 0)
        assertEquals(4, rina.getAsJsonArray("cart").first().asJsonObject["qty"].asInt)
        assertTrue(Phone.texts(screen).toString(), Phone.texts(screen).contains("Rp130.000")) // 4 x 21.500 + 32.000 + delivery + platform fee
        tap(screen, "btnTrashItemCart", 1)
        assertEquals(listOf(101), rina.getAsJsonArray("cart").map { it.asJsonObject["product_id"].asInt })
        assertFalse(Phone.texts(screen).toString(), Phone.texts(screen).contains("Rp32.000")) // the eggs line (the eggs stay listed as a gift)
        assertTrue(Phone.texts(screen).toString(), Phone.texts(screen).contains("Rp98.000"))
    }

    @Test
    fun noteForTheDriverGoesWithTheOrder() {
        val screen = cartTab()
        val orders = backend.state.getAsJsonArray("orders").size()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        Phone.await(screen, "Rp108.500")
        Phone.scrollTo(screen, "Add note")
        Phone.click(screen, "Add note")
        Phone.type(screen, "Leave it with the guard")
        Phone.click(screen, "Choose payment option")
        repeat(30) { if ("BCA Virtual Account" !in HomeStart.dialogTexts()) Phone.settle(10) }
        HomeStart.dialogClick("BCA Virtual Account")
        Phone.await(screen, "BCA Virtual Account")
        Phone.click(screen, "Pay")
        repeat(30) { if ("Confirm address" !in HomeStart.dialogTexts()) Phone.settle(10) }
        HomeStart.dialogClick("Confirm address")
        repeat(20) { if (backend.state.getAsJsonArray("orders").size() == orders) Phone.settle() }
        assertEquals("calls ${backend.requests}", "Leave it with the guard", backend.state.getAsJsonArray("orders").last().asJsonObject["note"].asString)
    }
}
