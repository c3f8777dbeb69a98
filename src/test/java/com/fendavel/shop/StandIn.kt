package com.fendavel.shop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import backend.ShopBackend
import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.core.network.model.UserModel
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession

/** Starts the backend stand-in before each test and points the app at it; stops the app's Koin and the stand-in after. */
class StandIn(val backend: ShopBackend = ShopBackend()) : ExternalResource() {
    override fun before() {
        System.setProperty("shop.api.url", backend.start().baseUrl)
        runDroppedComposeFrame()
    }

    /** Signs Rina in with her PIN at the stand-in and stores the session as sign-in does, for jobs that start signed in. */
    fun signIn() {
        val body = """{"phone_number":"+6281200000001","pin":"135790"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + "accounts/v1/customer/login/pin").post(body).build()).execute()
        val token = JsonParser.parseString(answer.body!!.string()).asJsonObject["data"].asJsonObject["token"].asString
        RuntimeEnvironment.getApplication()
        val info = CustomerInfo(customerId = 1, firstName = "Rina", lastName = "Putri", phoneNumber = "+6281200000001", pinExist = true, isActive = true)
        runBlocking { GlobalContext.get().get<UserSession>().saveUser(UserModel(userId = "1", accessToken = token, userName = "Rina Putri", customerInfo = info)) }
    }

    /**
     * Rina signed in opens the app's [link]; [located]: with location allowed (screens ask for it otherwise); [atKemang]: with
     * her Kemang address chosen, as the home stores it in the session once she has chosen it (hub 11).
     */
    fun open(link: String, located: Boolean = true, atKemang: Boolean = false): Activity {
        signIn()
        if (located) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        if (atKemang) runBlocking { GlobalContext.get().get<UserSession>().saveCustomerAddress(CustomerAddress(id = 1, customerId = 1, locationId = 11)) }
        return Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun after() {
        stopKoin()
        backend.shutdown()
    }
}
