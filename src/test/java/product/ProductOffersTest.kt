/*
 * Covers the product page's flash sale block and voucher cards, both read from backend state;
 * every test opens the product with atKemang set. The flash sale test finds the reminder alarm the
 * page schedules, through Robolectric's AlarmManager shadow. It then moves the sale's start into
 * the past in backend state and fires that alarm's PendingIntent, so the block switches to its
 * running form. The other tests check that a sold-out sale shows no block even though campaign
 * details were requested, and that a voucher's terms come from their own request.
 */
package product

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.core.network.model.CustomerAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession

/** The product page's offers: the flash sale (campaign block) and the product's vouchers, signed in as Rina at hub 11. */
@RunWith(RobolectricTestRunner::class)
class ProductOffersTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    private fun openProduct(id: Int) = standIn.open("storeapp://product-detail/$id", located = false, atKemang = true)

    @Test
    fun theFlashSaleShowsOnItsProductAndTurnsToRunningWhenItStarts() {
        val page = openProduct(104)
        val shown = Phone.await(page, "Flash sale Rp15.000 (38% off)")
        assertTrue(shown.toString(), "Flash sale Rp15.000 (38% off)" in shown && "Up to 2 per customer" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Starts at ") })

        // The sale is still to come: a reminder is set for its start.
        val start = backend.state.getAsJsonObject("flash_sale")["start_time"].asLong
        val alarm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm
        // The reminder fires 2000 ms after the sale's start time. Null here means no alarm was
        // scheduled.
        assertEquals(start + 2000, alarm?.triggerAtTime)

        // The sale begins and its reminder goes off: the page shows it running.
        backend.state.getAsJsonObject("flash_sale").addProperty("start_time", System.currentTimeMillis() - 1000)
        // Sending the PendingIntent triggers the reminder directly, without moving the clock. The
        // !! fails the test if no alarm exists.
        alarm!!.operation!!.send()
        val running = Phone.await(page, "Ends at ")
        assertTrue(running.toString(), running.any { it.startsWith("Ends at ") })
    }

    @Test
    fun aSoldOutFlashSaleShowsNoBlock() {
        // The sold count is changed before the page opens, so the campaign data the page reads is
        // already sold out.
        backend.state.getAsJsonObject("flash_sale").getAsJsonArray("products")[0].asJsonObject.addProperty("sold", 5)
        val page = openProduct(104)
        Phone.await(page, "Whole Wheat Bread")
        // The product title loads before the campaign answer does, so the test settles further
        // before checking.
        Phone.settle(20)
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("POST /campaign/v1/details") })
        assertFalse(Phone.texts(page).toString(), Phone.texts(page).any { it.startsWith("Flash sale") })
    }

    @Test
    fun aVoucherOfTheProductShowsItsTerms() {
        val page = openProduct(101)
        // The product's vouchers are cards under "Vouchers": the title, then the minimum purchase.
        val texts = Phone.await(page, "Rp10.000 off groceries")
        // Within the voucher card, the minimum purchase is the text right after the title.
        assertEquals(texts.toString(), "Min. Rp50.000", texts[texts.indexOf("Rp10.000 off groceries") + 1])
        Phone.click(page, "Rp10.000 off groceries")
        Phone.await(page, "Terms of HEMAT10")
        Phone.click(page, "Terms of HEMAT10")
        val terms = Phone.await(page, "Minimum purchase Rp50.000")
        assertTrue(terms.toString(), "Minimum purchase Rp50.000" in terms && "Until 31 Dec 2026" in terms)
        // The terms are fetched by their own GET, which shows up in the backend's request log.
        assertTrue(backend.requests.toString(), "GET /promo/v1/voucher-tnc/7" in backend.requests)
    }
}
