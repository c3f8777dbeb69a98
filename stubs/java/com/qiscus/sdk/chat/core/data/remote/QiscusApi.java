/*
 * Stand-in for the Qiscus chat-core SDK's REST client (com.qiscus.sdk:chat-core, not served by the
 * registry), with only the members the app calls.
 */
package com.qiscus.sdk.chat.core.data.remote;

public class QiscusApi {
    /** Told how many bytes of an upload have been sent so far. */
    public interface b_2 {
        void a(long value);
    }
}
