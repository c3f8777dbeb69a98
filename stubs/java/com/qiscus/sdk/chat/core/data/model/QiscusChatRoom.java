/*
 * Stand-in for the Qiscus chat-core SDK's chat room (com.qiscus.sdk:chat-core, not served by the
 * registry): an in-memory room with its members, options and comments; the last comment and the
 * unread count are worked out from the comments it holds.
 */
package com.qiscus.sdk.chat.core.data.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class QiscusChatRoom {
    private long id;
    private String distinctId = "";
    private String uniqueId = "";
    private String name = "";
    private String avatarUrl = "";
    private boolean group;
    private boolean channel = true;
    private JSONObject options = new JSONObject();
    private List<QiscusRoomMember> member = new ArrayList<>();
    private final List<QiscusComment> comments = new ArrayList<>();
    private long lastReadCommentId;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getDistinctId() { return distinctId; }

    public void setDistinctId(String distinctId) { this.distinctId = distinctId; }

    public String getUniqueId() { return uniqueId; }

    public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getAvatarUrl() { return avatarUrl; }

    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

    public boolean isGroup() { return group; }

    public void setGroup(boolean group) { this.group = group; }

    public boolean isChannel() { return channel; }

    public void setChannel(boolean channel) { this.channel = channel; }

    public JSONObject getOptions() { return options; }

    public void setOptions(JSONObject options) { this.options = options; }

    public List<QiscusRoomMember> getMember() { return member; }

    public void setMember(List<QiscusRoomMember> member) { this.member = member; }

    public int getMemberCount() { return member.size(); }

    /** The room's comments, oldest first. */
    public List<QiscusComment> getComments() { return comments; }

    public QiscusComment getLastComment() {
        return comments.isEmpty() ? null : comments.get(comments.size() - 1);
    }

    public void markRead(long commentId) { lastReadCommentId = Math.max(lastReadCommentId, commentId); }

    public int getUnreadCount() {
        int count = 0;
        for (QiscusComment c : comments) {
            if (c.getId() > lastReadCommentId && !c.isMyComment()) count++;
        }
        return count;
    }
}
