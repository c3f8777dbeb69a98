/* Stand-in for the Qiscus chat-core SDK's event (com.qiscus.sdk:chat-core, not served by the registry): a comment reached a room; posted on the EventBus. */
package com.qiscus.sdk.chat.core.event;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

public class QiscusCommentReceivedEvent {
    private final QiscusComment qiscusComment;

    public QiscusCommentReceivedEvent(QiscusComment qiscusComment) { this.qiscusComment = qiscusComment; }

    public QiscusComment getQiscusComment() { return qiscusComment; }
}
