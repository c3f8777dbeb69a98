/*
 * Stand-in for the Qiscus chat-core SDK's account (com.qiscus.sdk:chat-core, not served by the
 * registry): the signed-in chat user, with only the members the app calls. QiscusAccount.current is
 * the account the in-memory chat stand-in acts as; a comment is "mine" when its sender is that user.
 */
package com.qiscus.sdk.chat.core.data.model;

public class QiscusAccount {
    private static volatile QiscusAccount current;

    private long id;
    private String email = "";
    private String username = "";
    private String avatar = "";
    private String token = "";
    private String refreshToken = "";
    private java.util.Date tokenExpiresAt;

    public static QiscusAccount getCurrent() { return current; }

    public static void setCurrent(QiscusAccount account) { current = account; }

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public String getRefreshToken() { return refreshToken; }

    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }

    public java.util.Date getTokenExpiresAt() { return tokenExpiresAt; }

    public void setTokenExpiresAt(java.util.Date tokenExpiresAt) { this.tokenExpiresAt = tokenExpiresAt; }
}
