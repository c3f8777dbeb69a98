package home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start of the home jobs: Rina signs in from the launcher and the app opens her home. */
object HomeStart {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Empties the list of activities the app has started and returns it. */
    fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * Launcher -> (onboarding) -> login with Rina's phone -> her PIN; returns the intent with which the app then opens
     * her home. She allows notifications and location, as the home asks for them.
     */
    fun signIn(): Intent {
        allowNotificationsAndLocation()
        val first = Phone.open(Phone.launcherIntent())
        val login = if ("Start shopping" in Phone.texts(first)) {
            Phone.click(first, "Start shopping")
            Phone.open(started().last())
        } else first
        Phone.type(login, "081200000001")
        Phone.click(login, "Next")
        val asked = started().last()
        val pin = Phone.open(asked)
        Phone.type(pin, "135790")
        // The PIN screen was opened for a result: the phone hands it back to the login screen.
        shadowOf(login).receiveResult(asked, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
        Phone.launch(started().last())
        Phone.settle()
        return started().last()
    }

    fun home(): Activity = Phone.open(signIn())

    private fun allowNotificationsAndLocation() = shadowOf(app).grantPermissions(
        "android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
    )

    /**
     * Her home (the container's Home tab), from the app's [link] to another tab (storeapp://home is routed only while the
     * session's home-link flag is on). The home asks for notifications and location on start: she allows them.
     */
    fun openHome(link: String = "storeapp://account"): Activity {
        allowNotificationsAndLocation()
        return Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse(link))).also { tab(it, "/home") }
    }

    /** Rina, signed in at [standIn], chooses the Instant home on her home; the app opens that home from then on. */
    fun chooseInstantHome(standIn: StandIn): Activity {
        standIn.signIn()
        val first = openHome()
        Phone.await(first, "Instant")
        Phone.click(first, "Instant")
        return first
    }

    /** Swipes the screen's carousels sideways, as a finger would, until one of them shows [text]. */
    fun swipeTo(screen: Activity, text: String) {
        repeat(12) {
            if (Phone.texts(screen).any { text in it }) return
            Phone.nodes(screen).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }.forEach { it(300f, 0f) }
            Phone.settle(4)
        }
    }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)

    /** Taps the close icon (a clickable without text) of the carousel card that shows [text]. */
    fun close(screen: Activity, text: String) {
        val card = Phone.nodes(screen).last { n -> SemanticsActions.OnClick in n.config && texts(n).any { text in it } }
        Phone.tap(Phone.allNodes(card).drop(1).first { SemanticsActions.OnClick in it.config && texts(it).isEmpty() })
    }

    /** Taps the bottom tab of [route]; the tabs are icons, described by their route. */
    fun tab(screen: Activity, route: String) =
        Phone.tap(Phone.nodes(screen).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(route) == true })

    private fun dialogRoots() = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /** The texts of the dialogs on screen. */
    fun dialogTexts(): List<String> = dialogRoots().flatMap(Phone::nodes).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps [text] in a dialog on screen. */
    fun dialogClick(text: String) =
        Phone.tap(dialogRoots().flatMap(Phone::nodes).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true })
}
