/* Stand-in for the Qiscus chat-core SDK's activity-lifecycle hook (com.qiscus.sdk:chat-core, not served by the registry): Y0 is set once the app has set the SDK up. */
package com.qiscus.sdk.chat.core;

public class QiscusActivityCallback {
    public static boolean Y0;
}
