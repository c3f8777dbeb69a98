package chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import app.cache.ChatService2
import app.chat.ChatHistoryState
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.chatRooms
import backend.resolveChat
import com.fendavel.shop.data.chat.model.RESOLVED_TEXT_ASTRO
import com.fendavel.shop.feature.chat.view.activity.ChatActivity
import com.fendavel.shop.feature.chat.view.activity.ChatAttachmentActivity
import com.fendavel.shop.feature.chat.view.activity.ChatImagePreviewActivity
import java.io.File
import org.json.JSONObject
import com.fendavel.shop.feature.chat.view.activity.ChatHistoryActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.fendavel.shop.Phone
import com.fendavel.shop.R
import com.fendavel.shop.StandIn
import home.HomeStart
import com.qiscus.sdk.chat.core.data.remote.QiscusApi
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat with customer service and its history, from the app's customer-service link and the home's chat button, for signed-in customer Rina. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceChatTest {
    @get:Rule
    val standIn = StandIn()
    private val backend = standIn.backend

    @Test
    fun aSentMessageShowsInTheRoomAndTheChatServerKeepsIt() {
        val chat = openCustomerServiceChat(standIn)
        Phone.type(chat, "Where is my order?")
        Phone.tapDescribed(chat, "Send")
        val texts = Phone.await(chat, "Where is my order?")
        // single() fails the test unless exactly one room was created.
        val room = backend.chatRooms.single()
        val msg = "chat shows $texts; rooms ${backend.chatRooms}; calls ${backend.requests}"
        assertEquals(msg, 1, room["customer_id"].asInt)
        // The SDK client is called with the room id and blocks for its first emission. The message
        // is looked for in the second part of that pair, so the check covers more than the screen.
        val kept = QiscusApi.INSTANCE.p(room["id"].asLong).toBlocking().first().second
        assertTrue(msg, kept.any { it.message == "Where is my order?" })
    }

    @Test
    fun aBlankMessageIsNotSent() {
        val chat = openCustomerServiceChat(standIn)
        // Three spaces, only whitespace, so the send tap must leave the room empty.
        Phone.type(chat, "   ")
        Phone.tapDescribed(chat, "Send")
        // The room exists even though nothing was sent, because the helper waited for it to open.
        val room = backend.chatRooms.single()["id"].asLong
        assertTrue("chat shows ${Phone.texts(chat)}", QiscusApi.INSTANCE.p(room).toBlocking().first().second.isEmpty())
    }

    @Test
    fun aPictureSentWithACaptionShowsInTheRoomAndOpensFullScreen() {
        val chat = openCustomerServiceChat(standIn)
        // 2048 generated bytes, written to the activity's cache dir so the upload can be compared
        // byte for byte.
        val picture = File(chat.cacheDir, "eggs.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        Phone.tapDescribed(chat, "Attach")
        // The attach button must start an ACTION_GET_CONTENT picker. The test answers it with the
        // file's URI, as a gallery would.
        val gallery = checkNotNull(shadowOf(chat).nextStartedActivity) { "the attach button opened nothing" }
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        Phone.settle()
        // The caption screen shows the picture; she writes a caption and sends it back to the chat.
        val captionRequest = checkNotNull(shadowOf(chat).nextStartedActivity) { "no caption screen: ${Phone.texts(chat)}" }
        val caption = Phone.open(captionRequest)
        assertTrue(caption is ChatAttachmentActivity)
        Phone.type(caption, "The eggs as they came")
        Phone.tapDescribed(caption, "Send")
        // The caption screen's result is handed back to the chat by hand, the same way.
        shadowOf(chat).receiveResult(captionRequest, shadowOf(caption).resultCode, shadowOf(caption).resultIntent)
        val texts = Phone.await(chat, "The eggs as they came")
        val room = backend.chatRooms.single()["id"].asLong
        val sent = QiscusApi.INSTANCE.p(room).toBlocking().first().second.single()
        // The sent message's extra payload carries the file's URL. Reading that path and comparing
        // its bytes shows the stored copy is the same picture.
        val url = JSONObject(sent.extraPayload).getString("url")
        val msg = "chat shows $texts; sent ${sent.extraPayload}"
        assertTrue(msg, File(Uri.parse(url).path!!).readBytes().contentEquals(picture.readBytes()))
        // A tap on the picture in the room shows it full screen.
        Phone.nodes(chat).first { SemanticsActions.OnClick in it.config && it.size.height > 150 }.config[SemanticsActions.OnClick].action?.invoke()
        Phone.settle()
        val preview = Phone.open(checkNotNull(shadowOf(chat).nextStartedActivity) { msg })
        // The preview must be ChatImagePreviewActivity, holding the same URL in its view model.
        assertTrue(msg, preview is ChatImagePreviewActivity && preview.viewModel.inputText == url)
    }

    @Test
    fun whenTheHelpDeskEndsTheChatSheRatesIt() {
        val chat = openCustomerServiceChat(standIn)
        val room = backend.chatRooms.single()["id"].asLong
        // The help desk side ends the room, and the chat then shows a rating prompt naming the
        // agent.
        backend.resolveChat(room)
        Phone.await(chat, "How did Dewi help you?")
        // Four of the five stars, then what she liked.
        Phone.nodes(chat).filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") && SemanticsActions.OnClick in it.config }[3]
            .config[SemanticsActions.OnClick].action?.invoke()
        // Index 3 of the clickable nodes with an empty content description is the fourth star,
        // which the csat check below expects as rating "4".
        Phone.settle()
        Phone.click(chat, Phone.await(chat, "Fast reply").first { it == "Fast reply" })
        Phone.click(chat, "Kirim Penilaian")
        val texts = Phone.await(chat, "Thank you for your rating")
        val csat = backend.chatRooms.first { it["id"].asLong == room }.getAsJsonObject("csat")
        val msg = "chat shows $texts; calls ${backend.requests}"
        assertEquals(msg, "4", csat?.get("rating")?.asString)
        assertEquals(msg, listOf("Fast reply"), csat?.getAsJsonArray("quick_feedbacks")?.map { it.asString })
    }

    @Test
    fun theHomeChatButtonReopensTheOpenChat() {
        val chat = openCustomerServiceChat(standIn)
        Phone.type(chat, "Is the store open today?")
        Phone.tapDescribed(chat, "Send")
        Phone.await(chat, "Is the store open today?")
        // The home is opened on the orders route, and its Chat button is found by its exact text.
        val home = HomeStart.openHome("storeapp://orders")
        Phone.click(home, Phone.await(home, "Chat").first { it == "Chat" })
        // The started activity may be recorded on the home or on the application, so both queues
        // are tried.
        val reopened = Phone.open(checkNotNull(shadowOf(home).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) {
            "the chat button opened nothing: ${Phone.texts(home)}" })
        val texts = Phone.await(reopened, "Is the store open today?")
        // With a room still open, the button must reopen ChatActivity showing the earlier message.
        assertTrue("${reopened::class.java.simpleName} shows $texts; calls ${backend.requests}", reopened is ChatActivity && "Is the store open today?" in texts)
    }

    @Test
    fun theHistoryListsAChatTheHelpDeskEnded() {
        val chat = openCustomerServiceChat(standIn)
        Phone.type(chat, "My eggs arrived broken")
        Phone.tapDescribed(chat, "Send")
        Phone.await(chat, "My eggs arrived broken")
        // She leaves the chat; later the help desk ends it.
        (chat as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Phone.destroy(chat)
        val room = backend.chatRooms.single()["id"].asLong
        backend.resolveChat(room)
        Phone.settle()
        // Back on her home, she taps the chat button: with no open chat left, it shows her chats.
        val home = HomeStart.openHome("storeapp://orders")
        Phone.click(home, Phone.await(home, "Chat").first { it == "Chat" })
        // The same two-queue lookup. The intent is kept so the history can be relaunched later.
        val historyIntent = checkNotNull(shadowOf(home).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) {
            "the chat button opened nothing: ${Phone.texts(home)}" }
        val history = Phone.open(historyIntent)
        val texts = Phone.await(history, RESOLVED_TEXT_ASTRO)
        val msg = "${history::class.java.simpleName} shows $texts; rooms ${backend.chatRooms}"
        assertTrue(msg, history is ChatHistoryActivity)
        // Her chat's row reads as the chat: the agent who answered, that it ended, its last message and when; no data dump.
        assertTrue(msg, RESOLVED_TEXT_ASTRO in texts && history.getString(R.string.title_astro_care_x, "Dewi") in texts)
        assertTrue(msg, history.getString(R.string.chat_status_resolved) in texts)
        // Some text must read as a time (two digits, colon, two digits) or as a date (two digits,
        // a word, four digits).
        assertTrue(msg, texts.any { Regex("\\d{2}:\\d{2}|\\d{2} \\S+ \\d{4}").matches(it) })
        // No row may show a data class's toString output.
        assertTrue(msg, texts.none { "ChatHistoryModel(" in it })
        // A tap on the row opens that chat.
        Phone.click(history, RESOLVED_TEXT_ASTRO)
        val opened = checkNotNull(shadowOf(history).nextStartedActivity) { "the row opened nothing: $msg" }
        assertEquals(msg, ChatActivity::class.java.name, opened.component?.className)
        // The intent carries the room under "room_id". The default of 0 is returned when the extra
        // is missing, and would not match.
        assertEquals(msg, room, opened.getLongExtra("room_id", 0L))
        // A long press deletes it from her chats, and the list shows the next one on top (the chat server of this process may keep other chats of hers).
        fun rows() = Phone.nodes(history).filter { SemanticsActions.OnLongClick in it.config }
        val row = Phone.nodes(history).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == RESOLVED_TEXT_ASTRO } == true }
        // The long-click action sits on an ancestor of the text node, so the parents are walked up
        // to the first one that has it.
        checkNotNull(generateSequence(row) { it.parent }.firstOrNull { SemanticsActions.OnLongClick in it.config }) { "the row has no long press: $msg" }
            .config[SemanticsActions.OnLongClick].action?.invoke()
        Phone.settle()
        // The remaining list is read from the view model's state right after the long press.
        val left = (history as ChatHistoryActivity).viewModel.chatHistoryState.value!!.list
        val after = "after a long press ${Phone.texts(history)}; chats ${left.map { it.roomId }}"
        assertTrue(after, left.none { it.roomId == room })
        val top = rows().minByOrNull { it.boundsInRoot.top }?.let { Phone.allNodes(it).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        // With chats left, the top row's texts must contain the first remaining chat's message;
        // with none, no row may remain.
        assertTrue(after, if (left.isEmpty()) top == null else top.orEmpty().any { left.first().message in it })
        // The chat server took her out of the room: her chats, opened again, no longer list it.
        Phone.destroy(history)
        // Relaunched from the same intent, so the list is loaded again by a new activity rather
        // than taken from the earlier view model.
        val again = Phone.launch(historyIntent) as ChatHistoryActivity
        // Polls up to 30 times for the Success state before reading it.
        repeat(30) { if (again.viewModel.chatHistoryState.value !is ChatHistoryState.Success) Phone.settle(10) }
        val reloaded = again.viewModel.chatHistoryState.value
        assertTrue("reopened: $reloaded", reloaded is ChatHistoryState.Success && reloaded.list.none { it.roomId == room })
    }

    @Test
    fun afterTheChatSignsOutTheHistoryStillListsHerChat() {
        val chat = openCustomerServiceChat(standIn)
        val room = backend.chatRooms.single()["id"].asLong
        Phone.type(chat, "Where are my eggs?")
        Phone.tapDescribed(chat, "Send")
        Phone.await(chat, "Where are my eggs?")
        Phone.destroy(chat)
        // The chat signs out, as on logging out; her chats open with the chat not connected.
        val chatService = GlobalContext.get().get<ChatService2>().apply { disconnect() }
        repeat(30) { if (chatService.isConnected) Phone.settle(10) }
        // Opened directly by class, not through the home's button.
        val history = Phone.launch(Intent(RuntimeEnvironment.getApplication(), ChatHistoryActivity::class.java)) as ChatHistoryActivity
        repeat(30) { if (history.viewModel.chatHistoryState.value !is ChatHistoryState.Success) Phone.settle(10) }
        val state = history.viewModel.chatHistoryState.value
        // Even with the service disconnected, the history must load and still include the room.
        assertTrue("history $state; calls ${backend.requests}", state is ChatHistoryState.Success && state.list.any { it.roomId == room })
    }
}

/** Rina, signed in, follows the app's customer-service link: the chat opens a room for her. */
internal fun openCustomerServiceChat(standIn: StandIn): Activity {
    // located = false leaves location permission ungranted for the chat.
    val chat = standIn.open("storeapp://customer-service", located = false)
    // The room is ready once the chat has asked for its rating (after it opened the room).
    repeat(30) { if (backend(standIn).none { it.startsWith("GET /helpdesk/v1/csat") }) Phone.settle(10) }
    check(backend(standIn).any { it.startsWith("GET /helpdesk/v1/csat") }) { "no room opened: ${Phone.texts(chat)}; calls ${backend(standIn)}" }
    return chat
}

/**
 * toList copies the request log, so each check reads a fixed list while the app may still be
 * adding requests.
 */
private fun backend(standIn: StandIn) = standIn.backend.requests.toList()
