/* Stand-in for the Qiscus chat-core SDK's local store (com.qiscus.sdk:chat-core, not served by the registry): the rooms seen so far, in memory. */
package com.qiscus.sdk.chat.core.data.local;

import android.content.Context;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QiscusDataBaseHelper {
    private final Map<Long, QiscusChatRoom> rooms = new ConcurrentHashMap<>();

    public QiscusDataBaseHelper(Context context) {
    }

    /** Adds or replaces a room. */
    public void a(QiscusChatRoom room) { rooms.put(room.getId(), room); }

    public QiscusChatRoom getChatRoom(long roomId) { return rooms.get(roomId); }
}
