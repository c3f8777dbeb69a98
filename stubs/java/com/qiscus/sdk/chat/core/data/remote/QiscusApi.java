/*
 * Stand-in for the Qiscus chat-core SDK's REST client (com.qiscus.sdk:chat-core, not served by the
 * registry), with only the members the app calls. It plays the chat server in this process: rooms
 * are made on first use with the signed-in user as a member, comments get ids in order, and each
 * stored comment is posted on the EventBus as received. The members keep the short names the app's
 * code calls them by.
 */
package com.qiscus.sdk.chat.core.data.remote;

import android.net.Uri;
import android.util.Pair;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusNonce;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;
import com.qiscus.sdk.chat.core.event.QiscusChatRoomEvent;
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;

public class QiscusApi {
    /** Told how many bytes of an upload have been sent so far. */
    public interface b_2 {
        void a(long value);
    }

    public static final QiscusApi INSTANCE = new QiscusApi();

    private final Map<Long, QiscusChatRoom> rooms = new ConcurrentHashMap<>();
    private final AtomicLong commentIds = new AtomicLong();

    private QiscusChatRoom room(long roomId) {
        return rooms.computeIfAbsent(roomId, id -> {
            QiscusChatRoom room = new QiscusChatRoom();
            room.setId(id);
            room.setUniqueId(UUID.randomUUID().toString());
            QiscusAccount me = QiscusCore.m();
            if (me != null) {
                QiscusRoomMember member = new QiscusRoomMember();
                member.setEmail(me.getEmail());
                member.setUsername(me.getUsername());
                member.setAvatar(me.getAvatar());
                member.setExtras(customerExtras());
                room.getMember().add(member);
            }
            return room;
        });
    }

    /** A room's members carry their role in the room; the signed-in user is its customer. */
    private static JSONObject customerExtras() {
        try {
            return new JSONObject().put("type", "customer");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isMember(QiscusChatRoom room, String email) {
        for (QiscusRoomMember m : room.getMember()) if (m.getEmail().equals(email)) return true;
        return false;
    }

    /** Signs in with the identity token the shop's backend issued; the token names the user. */
    public Observable<QiscusAccount> C(String identityToken) {
        return Observable.fromCallable(() -> {
            if (identityToken == null || identityToken.isEmpty()) throw new IllegalArgumentException("Empty identity token");
            QiscusAccount account = new QiscusAccount();
            account.setId(Math.abs((long) identityToken.hashCode()));
            account.setEmail(identityToken);
            account.setUsername(identityToken);
            account.setToken(UUID.randomUUID().toString());
            return account;
        });
    }

    /** The app's chat settings. */
    public Observable<JSONObject> l() {
        return Observable.fromCallable(() -> new JSONObject()
                .put("enable_realtime", QiscusCore.n())
                .put("enable_push_notification", QiscusCore.b.q));
    }

    /** A one-time nonce for signing in, valid for ten minutes. */
    public Observable<QiscusNonce> q() {
        return Observable.fromCallable(() ->
                new QiscusNonce(UUID.randomUUID().toString(), new Date(System.currentTimeMillis() + 600_000L)));
    }

    /** Stores a comment in its room and hands it back with its id, as delivered to the server. */
    public Observable<QiscusComment> B(QiscusComment comment) {
        return Observable.fromCallable(() -> {
            QiscusChatRoom room = room(comment.getRoomId());
            synchronized (room) {
                if (comment.getId() <= 0) comment.setId(commentIds.incrementAndGet());
                comment.setState(QiscusComment.STATE_ON_QISCUS);
                room.getComments().removeIf(c -> c.getUniqueId().equals(comment.getUniqueId()));
                room.getComments().add(comment);
            }
            EventBus.getDefault().post(new QiscusCommentReceivedEvent(comment));
            return comment;
        });
    }

    /** A room with its comments, oldest first. */
    public Observable<Pair<QiscusChatRoom, List<QiscusComment>>> p(long roomId) {
        return Observable.fromCallable(() -> {
            QiscusChatRoom room = room(roomId);
            synchronized (room) {
                return Pair.create(room, (List<QiscusComment>) new ArrayList<>(room.getComments()));
            }
        });
    }

    /** The signed-in user's rooms, newest activity first; page starts at 1. */
    public Observable<List<QiscusChatRoom>> k(int page, int limit) {
        return Observable.fromCallable(() -> {
            QiscusAccount me = QiscusCore.m();
            List<QiscusChatRoom> mine = new ArrayList<>();
            for (QiscusChatRoom room : rooms.values()) {
                if (me != null && isMember(room, me.getEmail())) mine.add(room);
            }
            Collections.sort(mine, (a, b) -> Long.compare(lastTime(b), lastTime(a)));
            int from = Math.max(0, (page - 1) * limit);
            return from >= mine.size() ? new ArrayList<>() : new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + limit)));
        });
    }

    private static long lastTime(QiscusChatRoom room) {
        QiscusComment last = room.getLastComment();
        return last == null ? 0L : last.getTime().getTime();
    }

    /** Unregisters the device from push for that user; the stand-in keeps no devices. */
    public Observable<Void> t(String email, String token) {
        return Observable.fromCallable(() -> null);
    }

    /** Removes users from a room, named by email, username or, for the signed-in user, account id. */
    public Observable<QiscusChatRoom> A(long roomId, List<String> userIds) {
        return Observable.fromCallable(() -> {
            QiscusChatRoom room = room(roomId);
            QiscusAccount me = QiscusCore.m();
            boolean leaving = me != null && userIds.contains(String.valueOf(me.getId()));
            room.getMember().removeIf(m -> userIds.contains(m.getEmail()) || userIds.contains(m.getUsername())
                    || leaving && m.getEmail().equals(me.getEmail()));
            return room;
        });
    }

    /** Marks a room read up to a comment and tells the room's listeners. */
    Observable<Void> markAsRead(long roomId, long commentId) {
        return Observable.fromCallable(() -> {
            room(roomId).markRead(commentId);
            EventBus.getDefault().post(new QiscusChatRoomEvent(roomId, commentId));
            return null;
        });
    }

    /** Keeps a copy of the file in the app's cache and gives its address. */
    public Observable<Uri> upload(File file, b_2 progress) {
        return Observable.fromCallable(() -> {
            File dir = new File(QiscusCore.g().getCacheDir(), "qiscus-uploads");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new java.io.IOException("Cannot create " + dir);
            File out = new File(dir, UUID.randomUUID() + "-" + file.getName());
            long sent = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file); OutputStream os = new FileOutputStream(out)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                    sent += n;
                    progress.a(sent);
                }
            }
            return Uri.fromFile(out);
        });
    }
}
