/*
 * Runs one of several deferred actions on a shared owner object, with the integer kind choosing
 * which cast and call run() makes. Each branch casts owner to its own type, so kind and owner must
 * be paired at construction or run() throws ClassCastException. Any kind without its own branch,
 * including 5, takes the default.
 */
package dispatch;

import com.google.firebase.messaging.FirebaseMessaging;
import com.qiscus.sdk.chat.core.data.remote.n_2;

import app.notify.MultiCallback;
import chatevents.PendingEvent;
import sync.RoomSync;

public final class DispatchRunnable implements Runnable {
	public final int kind;
	public final Object owner;

	public DispatchRunnable(Object owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0 -> ((ForgotPinClickFunction) owner).invalidateMenu();
			case 1 -> {
				l80.a_2 function0 = (l80.a_2) owner;
				m80.j_2.g(function0, "$tmp0");
				function0.invoke();
			}
			case 2 -> {
				a00.a_2.p(owner);
				// Always throws: the outer instance checked here is null.
				m80.j_2.g(null, "this$0");
				throw null;
			}
			case 3 -> androidx.work.impl.background.systemalarm.c_2.c((androidx.work.impl.background.systemalarm.c_2) owner);
			case 4 -> {
				RoomSync roomSync = (RoomSync) owner;
				// Posts a MultiCallback of kind 1 to the sync's handler instead of running it
				// here, so that work runs later on the handler's thread.
				roomSync.handler.post(new MultiCallback(roomSync, 1));
			}
			case 6 -> {
				FirebaseMessaging firebaseMessaging = (FirebaseMessaging) owner;
				com.google.firebase.messaging.a_2 shared = FirebaseMessaging.m;
				FirebaseMessaging.a_2 initState = firebaseMessaging.g;
				boolean booleanValue;
				// An explicitly set flag wins; when c is null, the fallback comes from
				// initState.this$0.a.g(). The lock covers only the read, and i() runs afterwards,
				// outside it.
				synchronized (initState) {
					initState.a();
					Boolean bool = initState.c;
					booleanValue = bool != null ? bool.booleanValue() : initState.this$0.a.g();
				}
				if (booleanValue) {
					firebaseMessaging.i();
				}
			}
			case 7 -> ((n_2) owner).G();
			default -> {
				// Any unlisted kind treats owner as a PendingEvent and hands its payload to the
				// shared n_2 instance.
				PendingEvent pendingEvent = (PendingEvent) owner;
				pendingEvent.getClass();
				n_2.INSTANCE.I(pendingEvent.payload);
			}
		}
	}
}
