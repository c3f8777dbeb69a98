package home

import android.content.Context
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Once Rina's home opens, the phone's push token reaches the backend, which keeps it on her account. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun theHomeSendsThePhonesPushTokenToTheBackend() {
        // The phone already holds the token Play services issued it (Robolectric has no Play services to ask).
        val app = RuntimeEnvironment.getApplication()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|000000000000|*", """{"token":"fcm-token-rina","appVersion":"$version","timestamp":${System.currentTimeMillis()}}""").commit()
        HomeStart.home()
        val rina = standIn.backend.customers().first { it["phone"].asString.endsWith("81200000001") }
        repeat(20) { if (!rina.has("device_token")) Phone.settle(10) }
        assertEquals("fcm-token-rina", rina["device_token"]?.asString)
    }
}
