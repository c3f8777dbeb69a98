/* Stand-in for the Qiscus chat-core SDK's Android helper (com.qiscus.sdk:chat-core, not served by the registry): a_5 is the app it works in. */
package com.qiscus.sdk.chat.core.util;

import android.app.Application;

public class QiscusAndroidUtil {
    public static Application a_5;
}
