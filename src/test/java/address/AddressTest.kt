package address

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.addresses
import app.routing.AstroRouter
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.galdatro.module.location.LocationActivity
import com.fendavel.shop.view.activity.ShopMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Address and location jobs (issue 13), from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customers().first()

    /** Taps ([value] null) or types into the element on [root] tagged or labelled [key]: the sheets and dialogs here need more than the first field. */
    private fun act(root: View, key: String, value: String? = null) {
        fun compose(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { compose(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val node = all(compose(root)!!.semanticsOwner.unmergedRootSemanticsNode).first {
            it.config.getOrNull(SemanticsProperties.TestTag) == key || it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == key } == true
        }
        val action = if (value == null) SemanticsActions.OnClick else SemanticsActions.SetText
        val target = (generateSequence(node) { it.parent } + all(node)).first { action in it.config }
        if (value == null) target.config[SemanticsActions.OnClick].action?.invoke()
        else target.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        Phone.settle()
    }

    private fun addressList() = Phone.open(AstroRouter.customerAddressIntent(RuntimeEnvironment.getApplication()))

    @Test
    fun customerWithoutAddressSearchesPinsAndSavesHerFirstAddress() {
        backend.addresses(rina).forEach { backend.state.getAsJsonArray("addresses").remove(it) }
        rina.remove("address")
        standIn.signIn()
        var screen = Phone.open(Phone.launcherIntent())
        Phone.type(screen, "kemang")
        Phone.click(screen, "Jl. Kemang Raya 12")
        screen = Phone.open(shadowOf(screen).nextStartedActivity)
        assertTrue(screen is LocationActivity)
        Phone.click(screen, "Use location")
        act(screen.window.decorView, "inputLabelAlamat", "Home")
        act(screen.window.decorView, "inputAlamatLengkap", "Blue door")
        Phone.click(screen, "Save changes")
        val saved = backend.addresses(rina).single()
        assertEquals(listOf("Home", "Blue door", "-6.260718", "106.813698"),
            listOf("label_address", "description", "latitude", "longitude").map { saved[it].asString })
        assertEquals(ShopMainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun customerChoosesTheAddressToDeliverTo() {
        standIn.signIn()
        val screen = addressList()
        assertTrue(Phone.texts(screen).containsAll(listOf("Home", "Office")))
        Phone.click(screen, "Office")
        assertEquals(listOf("Office"), backend.addresses(rina).filter { it["active"].asBoolean }.map { it["label_address"].asString })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun customerEditsASavedAddress() {
        standIn.signIn()
        val list = addressList()
        act(list.window.decorView, "btnEditLokasi2")
        val screen = Phone.open(shadowOf(list).nextStartedActivity)
        act(screen.window.decorView, "Recipient address detail*", "Tower C, 3rd floor")
        Phone.click(screen, "Save")
        assertEquals("Tower C, 3rd floor", backend.addresses(rina).first { it["id"].asInt == 2 }["description"].asString)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun customerDeletesASavedAddress() {
        standIn.signIn()
        val list = addressList()
        act(list.window.decorView, "btnEditLokasi2")
        val screen = Phone.open(shadowOf(list).nextStartedActivity)
        Phone.click(screen, "Delete address button")
        act(ShadowDialog.getLatestDialog().window!!.decorView, "Delete confirmation postive button")
        assertEquals(listOf("Home"), backend.addresses(rina).map { it["label_address"].asString })
        assertTrue(screen.isFinishing)
    }
}
