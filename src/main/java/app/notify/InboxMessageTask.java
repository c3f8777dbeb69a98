/*
 * Runs one inbox message through its controller as a Callable, holding the message store's lock
 * for the whole step so that handling and the update notice happen together; listeners are told
 * only when handleMessage returns true.
 */
package app.notify;

import com.clevertap.android.sdk.inbox.CTInboxMessage;

import java.util.concurrent.Callable;

public final class InboxMessageTask
implements Callable {
    public final CTInboxMessage message;
    public final InboxController owner;

    public InboxMessageTask(InboxController inboxController, CTInboxMessage cTInboxMessage) {
        this.owner = inboxController;
        this.message = cTInboxMessage;
    }

    @Override
    public final Object call() throws Exception {
        InboxController inboxController = this.owner;
        CTInboxMessage inboxMessage = this.message;
        synchronized (inboxController.messageStore.lock) {
            if (inboxController.handleMessage(inboxMessage.g1)) {
                inboxController.callbacks.notifyUpdated();
            }
            return null;
        }
    }
}
