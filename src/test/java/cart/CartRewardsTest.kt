package cart

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Cart tab lists the reward products Rina took for her coins apart from what she pays for, with their coin price. */
@RunWith(RobolectricTestRunner::class)
class CartRewardsTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun aRewardProductShowsWithItsCoinsAndStaysOutOfTheTotal() {
        standIn.signIn()
        val rina = backend.customer("+6281200000001")!!
        rina.add("cart", JsonArray().apply {
            add(JsonObject().apply { addProperty("id", 1); addProperty("product_id", 102); addProperty("qty", 1) })
            // Two Fresh Milk for 800 coins each, taken from the loyalty rewards.
            add(JsonObject().apply { addProperty("id", 2); addProperty("product_id", 101); addProperty("qty", 2); addProperty("loyalty", true) })
        })
        val screen = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://cart")))
        val texts = Phone.await(screen, "1.600 coins")
        assertTrue(texts.toString(), texts.containsAll(listOf("Fresh Milk 1 L", "Free-range Eggs 10 pcs", "Rp32.000")))
        assertTrue(texts.toString(), "Rp21.500" !in texts)
    }
}
