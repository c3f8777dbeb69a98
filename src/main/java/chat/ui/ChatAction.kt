/*
 * Defines every user intent the chat screen passes to onAction. The object cases carry no data.
 * The data class cases carry the text, comment, image uri, rating parameter or chat room the
 * handler needs.
 */
package chat.ui

import android.net.Uri
import com.fendavel.shop.data.chat.model.ChatCommentModel
import com.fendavel.shop.data.chat.model.ChatHistoryModel

sealed class ChatAction {

    object OnClearAction : ChatAction()

    object OnDismissAction : ChatAction()

    object OnRetryAction : ChatAction()

    object OnScrollToEndAction : ChatAction()

    data class OnTextValueChanged(val text: String) : ChatAction()

    data class OnAttachmentClick(val comment: ChatCommentModel) : ChatAction()

    data class OnImageAttached(val uri: Uri) : ChatAction()

    data class OnSubmitCsat(val param: CustomerSatisfactionParam) : ChatAction()

    data class OnResendMessage(val comment: ChatCommentModel) : ChatAction()

    data class OnCloseInvoice(val chatRoom: ChatHistoryModel) : ChatAction()
}
