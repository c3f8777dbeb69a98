package cart

import android.content.Intent
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.core.network.model.UserModel
import com.fendavel.shop.feature.cart.view.activity.VoucherActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.UserSession

/** Vouchers of the cart (VoucherActivity, as the manifest declares it) for a signed-in customer. */
@RunWith(RobolectricTestRunner::class)
class VoucherTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    /** Signs Rina in with her PIN at the stand-in and stores the session as sign-in does (sign-in is another part's job). */
    private fun signIn() {
        val body = """{"phone_number":"+6281200000001","pin":"135790"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + "accounts/v1/customer/login/pin").post(body).build()).execute()
        val token = JsonParser.parseString(answer.body!!.string()).asJsonObject["data"].asJsonObject["token"].asString
        RuntimeEnvironment.getApplication()
        val info = CustomerInfo(customerId = 1, firstName = "Rina", lastName = "Putri", phoneNumber = "+6281200000001", pinExist = true, isActive = true)
        runBlocking { GlobalContext.get().get<UserSession>().saveUser(UserModel(userId = "1", accessToken = token, userName = "Rina Putri", customerInfo = info)) }
    }

    @Test
    fun signedInCustomerSeesTheShopsVouchers() {
        signIn()
        val screen = Phone.open(Intent(RuntimeEnvironment.getApplication(), VoucherActivity::class.java))
        val texts = Phone.texts(screen)
        assertTrue("voucher screen shows $texts; calls ${backend.requests}", texts.any { "Rp10.000 off groceries" in it })
    }
}
