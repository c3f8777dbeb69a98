/*
 * Signs in, changes the Office address's detail field and saves, then checks the backend record
 * and that the screen closes.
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

/** Edit a saved address from the list's edit icon. */
@RunWith(RobolectricTestRunner::class)
class EditAddressTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun customerEditsASavedAddress() {
        standIn.signIn()
        val screen = Screens.editOffice()
        // The label text is not the field itself; act finds the nearest element around it that
        // accepts text.
        act(screen.window.decorView, "Recipient address detail*", "Tower C, 3rd floor")
        Phone.click(screen, "Save")
        // first throws if no address has id 2.
        assertEquals("Tower C, 3rd floor", backend.addresses(backend.customers().first()).first { it["id"].asInt == 2 }["description"].asString)
        assertTrue(screen.isFinishing)
    }
}
