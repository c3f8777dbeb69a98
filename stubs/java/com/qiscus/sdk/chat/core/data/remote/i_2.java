/* Part of the Qiscus chat-core stand-in (com.qiscus.sdk:chat-core, not served by the registry): looks a room up in the local store; null when it was never loaded. */
package com.qiscus.sdk.chat.core.data.remote;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

import rx.Observable;
import rx.functions.Func0;

public class i_2 implements Func0<Observable<QiscusChatRoom>> {
    private final long roomId;

    public i_2(long roomId) { this.roomId = roomId; }

    @Override
    public Observable<QiscusChatRoom> call() {
        return Observable.just(QiscusCore.j() == null ? null : QiscusCore.j().getChatRoom(roomId));
    }
}
