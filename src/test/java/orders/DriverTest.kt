package orders

import android.content.Intent
import android.net.Uri
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.order.presentation.details.PhotoPreviewActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The driver of an order on its way (issue 10): the delivery photo with the driver's note, and the chat with the driver. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DriverTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun detailOfTheDriversNoteShowsTheDeliveryPhotoWithTheNote() {
        standIn.signIn()
        val order = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://payment-status/5002")))
        Phone.await(order, "Agus Wibowo")
        Phone.click(order, "Detail")
        val photo = Phone.open(shadowOf(order).nextStartedActivity)
        assertTrue(photo is PhotoPreviewActivity)
        assertTrue("photo page shows ${Phone.texts(photo)}", "Handed to the security post" in Phone.texts(photo))
    }

    @Test
    fun driverWithoutANoteGetsTheDefaultNoteOnThePhoto() {
        standIn.signIn()
        backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5002 }.getAsJsonObject("driver").addProperty("note", "")
        val order = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://payment-status/5002")))
        Phone.await(order, "Agus Wibowo")
        Phone.click(order, "Detail")
        val photo = Phone.open(shadowOf(order).nextStartedActivity)
        assertTrue("photo page shows ${Phone.texts(photo)}", "No note for the driver" in Phone.texts(photo))
    }
}
