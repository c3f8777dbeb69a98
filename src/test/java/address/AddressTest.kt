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
import org.robolectric.Shadows.shadowOf

/** Address and location jobs (issue 13), from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend
    private val rina get() = backend.customers().first()

    /** Types [value] into the text field tagged [tag] (the recipient sheet has several). */
    private fun typeInto(activity: Activity, tag: String, value: String) {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val tagged = all(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        all(tagged).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        Phone.settle()
    }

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
        typeInto(screen, "inputLabelAlamat", "Home")
        typeInto(screen, "inputAlamatLengkap", "Blue door")
        Phone.click(screen, "Save changes")
        val saved = backend.addresses(rina).single()
        assertEquals(listOf("Home", "Blue door", "-6.260718", "106.813698"),
            listOf("label_address", "description", "latitude", "longitude").map { saved[it].asString })
        assertEquals(ShopMainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
