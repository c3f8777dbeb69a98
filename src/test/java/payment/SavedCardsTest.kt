/*
 * Tests the saved cards flow: the card list reached from payment methods, a card's detail page,
 * and the add card form. Each action is checked against the card records the backend keeps for the
 * customer. cardList builds on openPaymentMethods, and both detail and addCard start from a list.
 * typeInto and tapSwitch drive Compose nodes through their semantics actions instead of touches.
 * Tests seed or remove backend cards before or while screens are open, set the gateway's approval
 * flag before submitting, and poll card(id) until the backend reflects the action.
 */
package payment

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import backend.cards
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.payment.view.activity.CardDetailActivity
import com.google.gson.JsonObject
import com.xendit.Xendit
import androidx.compose.ui.text.AnnotatedString
import home.HomeStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Saved cards: Rina's cards from her payment methods: the list, a card's detail, make it the default, delete it. */
@RunWith(RobolectricTestRunner::class)
class SavedCardsTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    /**
     * This is a getter, so each use fetches the current record. The !! fails the test if the
     * customer is missing.
     */
    private val rina get() = backend.customer("+6281200000001")!!
    /**
     * Returns null when the backend has no card with that id. Tests rely on this both to wait for
     * a new card and to confirm a deletion.
     */
    private fun card(id: Int) = backend.cards(rina).map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }

    /** Payment methods, "Credit or debit card": her saved cards. */
    private fun cardList(): Activity {
        val methods = openPaymentMethods(standIn)
        Phone.click(methods, "Credit or debit card")
        // The result is returned only after the seeded card's last digits appear, so callers get a
        // loaded list.
        return Phone.open(checkNotNull(shadowOf(methods).nextStartedActivity) { "no card list; calls ${backend.requests}" })
            .also { Phone.await(it, "1111") }
    }

    /** The list's card ending in [lastDigits]: its detail page, loaded. */
    private fun detail(list: Activity, lastDigits: String): Activity {
        Phone.click(list, lastDigits)
        val page = Phone.open(checkNotNull(shadowOf(list).nextStartedActivity) { "no card detail; calls ${backend.requests}" })
        check(page is CardDetailActivity) { "opened ${page::class.java.name}" }
        // The detail masks the number in groups of four, so awaiting it confirms the clicked card
        // loaded.
        Phone.await(page, "**** **** **** $lastDigits")
        return page
    }

    @Test
    fun deletingTheOnlyCardRemovesItAtTheBackend() {
        val list = cardList()
        assertTrue(Phone.texts(list).toString(), Phone.texts(list).contains("Default"))
        val page = detail(list, "1111")
        Phone.click(page, "Delete card")
        HomeStart.dialogClick("Delete")
        // Keeps settling until the card is gone and the page is finishing, at most 30 rounds.
        repeat(30) { if (card(1) != null || !page.isFinishing) Phone.settle(10) }
        val msg = "shows ${Phone.texts(page)}; calls ${backend.requests}"
        assertEquals(msg, null, card(1))
        assertEquals(msg, "Card deleted", ShadowToast.getTextOfLatestToast())
        assertTrue(msg, page.isFinishing)
    }

    @Test
    fun anotherCardBecomesTheDefaultOne() {
        // A second, non-default card is added before the list opens, so both list and detail load
        // it from the backend.
        backend.cards(rina).add(JsonObject().apply {
            addProperty("id", 2); addProperty("card_number", "520000XXXXXX0007"); addProperty("bank", "BNI"); addProperty("type", "MASTERCARD")
            addProperty("validity_period", "08/29"); addProperty("default_card", false)
        })
        val page = detail(cardList(), "0007")
        tapSwitch(page)
        // Polls until card 2 is the default. The !! throws if the backend no longer has card 2.
        repeat(30) { if (card(2)!!["default_card"].asBoolean.not()) Phone.settle(10) }
        val msg = "calls ${backend.requests}"
        assertEquals(msg, true, card(2)!!["default_card"].asBoolean)
        // Only one card stays default: making card 2 the default clears the flag on card 1.
        assertEquals(msg, false, card(1)!!["default_card"].asBoolean)
    }

    @Test
    fun aCardGoneFromTheBackendShowsTheErrorAndStays() {
        val list = cardList()
        // The card is deleted elsewhere (another phone) while the list is on screen.
        backend.cards(rina).remove(0)
        Phone.click(list, "1111")
        val page = Phone.open(checkNotNull(shadowOf(list).nextStartedActivity))
        val texts = Phone.await(page, "no card 1")
        assertTrue("shows $texts; calls ${backend.requests}", texts.any { "no card 1" in it })
        // The page stays open to show the error instead of finishing.
        assertTrue(!page.isFinishing)
    }

    /** From her card list, "Add a card": the card form filled in with [number], expiry 12/30 and CVV 123, saved. */
    private fun addCard(number: String): Activity {
        val list = cardList()
        Phone.click(list, "Add a card")
        val form = Phone.open(checkNotNull(shadowOf(list).nextStartedActivity) { "no card form" })
        // Values go into editable fields in screen order: number, then expiry 12/30 typed as 1230,
        // then CVV. The form must keep that field order.
        listOf(number, "1230", "123").forEachIndexed { i, value -> typeInto(form, i, value) }
        Phone.click(form, "Save")
        return form
    }

    @Test
    fun aCardTheGatewayApprovesIsSavedAsTheDefault() {
        // The approval flag has to be set before addCard submits the form.
        Xendit.setApproved(true)
        val form = addCard("5555555555554444")
        // The new card is expected to get id 2, after the seeded card 1.
        repeat(30) { if (card(2) == null) Phone.settle(10) }
        val msg = "shows ${Phone.texts(form)}; calls ${backend.requests}"
        // The backend keeps the first six and last four digits and replaces the middle six with X,
        // so 5555555555554444 becomes 555555XXXXXX4444.
        assertEquals(msg, "555555XXXXXX4444", card(2)?.get("card_number")?.asString)
        assertEquals(msg, true, card(2)!!["default_card"].asBoolean)
        assertEquals(msg, false, card(1)!!["default_card"].asBoolean)
        assertTrue(msg, form.isFinishing)
    }

    @Test
    fun aDeclinedCardIsNotSavedAndTheFormSaysWhy() {
        Xendit.setApproved(false)
        val form = addCard("5555555555554444")
        val texts = Phone.await(form, "The card was declined")
        assertTrue("shows $texts; calls ${backend.requests}", texts.contains("The card was declined"))
        // Only the seeded card remains after the decline.
        assertEquals(1, backend.cards(rina).size())
        assertTrue(!form.isFinishing)
    }

    /** Types [value] into the screen's [index]th text field, as the keyboard would. */
    private fun typeInto(activity: Activity, index: Int, value: String) {
        // Only nodes that accept SetText are counted, so index 0 is the first editable field. An
        // index past that count throws.
        val field = Phone.nodes(activity).filter { SemanticsActions.SetText in it.config }[index]
        // The SetText action replaces the whole text in one step; if the action is null, nothing
        // is typed.
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        Phone.settle()
    }

    /** Taps the screen's switch, as a finger would. */
    private fun tapSwitch(activity: Activity) {
        // The first node with a toggleable state is taken as the switch. If there is none,
        // checkNotNull fails and lists the screen's texts.
        val switch = checkNotNull(Phone.nodes(activity).firstOrNull { SemanticsProperties.ToggleableState in it.config }) { "no switch: ${Phone.texts(activity)}" }
        // config[] throws if the switch has no OnClick action.
        switch.config[SemanticsActions.OnClick].action?.invoke()
        Phone.settle()
    }
}
