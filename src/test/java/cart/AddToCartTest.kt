package cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding to the cart from a product list (the purchase-with-purchase deals, storeapp://pwp-all-page), signed in. */
@RunWith(RobolectricTestRunner::class)
class AddToCartTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customer("+6281200000001")!!

    /** Taps the cart icon (an image, no text) on the card that shows [name]. */
    private fun tapAddOn(screen: Activity, name: String) {
        val label = Phone.nodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true }
        val card = generateSequence(label) { it.parent }.first { SemanticsActions.OnClick in it.config }
        Phone.allNodes(card).first { it !== card && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
        Phone.settle()
    }

    @Test
    fun dealAddedFromTheListIsInTheCart() {
        // Rp64.500 of milk unlocks the Rp50.000 deal on bananas.
        signedInWithCart(standIn, 101 to 3)
        val screen = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://pwp-all-page")))
        tapAddOn(screen, "Bananas 1 kg")
        val line = rina.getAsJsonArray("cart").map { it.asJsonObject }.firstOrNull { it["product_id"].asInt == 103 }
        assertEquals("cart ${rina["cart"]}; calls ${backend.requests}", 1, line?.get("qty")?.asInt)
        assertTrue(Phone.texts(screen).toString(), Phone.texts(screen).contains("Deal added to the cart"))
    }
}
