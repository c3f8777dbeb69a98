/* Stand-in for the Qiscus chat-core SDK's sign-in nonce (com.qiscus.sdk:chat-core, not served by the registry). */
package com.qiscus.sdk.chat.core.data.model;

import java.util.Date;

public class QiscusNonce {
    private final String nonce;
    private final Date expiredAt;

    public QiscusNonce(String nonce, Date expiredAt) {
        this.nonce = nonce;
        this.expiredAt = expiredAt;
    }

    public String getNonce() { return nonce; }

    public Date getExpiredAt() { return expiredAt; }
}
