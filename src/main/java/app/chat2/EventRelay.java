/*
 * Relays events from analytics, push, map and chat upload callbacks to a single stored target,
 * which each method casts to the type it needs. There is no kind field, so each interface has
 * exactly one behaviour. A mismatched target shows up as a ClassCastException when the callback
 * fires.
 */
package app.chat2;

import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.callback.EventListener;
import map.view.MapController;
import map.view.MapViewState;
import map.view.MarkerWindow;
import app.push.PushProvider;
import app.push.PushRegistry;
import app.system.SystemLogger;
import app.util.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventRelay implements SatisfactionAnswer, EventListener, Deferred.DeferredHandler, GoogleMap.OnInfoWindowCloseListener,
        GoogleMap.OnMapLongClickListener, QiscusApi.b_2 {
    /**
     * Cast per method, so one instance only serves the callbacks whose cast fits.
     */
    public final Object target;

    public EventRelay(Object obj) {
        this.target = obj;
    }

    /**
     * Stores upload progress on the comment, narrowed to int. A value outside int range wraps
     * around.
     */
    @Override
    public final void a(long progress) {
        QiscusComment comment = (QiscusComment) this.target;
        ConcurrentHashMap pendingTasks = com.qiscus.sdk.chat.core.data.remote.o_2.a;
        comment.setProgress((int) progress);
    }

    /**
     * Runs once the deferred analytics provider is available. It registers a listener under origin
     * "clx", falls back to "crash" if that fails, and on success wires a breadcrumb receiver and
     * an event logger into both the listener and the proxy.
     */
    @Override
    public final void handle(Provider provider) {
        ey.a_2 deferredProxy = (ey.a_2) this.target;
        a5.u_2 logger = a5.u_2.Y;
        logger.n("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        u0.e_2 eventLogger = new u0.e_2(analyticsConnector);
        ey.b_2 listener = new ey.b_2();
        AnalyticsConnector.AnalyticsConnectorHandle connectorHandle = analyticsConnector.registerAnalyticsConnectorListener("clx", listener);
        if (connectorHandle == null) {
            // Level 3 is Log.DEBUG, so this note is written only when debug logging is on for the
            // tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            // A handle here means only the older origin was accepted, which is why the update
            // warning is written.
            connectorHandle = analyticsConnector.registerAnalyticsConnectorListener("crash", listener);
            if (connectorHandle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        if (connectorHandle != null) {
            logger.n("Registered Firebase Analytics listener.");
            gy.d_2 breadcrumbReceiver = new gy.d_2();
            gy.c_2 blockingLogger = new gy.c_2(eventLogger, TimeUnit.MILLISECONDS);
            // The buffered handlers in the proxy's list are replayed into the new receiver, and
            // the fields are swapped, under the proxy's monitor. Code that locks the same object
            // therefore sees either the old state or the fully wired new one.
            synchronized (deferredProxy) {
                for (hy.a_2 breadcrumbHandler : (ArrayList<hy.a_2>) deferredProxy.c) {
                    breadcrumbReceiver.a(breadcrumbHandler);
                }
                listener.b = breadcrumbReceiver;
                listener.a = blockingLogger;
                deferredProxy.b = breadcrumbReceiver;
                deferredProxy.a = blockingLogger;
            }
            return;
        }
        // Reached when both registrations returned null.
        logger.U("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    /**
     * Adds every type from allTypes, then removes the type of each registered provider. Entries
     * already present are not cleared first, and the result argument is ignored.
     */
    @Override
    public final void onSuccess(Object result) {
        PushRegistry pushRegistry = (PushRegistry) this.target;
        pushRegistry.remainingTypes.addAll(pushRegistry.allTypes);
        for (PushProvider pushProvider : pushRegistry.providers) {
            pushRegistry.remainingTypes.remove(pushProvider.getPushType());
        }
    }

    /**
     * Clamps the input into [minValue, maxValue] first and only then applies the inverse
     * projection, which is the mirror order of CallbackDispatcher.convertValue.
     */
    @Override
    public final double convertValue(double value) {
        RangeTransform rangeTransform = (RangeTransform) this.target;
        return rangeTransform.inverseProjection.convertValue(SystemLogger.clamp(value, rangeTransform.minValue, rangeTransform.maxValue));
    }

    /**
     * Finds the marker's window and invokes its close listener. It does nothing when either one is
     * absent.
     */
    @Override
    public final void onInfoWindowClose(Marker marker) {
        MapController mapController = (MapController) this.target;

        MarkerWindow markerWindow = ImageLoader.find(mapController.markerWindows, marker);

        if (markerWindow != null) {
            Function1<Marker, Unit> closeListener = markerWindow.closeListener;
            if (closeListener != null) {
                closeListener.invoke(marker);
            }
        }
    }

    /**
     * Like a plain click, the long-click handler is read from the controller at event time.
     */
    @Override
    public final void onMapLongClick(LatLng latLng) {
        MapViewState mapViewState = (MapViewState) this.target;
        ((Function1) mapViewState.controller.longClickHandler.getValue()).invoke(latLng);
    }
}
