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
import com.fendavel.shop.feature.garlalia.view.activity.GarlaLiaActivity
import io.getstream.chat.android.client.ChatClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    fun aMessageSentFromTheOrdersDriverChatShowsAndTheChatKeepsIt() {
        standIn.signIn()
        val order = Phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("storeapp://payment-status/5002")))
        Phone.await(order, "Agus Wibowo")
        tapChatIcon(order)
        val chat = Phone.open(shadowOf(order).nextStartedActivity)
        assertTrue(chat is GarlaLiaActivity)
        Phone.await(chat, "Agus Wibowo")
        Phone.type(chat, "I am at the lobby")
        Phone.click(chat, "Send")
        val texts = Phone.await(chat, "I am at the lobby")
        val kept = ChatClient.instance().getMessages("messaging:order-5002").execute().data()
        val msg = "chat shows $texts; kept $kept; calls ${backend.requests}"
        assertTrue(msg, "I am at the lobby" in texts)
        assertEquals(msg, listOf("customer-1" to "I am at the lobby"), kept.map { it.user.id to it.text })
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
