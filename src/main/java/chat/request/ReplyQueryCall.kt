/*
 * Declares a preparable request that takes a channel id and type, query options and a query
 * context, and returns a star-projected replacement call.
 */
package chat.request

import chat.call.ChatCall
import chat.call.ReplacementCall
import context.QueryContext
import options.QueryOptions

internal interface ReplyQueryCall : PreparableRequest {

    fun loadReplies(
        attachments: ChatCall<*>,
        channelId: String,
        channelType: String,
        size: QueryOptions,
        context: QueryContext,
    ): ReplacementCall<*>

}
