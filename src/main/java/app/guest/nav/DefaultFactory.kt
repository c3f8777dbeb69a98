package app.guest.nav

import app.garlalia.token.ChatTokenSource
import util.ValueUtils

internal class DefaultFactory : ChatTokenSource {
    /**
     * The one shared ValueUtils: it makes the chat intent.
     */
    override fun chatSession(): ValueUtils = ValueUtils
}
