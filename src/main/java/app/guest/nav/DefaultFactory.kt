package app.guest.nav

import app.garlalia.token.ChatTokenSource
import util.ValueUtils

internal class DefaultFactory : ChatTokenSource {
    /**
     * A new ValueUtils is built on every call; nothing is cached or shared.
     */
    override fun chatSession(): ValueUtils = ValueUtils()
}
