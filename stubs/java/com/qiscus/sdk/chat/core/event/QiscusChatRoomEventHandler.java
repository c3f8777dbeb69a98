/*
 * Stand-in for the Qiscus chat-core SDK's room event handler (com.qiscus.sdk:chat-core, not served
 * by the registry): while registered on the EventBus it tells its listener when the room it
 * watches (b) is read. c clears the room's typing flag; the app cancels it when it closes the room.
 */
package com.qiscus.sdk.chat.core.event;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QiscusChatRoomEventHandler {
    public interface StateListener {
        void onRoomRead(long roomId);
    }

    public final QiscusChatRoom b;
    public final Runnable c;
    private final StateListener listener;
    private volatile boolean typing;

    public QiscusChatRoomEventHandler(QiscusChatRoom room, StateListener listener) {
        this.b = room;
        this.listener = listener;
        this.c = () -> typing = false;
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onChatRoomEvent(QiscusChatRoomEvent event) {
        if (event.getRoomId() == b.getId()) {
            b.markRead(event.getCommentId());
            listener.onRoomRead(event.getRoomId());
        }
    }
}
