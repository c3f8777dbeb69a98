package home

import android.location.Location
import android.location.LocationManager
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rina allows location; the home detects where she is and delivers to her saved address there. */
@RunWith(RobolectricTestRunner::class)
class LocationTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun homeDetectsThePhonesPositionAndTakesTheAddressNearest() {
        val app = RuntimeEnvironment.getApplication()
        // Rina is at her office (her saved "Office" address), while her chosen address is "Home".
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -6.2251; longitude = 106.8091; time = System.currentTimeMillis()
        })
        val screen = HomeStart.home()
        val texts = Phone.await(screen, "Sudirman Kav 52")
        assertTrue("home shows $texts; calls ${backend.requests}", texts.any { "Sudirman Kav 52" in it } && texts.none { "Kemang Raya" in it })
        assertTrue("calls ${backend.requests}", backend.requests.any { "current_latitude=-6.2251" in it })
    }
}
