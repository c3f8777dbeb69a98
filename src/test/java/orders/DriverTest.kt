package orders

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.order.presentation.details.PhotoPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The driver of an order on its way: the delivery photo with the driver's note, and calling the driver. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DriverTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    /** The delivery photo page, from the driver card's Detail on Rina's order on its way. */
    private fun deliveryPhoto(): Activity {
        standIn.signIn()
        val order = orderOnItsWay()
        Phone.click(order, "Detail")
        return Phone.open(shadowOf(order).nextStartedActivity)
    }

    @Test
    fun detailOfTheDriversNoteShowsTheDeliveryPhotoWithTheNote() {
        val photo = deliveryPhoto()
        assertTrue(photo is PhotoPreviewActivity)
        assertTrue("photo page shows ${Phone.texts(photo)}", "Handed to the security post" in Phone.texts(photo))
    }

    @Test
    fun driverWithoutANoteGetsTheDefaultNoteOnThePhoto() {
        backend.state.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 5002 }.getAsJsonObject("driver").addProperty("note", "")
        val photo = deliveryPhoto()
        assertTrue("photo page shows ${Phone.texts(photo)}", "No note for the driver" in Phone.texts(photo))
    }

    @Test
    fun callButtonDialsTheDriversNumber() {
        standIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val order = orderOnItsWay()
        tapDriverIcon(order, 1)
        val dial = shadowOf(order).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+6281300000077", dial.dataString)
    }
}

/** Rina's order on its way (5002): its page, showing the driver's card. */
internal fun orderOnItsWay(): Activity =
    Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://payment-status/5002"))).also { Phone.await(it, "Agus Wibowo") }

/** Taps the driver card's icon [index] (0 = chat, 1 = call): pictures without text, after the driver's name. */
internal fun tapDriverIcon(activity: Activity, index: Int) {
    val nodes = Phone.nodes(activity)
    val name = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Agus Wibowo" } == true }
    val icons = nodes.drop(name).filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
    icons[index].config[SemanticsActions.OnClick].action?.invoke()
    Phone.settle()
}
