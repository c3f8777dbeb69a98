/*
 * Exercises the driver chat of an order on its way, reached by tapping the order page's driver
 * card and following the activities it starts until the chat shows the driver's name. Each test
 * signs in first, opens the chat through openDriverChat, then acts on the screen and checks what
 * ChatClient.instance() and the UserSession hold. The backend's request log goes into the
 * assertion messages, so a failure shows which calls the app made.
 */
package chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone
import com.fendavel.shop.StandIn
import com.fendavel.shop.feature.garlalia.view.activity.GarlaLiaActivity
import com.fendavel.shop.feature.garlalia.view.activity.MediaPreviewActivity
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.PushProvider
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.client.ChatClient
import orders.orderOnItsWay
import orders.tapDriverIcon
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.koin.core.context.GlobalContext
import session.UserSession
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
        val chat = openDriverChat()
        Phone.type(chat, "I am at the lobby")
        Phone.click(chat, "Send")
        val texts = Phone.await(chat, "I am at the lobby")
        // Reads the channel's messages straight from the chat client, so the check covers what the
        // chat keeps and not only what the screen draws.
        val kept = ChatClient.instance().getMessages("messaging:order-5002").execute().data()
        val msg = "chat shows $texts; kept $kept; calls ${backend.requests}"
        assertTrue(msg, "I am at the lobby" in texts)
        // assertEquals on the whole list also fails if the send stored the message twice or under
        // another user id.
        assertEquals(msg, listOf("customer-1" to "I am at the lobby"), kept.map { it.user.id to it.text })
    }

    @Test
    fun aChatTokenKeptInTheSessionIsUsedWithoutAskingForANewOne() {
        standIn.signIn()
        // This must run before openDriverChat, so the chat finds a token already in the session.
        // The last assertion then checks that no GET /api/chat/token request was made.
        runBlocking { GlobalContext.get().get<UserSession>().saveStreamChatInfo("kept-token", "customer-1") }
        val chat = openDriverChat()
        Phone.type(chat, "Please ring twice")
        Phone.click(chat, "Send")
        val texts = Phone.await(chat, "Please ring twice")
        assertTrue("chat shows $texts", "Please ring twice" in texts)
        assertFalse("calls ${backend.requests}", backend.requests.any { it.startsWith("GET /api/chat/token") })
    }

    @Test
    fun openingTheDriverChatRegistersThePhoneForChatPushesAndKeepsTheNewToken() {
        standIn.signIn()
        val chat = openDriverChat()
        // Lets device registration and the token request finish before the devices and the session
        // are read.
        Phone.settle()
        val devices = ChatClient.instance().getDevices().execute().data()
        val kept = GlobalContext.get().get<UserSession>().getChatInfo()
        val msg = "devices $devices; kept ${kept?.getMemberChatId()}/${kept?.getToken()}; calls ${backend.requests}"
        // Expects exactly one registered device, a Firebase one with this provider name.
        assertEquals(msg, listOf(PushProvider.FIREBASE to "buyerapp-pushnotif-fcm-prod"), devices.map { it.pushProvider to it.providerName })
        assertEquals(msg, "customer-1", kept?.getMemberChatId())
        // Only the prefix is checked: the issued token starts with the member id followed by a
        // dot.
        assertTrue(msg, kept?.getToken().orEmpty().startsWith("customer-1."))
    }

    @Test
    fun aPictureFromTheDriverOpensFullScreen() {
        standIn.signIn()
        val picture = Attachment(type = "image", name = "Your door.jpg", imageUrl = "http://127.0.0.1/media/door.jpg")
        // The channel is seeded before the chat opens, so the driver's picture message is there on
        // the first load.
        ChatClient.instance().channelMessages("messaging:order-5002").value =
            listOf(Message(id = "m1", text = "At your door", user = User("driver-77", "Agus Wibowo"), attachments = mutableListOf(picture)))
        val chat = openDriverChat()
        Phone.await(chat, "At your door")
        // The node must match the attachment's name exactly and be tappable itself, so the tap
        // lands on the picture.
        Phone.tap(Phone.nodes(chat).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Your door.jpg") && SemanticsActions.OnClick in it.config })
        // The tap starts the preview from the chat activity, and Phone.open follows any further
        // starts.
        val preview = Phone.open(shadowOf(chat).nextStartedActivity)
        assertTrue(preview is MediaPreviewActivity)
        assertTrue("preview shows ${Phone.texts(preview)}", "Your door.jpg" in Phone.texts(preview))
    }

    /** The driver chat of order 5002, from the chat icon of the order page's driver card. */
    private fun openDriverChat(): Activity {
        val order = orderOnItsWay()
        // Tapping the icon starts the chat from the order activity. Phone.open then follows any
        // activities the chat starts in turn.
        tapDriverIcon(order, 0)
        val chat = Phone.open(shadowOf(order).nextStartedActivity)
        assertTrue(chat is GarlaLiaActivity)
        // Waiting for the driver's name means the channel has loaded before a test types into it
        // or reads it.
        Phone.await(chat, "Agus Wibowo")
        return chat
    }
}
