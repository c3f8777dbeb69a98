package cart

import android.content.Intent
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.cart.view.activity.VoucherActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Vouchers of the cart (VoucherActivity, as the manifest declares it) for a signed-in customer. */
@RunWith(RobolectricTestRunner::class)
class VoucherTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun signedInCustomerSeesTheShopsVouchers() {
        standIn.signIn()
        val screen = Phone.open(Intent(RuntimeEnvironment.getApplication(), VoucherActivity::class.java))
        val texts = Phone.texts(screen)
        assertTrue("voucher screen shows $texts; calls ${backend.requests}", texts.any { "Rp10.000 off groceries" in it })
    }
}
