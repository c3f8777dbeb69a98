package wallet

import android.content.Intent
import app.di5.AppModule
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.payment.view.activity.AstroBalanceActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rina, signed in, topped her balance up by Rp100.000 and paid order 5002 from it. */
@RunWith(RobolectricTestRunner::class)
class StoreBalanceTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun theBalancePageShowsWhatIsLeftAndItsHistory() {
        standIn.signIn()
        backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5002 }
            .addProperty("payment_channel", "ASTRO_BALANCE")
        // The payment portal's view models: PaymentModule loads them, but the portal does not load yet
        // (PaymentIntentFactory names activities that do not compile); drop this once it does.
        loadKoinModules(AppModule.appModule)
        val page = Phone.open(Intent(RuntimeEnvironment.getApplication(), AstroBalanceActivity::class.java))
        val texts = Phone.await(page, "Payment INV/20261214/5002")
        assertTrue("$texts; calls ${backend.requests}", "Top up TOP/20261201/0001" in texts && "+Rp100.000" in texts)
        val paid = texts[texts.indexOf("Payment INV/20261214/5002") + 1]
        val left = 100000 - paid.removePrefix("-Rp").replace(".", "").toInt()
        assertTrue("$texts", "Rp" + "%,d".format(java.util.Locale.US, left).replace(',', '.') in texts)
    }
}
