package account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Account jobs (issue 14), from the start against the backend stand-in, for signed-in customer Rina. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customer("+6281200000001")!!

    /** Rina signed in, with location allowed (the account tab asks for it on every start otherwise), opens her Account tab. */
    private fun openAccountTab(): Activity {
        standIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        return Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://account")))
    }

    @Test
    fun accountTabShowsTheMenuAndTheCustomersName() {
        val screen = openAccountTab()
        val texts = Phone.texts(screen)
        val msg = "${screen::class.java.simpleName} shows $texts; calls ${backend.requests}"
        assertTrue(msg, texts.contains("Hi, " + rina["name"].asString))
        assertTrue(msg, texts.contains("Invite friends, get points"))
        assertTrue(msg, texts.contains("Safety"))
    }

    @Test
    fun editProfileSavesTheNewNameAtTheBackend() {
        val tab = openAccountTab()
        Phone.click(tab, "Account")
        val edit = Phone.open(shadowOf(tab).nextStartedActivity)
        Phone.type(edit, "Rina Amelia")
        Phone.click(edit, "Save")
        val msg = "${edit::class.java.simpleName} shows ${Phone.texts(edit)}; calls ${backend.requests}"
        assertEquals(msg, "Rina Amelia", rina["name"].asString)
        assertTrue(msg, edit.isFinishing)
    }

    @Test
    fun closingTheAccountDeactivatesItAndLeavesTheSignedInApp() {
        val tab = openAccountTab()
        Phone.click(tab, "Account")
        val edit = Phone.open(shadowOf(tab).nextStartedActivity)
        Phone.click(edit, "Close account")
        tapInDialog("Yes, close it")
        val next = Phone.open(checkNotNull(shadowOf(edit).nextStartedActivity) { "nothing opened after closing; calls ${backend.requests}" })
        val msg = "${next::class.java.simpleName} shows ${Phone.texts(next)}; calls ${backend.requests}"
        assertEquals(msg, false, rina["active"]?.asBoolean)
        assertTrue(msg, Phone.texts(next).contains("Log in with your phone number"))
    }

    /** Taps [text] in the dialog on screen, as a finger would. */
    private fun tapInDialog(text: String) {
        val nodes = mutableListOf<SemanticsNode>()
        fun all(n: SemanticsNode) { nodes += n; n.children.forEach(::all) }
        fun find(v: View) { if (v is ViewRootForTest) all(v.semanticsOwner.unmergedRootSemanticsNode); if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        find(checkNotNull(ShadowDialog.getLatestDialog()) { "no dialog" }.window!!.decorView)
        val hit = checkNotNull(nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) { "no $text in the dialog" }
        generateSequence(hit) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
        Phone.settle()
    }
}
