/* Part of the Qiscus chat-core stand-in (com.qiscus.sdk:chat-core, not served by the registry): marks a loaded room read up to a comment. */
package com.qiscus.sdk.chat.core.data.remote;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

import rx.Observable;
import rx.functions.Func1;

public class j_2 implements Func1<QiscusChatRoom, Observable<Void>> {
    private final long roomId;
    private final long commentId;

    public j_2(long roomId, long commentId) {
        this.roomId = roomId;
        this.commentId = commentId;
    }

    @Override
    public Observable<Void> call(QiscusChatRoom room) {
        return QiscusApi.INSTANCE.markAsRead(roomId, commentId);
    }
}
