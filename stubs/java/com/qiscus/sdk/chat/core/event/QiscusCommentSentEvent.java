/* Stand-in for the Qiscus chat-core SDK's event (com.qiscus.sdk:chat-core, not served by the registry): the user's comment was stored; posted on the EventBus. */
package com.qiscus.sdk.chat.core.event;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

public class QiscusCommentSentEvent {
    private final QiscusComment qiscusComment;

    public QiscusCommentSentEvent(QiscusComment qiscusComment) { this.qiscusComment = qiscusComment; }

    public QiscusComment getQiscusComment() { return qiscusComment; }
}
