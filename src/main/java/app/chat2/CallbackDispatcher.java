/*
 * Adapts one object to many callback interfaces: each method casts the stored target to the type
 * that callback needs and hands the event on to it. The constructor fixes both the target and the
 * kind, and nothing changes them later. Only run and call look at kind to choose a branch; the
 * other methods ignore it. A caller must pair each interface it registers this object under with a
 * target of the matching type, or the cast throws ClassCastException when the callback fires.
 */
package app.chat2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.os.CancellationSignal;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.descriptor.ChannelConfigMapper;
import map.view.MapController;
import map.view.MapViewState;
import map.view.MarkerWindow;
import app.functional.Func1;
import app.state.CartState;
import app.state.ResultMapper;
import app.system.SystemLogger;
import app.util.ImageLoader;
import androidutil.ImageExtractor;
import androidutil.ImageSizeReader;
import com.fendavel.shop.data.chat.model.FetchChatMessagesModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.qiscus.sdk.chat.core.data.model.urlsextractor.ImageInfo;

import io.getstream.chat.android.offline.sync.messages.internal.SyncMessagesWork;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Callback shared by several call sites; {@code kind} selects which behaviour runs
 * where one interface method serves more than one of them.
 */
public final class CallbackDispatcher implements SatisfactionAnswer, CancellationSignal.OnCancelListener, Func1, gy.a_2, GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMapClickListener, i30.e_2, ResultMapper {
    /**
     * Read only by run (10 versus anything else) and call (2 versus anything else).
     */
    public final int kind;
    /**
     * Cast to a different type in each method, so one instance is only usable for the callbacks
     * whose cast fits.
     */
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Queues a one-time background sync for one channel that needs a connected network, keyed by a
     * "type:id" string.
     */
    @Override
    public final void a(String channelType, String channelId) {
        n70.e_2 handler = (n70.e_2) this.target;
        r70.f_2 logDelegate = r70.e_2.a;
        r70.b_2 validator = r70.e_2.b;
        Context context = handler.b;
        // For example, "messaging" and "general" give "messaging:general", which the worker
        // receives under the key DATA_CID.
        String cid = channelType + ':' + channelId;
        r70.c_2 logLevel = r70.c_2.DEBUG;
        // The level check comes first so the message is sent to the delegate only when DEBUG
        // output is enabled for this tag.
        if (validator.a(logLevel, "Chat:OfflineSyncFirebaseMessagingHandler")) {
            logDelegate.a(logLevel, "Chat:OfflineSyncFirebaseMessagingHandler", "Starting the sync", null);
        }
        Set set = SetsKt.emptySet();
        // The set ends up empty on every API level; on 24 and above it is just a fresh empty copy.
        if (Build.VERSION.SDK_INT >= 24) {
            set = CollectionsKt.toSet(new LinkedHashSet());
        }
        // CONNECTED is the one network requirement given; the boolean flags are all false.
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, set);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SyncMessagesWork.class);
        builder.setConstraints(constraints);
        Pair[] pairs = {new Pair<>("DATA_CID", cid)};
        Data.Builder dataBuilder = new Data.Builder();
        int index = 0;
        // Runs exactly once, copying the single pair into the work input.
        while (index < 1) {
            Pair pair = pairs[index];
            index++;
            dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        }
        Data inputData = dataBuilder.build();
        builder.setInputData(inputData);
        WorkRequest workRequest = builder.build();
        OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) workRequest;
        // The unique name is a constant, so REPLACE cancels any sync still pending from an earlier
        // call, whatever its channel, and keeps only the newest cid.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork("SYNC_MESSAGES_WORK_NAME", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
    }

    /**
     * Registers through ChannelConfigMapper, with the target cast to CartState.
     */
    public final void bind(Class<?> cls, Object obj) {
        ChannelConfigMapper.register((CartState) this.target, cls, obj);
    }

    /**
     * With kind 10, copies scope.d into the target reference. With any other kind, calls scope.a()
     * only when scope.b is the tracker's e.
     */
    @Override
    public final void run(io.sentry.h scope) {
        int i = this.kind;
        switch (i) {
            case 10:
                ((AtomicReference) this.target).set(scope.d);
                return;
            default:
                io.sentry.android.core.internal.gestures.c_2 tracker = (io.sentry.android.core.internal.gestures.c_2) this.target;
                // Holding scope.n makes the compare and the call one step for any other code that
                // locks the same object.
                synchronized (scope.n) {
                    if (scope.b == tracker.e) {
                        scope.a();
                    }
                }
                return;
        }
    }

    /**
     * Kind 2 applies the target function and casts the result. Any other kind treats the argument
     * as a URL, fetches it and reads the image's width and height from the body.
     */
    @Override
    public final Object call(Object obj) {
        int i = this.kind;
        Object receiver = this.target;
        switch (i) {
            case 2:
                Function1 function1 = (Function1) receiver;
                return (FetchChatMessagesModel) function1.invoke(obj);
            default:
                final ImageExtractor imageExtractor = (ImageExtractor) receiver;
                final String str = (String) obj;
                Request.Builder builder = new Request.Builder();
                builder.url(str);
                Response response = null;
                try {
                    // execute() blocks the calling thread until the response arrives.
                    response = imageExtractor.source.newCall(builder.build()).execute();
                    final ResponseBody responseBody = response.body();
                    // A missing content type becomes "null", and a type that has parameters, such
                    // as "image/png; charset=x", matches no case, so both reach the default
                    // branch.
                    String mediaType = String.valueOf(responseBody.contentType());
                    switch (mediaType) {
                        case "image/bmp":
                            return new me0.e_2<>(new ImageInfo(str, ImageSizeReader.readBmpDimension(responseBody.byteStream())));
                        case "image/gif":
                            return new me0.e_2<>(new ImageInfo(str, ImageSizeReader.readGifDimension(responseBody.byteStream())));
                        case "image/jpeg":
                            return new me0.e_2<>(new ImageInfo(str, ImageSizeReader.readJpegDimension(responseBody.byteStream())));
                        case "image/png":
                            return new me0.e_2<>(new ImageInfo(str, ImageSizeReader.readPngDimension(responseBody.byteStream())));
                        default:
                            // Unsupported types give the same fallback value as a failed request.
                            return ie0.a_2.X;
                    }
                } catch (IOException unused) {
                    return ie0.a_2.X;
                } finally {
                    // The body is closed on every path, including after a successful read.
                    // response stays null only when execute() threw.
                    if (response != null) {
                        response.body().close();
                    }
                }
        }
    }

    /**
     * Forwards the bundle to the e method of the target's field a.
     */
    @Override
    public final void e(Bundle bundle) {
        ((ey.a_2) this.target).a.e(bundle);
    }

    /**
     * Applies the projection first and then passes the result, with minValue and maxValue, to
     * SystemLogger.clamp. EventRelay.convertValue performs these two steps in the reverse order.
     */
    @Override
    public final double convertValue(double value) {
        RangeTransform rangeTransform = (RangeTransform) this.target;
        return SystemLogger.clamp(rangeTransform.projection.convertValue(value), rangeTransform.minValue, rangeTransform.maxValue);
    }

    /**
     * Cancellation simply calls a() on the target.
     */
    @Override
    public final void onCancel() {
        androidx.fragment.app.i_2.b_2 operation = (androidx.fragment.app.i_2.b_2) this.target;
        operation.a();
    }

    /**
     * Finds the window tied to this marker in the controller's list. If there is no window or no
     * click listener, the click is ignored.
     */
    @Override
    public final void onInfoWindowClick(Marker marker) {
        Function1<Marker, Unit> function1;
        MapController mapController = (MapController) this.target;
        MarkerWindow markerWindow = ImageLoader.find(mapController.markerWindows, marker);
        if (markerWindow == null || (function1 = markerWindow.clickListener) == null) {
            return;
        }
        function1.invoke(marker);
    }

    /**
     * The handler is read from the controller at each click, so a replaced handler takes effect at
     * once.
     */
    @Override
    public final void onMapClick(LatLng latLng) {
        MapViewState mapViewState = (MapViewState) this.target;
        ((Function1) mapViewState.controller.clickHandler.getValue()).invoke(latLng);
    }
}
