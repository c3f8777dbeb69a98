/*
 * Bundles callbacks for several libraries into one object. Each callback method casts the shared
 * target to the type it needs, so an instance works only for the callback that matches the object
 * it was built with, and any other callback throws a ClassCastException. The kind value matters
 * only to onSuccess, which chooses between an inbox refresh and a Firebase messaging sync check.
 */
package app.notify;

import android.net.Uri;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import requests.RequestState;

import rooms.Room;

import java.util.concurrent.ConcurrentHashMap;

import map.view.MapController;
import map.view.MapViewState;
import map.view.MarkerWindow;

import app.util.ImageLoader;

import roomsync.RoomSync;

public final class MultiCallback
implements events.EventListener, sync.SyncGuard.SyncListener, OnSuccessListener, GoogleMap.OnInfoWindowLongClickListener, GoogleMap.OnMapLoadedCallback, he0.d_2, io.sentry.util.c_2.a_2 {
    // Selects which behaviour onSuccess runs for the shared target.
    public final int kind;
    /**
     * Held as Object and cast separately in each callback; the constructor stores it without any
     * check.
     */
    public final Object target;

    public MultiCallback(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }

    @Override
    public final void accept(Object object) {
        io.sentry.transport.b_2.b_3 sender = (io.sentry.transport.b_2.b_3)this.target;
        io.sentry.hints.f_2 flushHint = (io.sentry.hints.f_2)object;
        // The hint's b() runs before the debug line is logged, so the log entry follows it.
        flushHint.b();
        sender.this$0.Z.getLogger().f(io.sentry.o_2.DEBUG, "Disk flush envelope fired");
    }

    @Override
    public final Object call(Object object) {
        QiscusComment qiscusComment = (QiscusComment)this.target;
        Uri uri = (Uri)object;
        ConcurrentHashMap concurrentHashMap = com.qiscus.sdk.chat.core.data.remote.o_2.a;
        String url = uri.toString();
        // The comment gets the URI's string form before it goes to QiscusApi.INSTANCE.B, so that
        // call carries the new attachment URL.
        qiscusComment.updateAttachmentUrl(url);
        return QiscusApi.INSTANCE.B(qiscusComment);
    }

    @Override
    public final Object execute() {
        RoomSync roomSync = (RoomSync)this.target;
        for (Room room : roomSync.store.loadRooms()) {
            // Every room the store returns is scheduled with argument 1; an empty list schedules
            // nothing.
            roomSync.scheduler.schedule(room, 1);
        }
        return null;
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {
        MapController mapController = (MapController)this.target;
        MarkerWindow markerWindow = ImageLoader.findMarkerWindow(mapController.markers, marker);
        // Markers with no matching window, and windows with no long-click handler, are ignored.
        if (markerWindow != null) {
            l80.l_2 longClickHandler = markerWindow.longClickHandler;
            if (longClickHandler != null) {
                longClickHandler.invoke(marker);
            }
        }
    }

    @Override
    public final void onMapLoaded() {
        MapViewState mapViewState = (MapViewState)this.target;
        ((l80.a_2)mapViewState.callbacks.onMapLoaded.getValue()).invoke();
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.kind) {
            // Kind 0 expects an InboxController target; any other kind expects FirebaseMessaging.
            case 0: {
                InboxController inboxController = (InboxController)this.target;
                inboxController.callbacks.notifyUpdated();
                return;
            }
            default: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.target;
                RequestState requestState = (RequestState)object;
                com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
                FirebaseMessaging.a_2 autoInit = firebaseMessaging.g;
                boolean enabled;
                // Uses the explicit setting c when it is non-null, and otherwise falls back to
                // autoInit.this$0.a.g(); for example, c == null with g() returning true makes
                // enabled true.
                synchronized (autoInit) {
                    autoInit.a();
                    Boolean setting = autoInit.c;
                    enabled = setting != null ? setting.booleanValue() : autoInit.this$0.a.g();
                }
                // A sync starts only when auto-init is enabled, a next task exists and no sync is
                // already running; the syncing flag is read under the request state's own lock.
                if (enabled && requestState.taskStore.nextTask() != null) {
                    boolean syncing;
                    synchronized (requestState) {
                        syncing = requestState.syncing;
                    }
                    if (!syncing) {
                        requestState.startSync(0L);
                    }
                }
                return;
            }
        }
    }
}
