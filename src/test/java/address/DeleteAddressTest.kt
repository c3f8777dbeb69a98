/*
 * Signs in, opens the Office edit screen, confirms deletion in its dialog, then checks that the
 * backend keeps only Home and that the screen closes.
 */
package address

import address.Screens.act
import backend.addresses
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Delete a saved address from its edit screen, through the confirm dialog. */
@RunWith(RobolectricTestRunner::class)
class DeleteAddressTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun customerDeletesASavedAddress() {
        standIn.signIn()
        val screen = Screens.editOffice()
        Phone.click(screen, "Delete address")
        // The confirm dialog has its own window, so its Delete button is looked up in the dialog's
        // view tree, not the screen's.
        act(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")
        assertEquals(listOf("Home"), backend.addresses(backend.customers().first()).map { it["label_address"].asString })
        assertTrue(screen.isFinishing)
    }
}
