/*
 * Given a ChatTokenSource, builds a chat intent from its chat session for the model's channelId
 * and starts it from the stored context.
 */
package app.order.detail

import android.content.Context
import app.garlalia.token.ChatTokenSource
import com.fendavel.shop.data.garlalia.model.ChatDetailDataModel
import kotlin.jvm.internal.Lambda

class OpenChatAction(
    private val context: Context,
    private val model: ChatDetailDataModel
) : Lambda<Unit>(1), Function1<ChatTokenSource, Unit> {
    override fun invoke(p1: ChatTokenSource) {
        context.startActivity(
            p1.chatSession().createChatIntent(
                context = context,
                chatId = model.channelId
            )
        )
    }

}
