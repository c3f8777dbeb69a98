/*
 * Extends PinTitleCoroutine with an accessor that returns the chat session as ValueUtils.
 */
package app.garlalia.token

import portal.PinTitleCoroutine
import util.ValueUtils

interface ChatTokenSource: PinTitleCoroutine {
    fun chatSession(): ValueUtils
}
