// Stand-in backend (see ShopBackend.kt): the chat token a customer joins the driver chats with. The
// chats themselves are served by Orders.kt (api/chat/{key}); their messages live in the chat SDK
// stand-in (stubs/java/io/getstream).
package backend

import com.fendavel.shop.data.garlalia.network.response.StreamChatResponse
import com.fendavel.shop.data.garlalia.network.response.StreamChatTokenResponse
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.util.UUID

/** GET api/chat/token: the customer's chat member id (as the driver chats list it) and a new token for it. */
internal fun ShopBackend.driverChatToken(customer: JsonObject): MockResponse {
    val member = "customer-${customer["id"].asString}"
    return json(200, tree(StreamChatResponse(StreamChatTokenResponse(member, "$member.${UUID.randomUUID()}"))))
}
