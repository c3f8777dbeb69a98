/*
 * Sets the asynchronous flag on a handler message.
 */
package app.display;

import android.os.Message;

public final class MessageHelper {
    public static final void setAsynchronous(Message message) {
        message.setAsynchronous(true);
    }
}
