package product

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favourites page (storeapp://favorite), signed in: it lists Rina's favourites, and buying one puts it in her cart. */
@RunWith(RobolectricTestRunner::class)
class WishlistTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customer("+6281200000001")!!

    @Test
    fun favouritesAreListedAndOneGoesToTheCart() {
        standIn.signIn()
        val screen = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://favorite")))
        val shown = Phone.await(screen, "Bananas 1 kg").joinToString("|")
        assertTrue(shown, "Free-range Eggs 10 pcs" in shown && "Bananas 1 kg" in shown && "Rp32.000" in shown)

        // The add button of the eggs' card.
        val nodes = mutableListOf<SemanticsNode>()
        fun all(n: SemanticsNode) { nodes += n; n.children.forEach(::all) }
        fun find(v: View) {
            if (v is ViewRootForTest) all(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(screen.window.decorView)
        val label = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { "Free-range Eggs" in it.text } == true }
        val card = generateSequence(label) { it.parent }.first { SemanticsActions.OnClick in it.config }
        nodes.clear(); all(card)
        nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == "btnAddItemProduct" }.config[SemanticsActions.OnClick].action?.invoke()
        fun line() = rina.getAsJsonArray("cart")?.map { it.asJsonObject }?.firstOrNull { it["product_id"].asInt == 102 }
        repeat(30) { if (line() == null) Phone.settle(10) }
        val line = line()
        assertEquals("cart ${rina["cart"]}; calls ${backend.requests}", 1, line?.get("qty")?.asInt)
    }
}
