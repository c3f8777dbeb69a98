/*
 * Stand-in for the Qiscus chat-core SDK's comment (com.qiscus.sdk:chat-core, not served by the
 * registry): one chat message, with only the members the app calls. The type is read from rawType
 * and the payload; attachments are read from the "file_attachment" payload or a [file] message.
 */
package com.qiscus.sdk.chat.core.data.model;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.UUID;

public class QiscusComment {
    public enum Type {
        TEXT, IMAGE, VIDEO, FILE, AUDIO, LINK, ACCOUNT_LINKING, BUTTONS, REPLY, SYSTEM_EVENT, CARD,
        CONTACT, LOCATION, CAROUSEL, CUSTOM
    }

    public static final int STATE_FAILED = -1;
    public static final int STATE_PENDING = 0;
    public static final int STATE_SENDING = 1;
    public static final int STATE_ON_QISCUS = 2;
    public static final int STATE_DELIVERED = 3;
    public static final int STATE_READ = 4;

    private long id;
    private long roomId;
    private String uniqueId = "";
    private String message = "";
    private Date time = new Date();
    private String rawType;
    private String extraPayload;
    private String senderEmail = "";
    private String sender = "";
    private String senderAvatar = "";
    private int state = STATE_PENDING;

    public static QiscusComment generateMessage(long roomId, String content) {
        QiscusComment comment = new QiscusComment();
        comment.roomId = roomId;
        comment.uniqueId = "android_" + UUID.randomUUID();
        comment.message = content;
        comment.time = new Date();
        comment.rawType = "text";
        comment.state = STATE_SENDING;
        QiscusAccount me = QiscusAccount.getCurrent();
        if (me != null) {
            comment.senderEmail = me.getEmail();
            comment.sender = me.getUsername();
            comment.senderAvatar = me.getAvatar();
        }
        return comment;
    }

    public static QiscusComment generateFileAttachmentMessage(long roomId, String fileUrl, String caption, String fileName) {
        QiscusComment comment = generateMessage(roomId, "[file] " + fileUrl + " [/file]");
        comment.rawType = "file_attachment";
        try {
            comment.extraPayload = new JSONObject()
                    .put("url", fileUrl)
                    .put("caption", caption)
                    .put("file_name", fileName)
                    .toString();
        } catch (JSONException e) {
            comment.extraPayload = "{}";
        }
        return comment;
    }

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public long getRoomId() { return roomId; }

    public void setRoomId(long roomId) { this.roomId = roomId; }

    public String getUniqueId() { return uniqueId; }

    public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public Date getTime() { return time; }

    public void setTime(Date time) { this.time = time; }

    public String getRawType() { return rawType; }

    public void setRawType(String rawType) { this.rawType = rawType; }

    public String getExtraPayload() { return extraPayload; }

    public void setExtraPayload(String extraPayload) { this.extraPayload = extraPayload; }

    public String getSenderEmail() { return senderEmail; }

    public void setSenderEmail(String senderEmail) { this.senderEmail = senderEmail; }

    public String getSender() { return sender; }

    public void setSender(String sender) { this.sender = sender; }

    public String getSenderAvatar() { return senderAvatar; }

    public void setSenderAvatar(String senderAvatar) { this.senderAvatar = senderAvatar; }

    public int getState() { return state; }

    public void setState(int state) { this.state = state; }

    public boolean isMyComment() {
        QiscusAccount me = QiscusAccount.getCurrent();
        return me != null && me.getEmail().equals(senderEmail);
    }

    private JSONObject payload() {
        try {
            return extraPayload == null ? new JSONObject() : new JSONObject(extraPayload);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private boolean isAttachment() {
        return "file_attachment".equals(rawType) || (message != null && message.startsWith("[file]"));
    }

    public String getAttachmentUrl() {
        String url = payload().optString("url", "");
        if (url.isEmpty() && message != null && message.startsWith("[file]")) {
            url = message.replace("[file]", "").replace("[/file]", "").trim();
        }
        return url;
    }

    public Uri getAttachmentUri() {
        return Uri.parse(getAttachmentUrl());
    }

    public String getAttachmentName() {
        String name = payload().optString("file_name", "");
        if (name.isEmpty()) {
            String url = getAttachmentUrl();
            name = url.substring(url.lastIndexOf('/') + 1);
        }
        return name;
    }

    public String getCaption() {
        return payload().optString("caption", "");
    }

    private String extension() {
        String name = getAttachmentName().toLowerCase();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public boolean isImage() {
        if (!isAttachment()) return false;
        String ext = extension();
        return ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png") || ext.equals("gif") || ext.equals("webp");
    }

    public Type getType() {
        if (rawType == null) return Type.TEXT;
        switch (rawType) {
            case "system_event": return Type.SYSTEM_EVENT;
            case "card": return Type.CARD;
            case "buttons": return Type.BUTTONS;
            case "reply": return Type.REPLY;
            case "account_linking": return Type.ACCOUNT_LINKING;
            case "contact_person": return Type.CONTACT;
            case "location": return Type.LOCATION;
            case "carousel": return Type.CAROUSEL;
            case "custom": return Type.CUSTOM;
            case "file_attachment": {
                if (isImage()) return Type.IMAGE;
                String ext = extension();
                if (ext.equals("mp4") || ext.equals("3gp") || ext.equals("mov")) return Type.VIDEO;
                if (ext.equals("mp3") || ext.equals("m4a") || ext.equals("ogg") || ext.equals("wav")) return Type.AUDIO;
                return Type.FILE;
            }
            default:
                return message != null && (message.contains("http://") || message.contains("https://")) ? Type.LINK : Type.TEXT;
        }
    }
}
