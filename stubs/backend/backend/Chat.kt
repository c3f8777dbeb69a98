// Stand-in backend (see ShopBackend.kt): customer-service chat rooms (the chat provider's
// initiate_chat, which the app calls at the provider's own host) and their satisfaction ratings.
// The rooms' messages live in the chat SDK stand-in (stubs/java/com/qiscus).
package backend

import com.fendavel.shop.data.chat.model.ChatCsatSubmitResponse
import com.fendavel.shop.data.chat.model.InitiateChatDataModel
import com.fendavel.shop.data.chat.model.InitiateChatResponseModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.qiscus.sdk.chat.core.data.model.QiscusComment
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember
import com.qiscus.sdk.chat.core.data.remote.QiscusApi
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicLong

/** The chat provider's rooms (kept by the chat SDK stand-in, one per process) outlive a backend: room ids are unique in the process. */
private val roomIds = AtomicLong(1000)

/** The customer-service rooms opened so far: id, customer_id, channel_id, resolved, csat. */
val ShopBackend.chatRooms: List<JsonObject> get() = state.getAsJsonArray("chat_rooms").map { it.asJsonObject }

/** POST api/v2/qiscus/initiate_chat: the customer's open room, or a new one; the chat identity it signs in with. */
internal fun ShopBackend.initiateChat(request: JsonObject): MockResponse {
    val customer = state.getAsJsonArray("customers").map { it.asJsonObject }.firstOrNull { it["id"].asString == request.text("user_id") }
        ?: return json(404, error("no customer ${request.text("user_id")}", 404))
    if (request.text("nonce").isBlank()) return json(400, error("nonce missing", 400))
    val room = chatRooms.firstOrNull { it["customer_id"] == customer["id"] && !it["resolved"].asBoolean }
        ?: JsonObject().apply {
            addProperty("id", roomIds.incrementAndGet())
            add("customer_id", customer["id"])
            addProperty("channel_id", request.text("channel_id"))
            addProperty("resolved", false)
            state.getAsJsonArray("chat_rooms").add(this)
        }
    val identity = "customer-${customer["id"].asInt}@chat.shop.example"
    return json(200, tree(InitiateChatResponseModel(InitiateChatDataModel(customer["id"].asString, identity, InitiateChatDataModel.Room(room["id"].asLong)), 200)))
}

/** GET helpdesk/v1/csat?room_id=: the rating given to a room, if any. */
internal fun ShopBackend.csat(roomId: String?): MockResponse {
    val room = chatRooms.firstOrNull { it["id"].asString == roomId } ?: return json(404, error("no chat room $roomId", 404))
    val given = JsonArray().apply { room.getAsJsonObject("csat")?.let(::add) }
    return json(200, JsonObject().apply { add("data", given); add("error", JsonObject()) })
}

/** POST api/csat: the customer's rating of a room (1 to 5, the room named as the rating's csat_id) with the feedback chosen. */
internal fun ShopBackend.submitCsat(request: JsonObject): MockResponse {
    val room = chatRooms.firstOrNull { it["id"].asString == request.text("csat_id") }
        ?: return json(404, error("no chat room ${request.text("csat_id")}", 404))
    val rating = request.text("rating").toIntOrNull()
    if (rating == null || rating !in 1..5) return json(400, error("rating must be 1 to 5", 400))
    val csat = JsonObject().apply {
        addProperty("room_id", room["id"].asString)
        add("customer_id", room["customer_id"])
        addProperty("rating", rating.toString())
        addProperty("feedback", request.text("feedback"))
        add("quick_feedbacks", request["quick_feedbacks"] ?: JsonArray())
    }
    room.add("csat", csat)
    return json(200, tree(ChatCsatSubmitResponse("CSAT-${room["id"].asString}", rating.toString(), request.text("feedback"), "")))
}

/**
 * The help desk ends a room (its agent resolves it): the backend marks the room resolved, and the
 * chat server's room says so in its options, has that agent (the seed's chat_csat agent) among its
 * members, and gets the desk's closing system comment and its rating survey ("chat ended", the
 * seed's chat_csat as its payload).
 */
fun ShopBackend.resolveChat(roomId: Long) {
    val room = chatRooms.first { it["id"].asLong == roomId }
    room.addProperty("resolved", true)
    val survey = state.getAsJsonObject("chat_csat")
    val chatRoom = QiscusApi.INSTANCE.p(roomId).toBlocking().first().first
    synchronized(chatRoom) {
        chatRoom.options = JSONObject().put("is_resolved", true)
        // The agent who resolves it is in the room, as the desk's member of type "agent".
        if (chatRoom.member.none { it.email == survey["agent_email"].asString }) chatRoom.member.add(QiscusRoomMember().apply {
            email = survey["agent_email"].asString
            username = survey["agent_name"].asString
            extras = JSONObject().put("type", "agent")
        })
    }
    QiscusApi.INSTANCE.B(QiscusComment().apply {
        this.roomId = roomId
        uniqueId = "desk_" + java.util.UUID.randomUUID()
        message = "This chat has been resolved"
        rawType = "system_event"
        extraPayload = JSONObject().put("caption", "Agent marked this conversation as resolved").toString()
        senderEmail = "desk@chat.shop.example"
    }).toBlocking().first()
    val csat = JsonObject().apply { add("quick_feedbacks", survey["quick_feedbacks"]); add("ratings", survey["ratings"]) }
    val payload = JsonObject().apply { add("agent_name", survey["agent_name"]); add("agent_email", survey["agent_email"]); add("csat", csat) }
    QiscusApi.INSTANCE.B(QiscusComment().apply {
        this.roomId = roomId
        uniqueId = "desk_" + java.util.UUID.randomUUID()
        message = "chat ended"
        rawType = "system_event"
        extraPayload = JsonObject().apply { add("payload", payload) }.toString()
        senderEmail = survey["agent_email"].asString
    }).toBlocking().first()
}
