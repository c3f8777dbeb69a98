package address

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.routing.AstroRouter
import backend.ShopBackend
import backend.addresses
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.galdatro.module.location.LocationActivity
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The address screens as a finger drives them, beyond Phone's first-field typing: their sheets and
 * dialogs have several fields and untitled icons. (One test per class: Compose's frame clock stays
 * bound to the first test's looper within a JVM.)
 */
internal object Screens {
    /** Taps ([value] null) or types into the element on [root] tagged or labelled [key]. */
    fun act(root: View, key: String, value: String? = null, beside: Boolean = false) {
        val node = Phone.nodes(root).first {
            it.config.getOrNull(SemanticsProperties.TestTag) == key || it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == key } == true
        }
        val action = if (value == null) SemanticsActions.OnClick else SemanticsActions.SetText
        // The element or an enclosing one that takes the action, else the nearest one around it (a field around its label, or [beside]: an icon beside a text).
        val target = generateSequence(node) { it.parent }.firstOrNull { !beside && action in it.config }
            ?: generateSequence(node) { it.parent }.firstNotNullOf { around -> Phone.allNodes(around).firstOrNull { action in it.config } }
        if (value == null) target.config[SemanticsActions.OnClick].action?.invoke()
        else target.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        Phone.settle()
    }

    /** Lets the app work until [screen] shows [text] (a search waits for typing to pause, then asks the backend). */
    fun waitFor(screen: Activity, text: String) {
        repeat(30) { if (Phone.texts(screen).any { text in it }) return; Phone.settle() }
    }

    fun addressList(): Activity = Phone.open(AstroRouter.customerAddressIntent(RuntimeEnvironment.getApplication()))

    /** The edit screen of Rina's second address (Office), from the edit icon of the list. */
    fun editOffice(): Activity {
        val list = addressList()
        act(list.window.decorView, "btnEditLokasi2")
        return Phone.open(shadowOf(list).nextStartedActivity)
    }

    /** From the launcher, Rina signed in with no address searches "kemang" and pins its first place. */
    fun pinKemangAsFirstAddress(standIn: StandIn, backend: ShopBackend): Activity {
        val rina = backend.customers().first()
        backend.addresses(rina).forEach { backend.state.getAsJsonArray("addresses").remove(it) }
        rina.remove("address")
        standIn.signIn()
        val search = Phone.open(Phone.launcherIntent())
        Phone.type(search, "kemang")
        waitFor(search, "Jl. Kemang Raya 12")
        Phone.click(search, "Jl. Kemang Raya 12")
        return Phone.open(shadowOf(search).nextStartedActivity).also { assertTrue(it is LocationActivity) }
    }
}
