/*
 * Signs in, opens the address list, taps the Office entry, and checks in the backend that it alone
 * became active and that the list closed.
 */
package address

import backend.addresses
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The saved addresses (the list the router opens); choosing one makes it the delivery address. */
@RunWith(RobolectricTestRunner::class)
class ChooseAddressTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun customerChoosesTheAddressToDeliverTo() {
        standIn.signIn()
        val screen = Screens.addressList()
        assertTrue(Phone.texts(screen).containsAll(listOf("Home", "Office")))
        Phone.click(screen, "Office")
        // Keeps the labels of the first customer's addresses flagged active; exactly Office must
        // remain.
        assertEquals(listOf("Office"), backend.addresses(backend.customers().first()).filter { it["active"].asBoolean }.map { it["label_address"].asString })
        assertTrue(screen.isFinishing)
    }
}
