/* Stand-in for the Qiscus chat-core SDK's room member (com.qiscus.sdk:chat-core, not served by the registry), with only the members the app calls. */
package com.qiscus.sdk.chat.core.data.model;

import org.json.JSONObject;

public class QiscusRoomMember {
    private String email = "";
    private String username = "";
    private String avatar = "";
    private long lastDeliveredCommentId;
    private long lastReadCommentId;
    private JSONObject extras = new JSONObject();

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public long getLastDeliveredCommentId() { return lastDeliveredCommentId; }

    public void setLastDeliveredCommentId(long id) { this.lastDeliveredCommentId = id; }

    public long getLastReadCommentId() { return lastReadCommentId; }

    public void setLastReadCommentId(long id) { this.lastReadCommentId = id; }

    public JSONObject getExtras() { return extras; }

    public void setExtras(JSONObject extras) { this.extras = extras; }
}
