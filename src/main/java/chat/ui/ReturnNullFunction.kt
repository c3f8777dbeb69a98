/*
 * Returns null for any history, including a null one, so rows built with it have no distinct
 * content type.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.ChatHistoryModel

object ReturnNullFunction : (ChatHistoryModel?) -> Any? {
    override fun invoke(p1: ChatHistoryModel?): Any? = null
}
