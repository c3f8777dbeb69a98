/*
 * Declares a preparable request that takes a reaction call, the reaction, a uniqueness flag and
 * the current user, and returns a replacement reaction call.
 */
package chat.request

import chat.call.ChatCall
import chat.call.ReplacementCall
import io.getstream.chat.android.client.models.Reaction
import io.getstream.chat.android.client.models.User

internal interface ReactionAddCall : PreparableRequest {

    fun addReaction(
        attachments: ChatCall<Reaction>,
        data: Reaction,
        enforceUnique: Boolean,
        currentUser: User,
    ): ReplacementCall<Reaction>

}
