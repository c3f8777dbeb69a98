/*
 * Walks the refund flow from order 5001's page and checks what reaches the backend. The first test
 * also checks the colour of the refund button's label. It then picks a gallery photo by answering
 * the screen's started activity with a file URI, picks a reason, sends, and reads the last refund
 * in the backend state. The second test grants the camera permission and writes a PNG to the URI
 * carried by the capture intent. It then returns RESULT_OK and expects exactly one upload in the
 * backend's media.
 */
package orders

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Refund request: from the order's page (storeapp://payment-status/{id}), a product, a photo and a reason. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class RefundTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun refundRequestReachesTheBackendWithItsProductProofAndReason() {
        val order = standIn.open("storeapp://payment-status/5001", located = false)
        Phone.await(order, "Request a refund")
        // The bordered button is white, so its label must not be.
        val label = Phone.nodes(order).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Request a refund" } == true }
        val layouts = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list passed to it, and single() demands exactly
        // one layout.
        label.config[SemanticsActions.GetTextLayoutResult].action?.invoke(layouts)
        assertNotEquals(Color.White, layouts.single().layoutInput.style.color)
        Phone.click(order, "Request a refund")
        val screen = Phone.open(shadowOf(order).nextStartedActivity)
        Phone.await(screen, "Fresh Milk 1 L")
        Phone.click(screen, "Choose")
        Phone.click(screen, "Choose from gallery")
        // Writes an 8 by 8 ARGB PNG into the cache directory; its file URI becomes the gallery
        // result.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "broken.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // receiveResult needs the same intent the screen started for a result, so it is read back
        // from nextStartedActivityForResult.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Phone.settle()
        Phone.click(screen, "Choose a refund reason")
        Phone.await(screen, "Item missing")
        Phone.click(screen, "Item missing")
        Phone.click(screen, "Send request")
        // The array's last element is taken as the refund this test just sent.
        val refund = backend.state.getAsJsonArray("refunds").last().asJsonObject
        assertEquals(5001, refund["order_id"].asInt)
        assertEquals("Item missing", refund["reason"].asString)
        assertEquals(101, refund.getAsJsonArray("items")[0].asJsonObject["product_id"].asInt)
        // There must be exactly one proof, the photo returned from the gallery.
        assertTrue(refund.getAsJsonArray("proofs").size() == 1)
    }

    @Test
    fun aCameraPhotoIsUploadedAsProof() {
        // The camera permission is granted through the shadow application before the flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val order = standIn.open("storeapp://payment-status/5001", located = false)
        Phone.await(order, "Request a refund")
        Phone.click(order, "Request a refund")
        val screen = Phone.open(shadowOf(order).nextStartedActivity)
        Phone.await(screen, "Fresh Milk 1 L")
        Phone.click(screen, "Choose")
        Phone.click(screen, "Use camera")
        Phone.settle()
        val capture = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // No camera app runs here, so the test writes the picture itself to the EXTRA_OUTPUT URI
        // that ACTION_IMAGE_CAPTURE carries.
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        screen.contentResolver.openOutputStream(photo)!!.use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result intent is empty because, with EXTRA_OUTPUT, the picture is expected at that
        // URI and not in the result.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, Intent())
        Phone.settle()
        // Exactly one media upload is expected; none, or a repeated upload, fails the test.
        assertEquals("calls ${backend.requests}", 1, backend.media.size)
    }
}
