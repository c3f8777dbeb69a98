/*
 * Drives the account screens as a finger would against standIn's backend, then checks what the
 * screen shows and the backend's state or recorded requests. Each failure message carries the
 * screen's class, its texts and backend.requests. The top-level helpers, shared with the other
 * account test classes, wait for the tab's greeting before returning and act on semantics nodes
 * found by text through their nearest ancestor that takes the action.
 */
package account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.state3.DataResult
import app.state3.ProductDetailResult
import backend.addresses
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.account.view.activity.ReferralDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Account jobs, from the start against the backend stand-in, for signed-in customer Rina. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    /**
     * A getter: each read looks the customer up in the backend again, and !! throws if no customer
     * has that number.
     */
    private val rina get() = backend.customer("+6281200000001")!!

    @Test
    fun accountTabShowsTheMenuAndTheCustomersName() {
        val screen = openAccountTab(standIn)
        val texts = Phone.texts(screen)
        val msg = "${screen::class.java.simpleName} shows $texts; calls ${backend.requests}"
        assertTrue(msg, texts.contains("Hi, " + rina["name"].asString))
        assertTrue(msg, texts.contains("Invite friends, get points"))
        assertTrue(msg, texts.contains(rina["referral_code"].asString))
        assertTrue(msg, texts.contains("Safety"))
    }

    /** Her Account tab's Account row opens the profile form, where she saves [name]; returns the form. */
    private fun saveName(name: String): Activity {
        val edit = openFromAccountTab(standIn, "Account")
        Phone.type(edit, name)
        Phone.click(edit, "Save")
        // Returns the form even when Save finishes it, so callers can check isFinishing and what
        // it shows.
        return edit
    }

    @Test
    fun editProfileSavesTheNewNameAtTheBackend() {
        val edit = saveName("Rina Amelia")
        val msg = "${edit::class.java.simpleName} shows ${Phone.texts(edit)}; calls ${backend.requests}"
        // rina reads the backend again, so this checks the saved record rather than the form's own
        // state.
        assertEquals(msg, "Rina Amelia", rina["name"].asString)
        assertTrue(msg, edit.isFinishing)
    }

    @Test
    fun anEmptyNameIsRefusedAndTheFormStays() {
        val edit = saveName("")
        val msg = "${edit::class.java.simpleName} shows ${Phone.texts(edit)}; calls ${backend.requests}"
        // The backend's name is unchanged, so the empty name was not saved.
        assertEquals(msg, "Rina Putri", rina["name"].asString)
        assertTrue(msg, Phone.texts(edit).contains("Could not update your account"))
        assertTrue(msg, !edit.isFinishing)
    }

    @Test
    fun theProfileFormLoadsTheAccountOnce() {
        val tab = openAccountTab(standIn)
        // Counts account fetches; taking before only after the tab has loaded leaves just the
        // fetches the form itself triggers.
        fun loads() = backend.requests.count { it == "GET /api/current" }
        val before = loads()
        Phone.click(tab, "Account")
        val edit = Phone.open(shadowOf(tab).nextStartedActivity)
        Phone.settle()
        val msg = "${edit::class.java.simpleName} shows ${Phone.texts(edit)}; calls ${backend.requests}"
        assertEquals(msg, 1, loads() - before)
        assertEquals(msg, 1, backend.requests.count { it == "GET /api/customer/deactivate-content" })
    }

    @Test
    fun closingTheAccountDeactivatesItAndLeavesTheSignedInApp() {
        val edit = openFromAccountTab(standIn, "Account")
        Phone.click(edit, "Close account")
        tapInDialog("Yes, close it")
        // checkNotNull turns a missing next screen into a message listing the backend calls,
        // rather than a null reaching Phone.open.
        val next = Phone.open(checkNotNull(shadowOf(edit).nextStartedActivity) { "nothing opened after closing; calls ${backend.requests}" })
        val msg = "${next::class.java.simpleName} shows ${Phone.texts(next)}; calls ${backend.requests}"
        assertEquals(msg, false, rina["active"]?.asBoolean)
        assertTrue(msg, Phone.texts(next).contains("Log in with your phone number"))
    }

    @Test
    fun aCustomerWithoutASavedAddressCanSuggestAProduct() {
        // Removes each of the customer's addresses from the backend list and the address field
        // from the record, so the tab starts with no saved address.
        backend.addresses(rina).forEach { backend.state.getAsJsonArray("addresses").remove(it) }
        rina.remove("address")
        val tab = openAccountTab(standIn)
        Phone.scrollTo(tab, "Suggest a product")
        Phone.click(tab, "Suggest a product")
        Phone.type(tab, "Kombucha 330 ml")
        Phone.click(tab, "Submit suggestion")
        // Polls up to 20 times, settling only while no suggestion has arrived, since the
        // suggestion may reach the backend only after several settles.
        repeat(20) { if (backend.state.getAsJsonArray("suggestions").size() == 0) Phone.settle(10) }
        val sent = backend.state.getAsJsonArray("suggestions").map { it.asJsonObject["suggestions"].asString }
        assertEquals("${Phone.texts(tab)}; calls ${backend.requests}", listOf("Kombucha 330 ml"), sent)
        assertEquals("Thanks, we will look for \"Kombucha 330 ml\"", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun referralBannerOpensTheCodeAndSharesItsMessage() {
        val referral = openFromAccountTab(standIn, "Invite friends, get points")
        val msg = "${referral::class.java.simpleName} shows ${Phone.texts(referral)}; calls ${backend.requests}"
        assertTrue(msg, Phone.texts(referral).contains(rina["referral_code"].asString))
        Phone.click(referral, "Share code")
        val chooser = checkNotNull(shadowOf(referral).nextStartedActivity) { msg }
        // The chooser wraps the share intent in EXTRA_INTENT; orEmpty makes missing text fail the
        // assertion below instead of throwing.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(shared, shared.contains(rina["referral_code"].asString))
    }

    @Test
    fun aFailedAccountLoadEndsTheReferralLoading() {
        // Makes the account fetch fail, so the referral screen meets a load error.
        backend.outages += "GET api/current"
        // Opens the referral page straight from its link; the cast throws if a different activity
        // opens.
        val referral = standIn.open("storeapp://referral") as ReferralDetailActivity
        // The same failure sets the account state first, then the referral state.
        repeat(20) { if (referral.viewModel.addressListState.value !is DataResult.Fail) Phone.settle() }
        assertEquals("calls ${backend.requests}", ProductDetailResult.Empty, referral.viewModel.accountState.value)
    }

    @Test
    fun referralPageSaysWhoCanJoinAndThatTermsApply() {
        val texts = Phone.texts(openFromAccountTab(standIn, "Invite friends, get points"))
        assertTrue("$texts", "Terms and conditions apply" in texts && texts.any { it.startsWith("Friends must live in our delivery area to join. See the area") })
    }

}

/** Rina signed in, with location allowed (the account tab asks for it on every start otherwise), opens her Account tab. */
internal fun openAccountTab(standIn: StandIn): Activity {
    val tab = standIn.open("storeapp://account")
    // The tab loads the account from the backend; wait until it shows her name.
    repeat(10) { if (Phone.texts(tab).none { it.startsWith("Hi, ") && it != "Hi, -" }) Phone.settle() }
    // Fails with the texts and requests when ten settles never show a greeting other than "Hi, -".
    check(Phone.texts(tab).any { it.startsWith("Hi, ") && it != "Hi, -" }) { "account not loaded: ${Phone.texts(tab)}; calls ${standIn.backend.requests}" }
    return tab
}

/** Her Account tab's [row] opens its page. */
internal fun openFromAccountTab(standIn: StandIn, row: String): Activity {
    val tab = openAccountTab(standIn)
    Phone.click(tab, row)
    // The screen the row's click started; Phone.open is handed null if the click started nothing.
    return Phone.open(shadowOf(tab).nextStartedActivity)
}

/** Scrolls the account menu down, as a finger swipe would. */
internal fun scrollDown(activity: android.app.Activity) {
    val nodes = Phone.nodes(activity.window.decorView)
    // The Safety row anchors the search; first throws if the screen shows no such row.
    val menuRow = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Safety" } == true }
    // Invokes ScrollBy on the nearest node, itself or an ancestor, that has it, moving 3000 pixels
    // down.
    generateSequence(menuRow) { it.parent }.first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action?.invoke(0f, 3000f)
    Phone.settle()
}

/** Taps [text] in the dialog on screen, as a finger would. */
internal fun tapInDialog(text: String) {
    // Reads the latest dialog's own view tree; checkNotNull reports a missing dialog instead of
    // failing on null.
    val nodes = Phone.nodes(checkNotNull(ShadowDialog.getLatestDialog()) { "no dialog" }.window!!.decorView)
    val hit = checkNotNull(nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) { "no $text in the dialog" }
    // The text node may not be clickable itself, so the click goes to the nearest node, itself or
    // an ancestor, with OnClick.
    generateSequence(hit) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
    Phone.settle()
}

/** The web view on screen, if any. */
internal fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
