package chat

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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Chat with the driver of an order on its way (issues 10 and 11), from the order page's chat button, for signed-in customer Rina. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DriverChatTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun theOrdersChatButtonOpensTheDriverChat() {
        standIn.signIn()
        val order = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://payment-status/5002")))
        Phone.await(order, "Agus Wibowo")
        tapChatIcon(order)
        val chat = shadowOf(order).nextStartedActivity
        assertEquals("started $chat; calls ${backend.requests}", "com.fendavel.shop.feature.garlalia.view.activity.GarlaLiaActivity", chat?.component?.className)
        assertEquals("order-5002", chat.getStringExtra("channel_id"))
    }

    /** Taps the driver card's chat icon: the first picture without text after the driver's name. */
    private fun tapChatIcon(activity: Activity) {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
        fun find(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(activity.window.decorView)
        val name = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Agus Wibowo" } == true }
        nodes.drop(name).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
            .config[SemanticsActions.OnClick].action?.invoke()
        Phone.settle()
    }
}
