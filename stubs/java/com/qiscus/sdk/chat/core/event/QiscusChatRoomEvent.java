/* Stand-in for the Qiscus chat-core SDK's event (com.qiscus.sdk:chat-core, not served by the registry): a room's comments were read up to a comment. */
package com.qiscus.sdk.chat.core.event;

public class QiscusChatRoomEvent {
    private final long roomId;
    private final long commentId;

    public QiscusChatRoomEvent(long roomId, long commentId) {
        this.roomId = roomId;
        this.commentId = commentId;
    }

    public long getRoomId() { return roomId; }

    public long getCommentId() { return commentId; }
}
