/*
 * Groups many callbacks behind one class, whose int mode is fixed at construction and picks the
 * branch each interface method runs. apply works on the event store's SQLite data and on message
 * serialization: mode 2 queries and hands its cursor to a mode-3 instance that turns rows into
 * transport channels. read parses one attachment JSON object. execute's main branch copies a
 * server app config into the shared ChatCore.STATE under that object's monitor, then reconnects
 * MQTT and restarts sync. call reshapes JSON responses or marks a stored comment deleted, and
 * transfer encodes linear values to sRGB.
 */
package app.chat2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.qiscus.sdk.chat.core.data.model.QiscusAppConfig;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusCoreChatConfig;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;
import com.qiscus.sdk.chat.core.service.QiscusNetworkCheckerJobService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidutil.AndroidVersionInfo;
import bus.EventDispatcher;
import busevent.SyncRequestEvent;
import core.AppLifecycleObserver;
import core.ChatCore;
import core.ChatState;
import encoder.Encoder;
import event.CrossSellResult;
import event.StoreConfig;
import functional.ValueAction;
import functional.ValueMapper;
import holder.ValueHolder;
import json.JsonCodec;
import logging.ResultUtils;
import message.Message;
import priority.Priorities;
import reactive.Observables;
import report.Attachment;
import report.CartState;
import result.ResultCallback;
import serializer.Serializer;
import serializers.Serializers;
import store.EventStore;
import transport.TransportChannel;
import transport.TransportChannels;

public final class SwitchCallback implements
        SatisfactionAnswer, ResultCallback, EventStore.Listener, JsonCodec.Deserializer, CrossSellResult,
        ValueAction, ValueMapper, io.sentry.util.c_2.a_2 {

    /**
     * Modes 2 to 4 matter to apply; modes 7, 8, 9, 12 and 14 matter to execute; modes 10 and 11
     * matter to call. Any other value hits each method's default branch.
     */
    public final int mode;

    public SwitchCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object arg) {
        switch (mode) {
            case 2: {
                SQLiteDatabase database = (SQLiteDatabase) arg;
                StoreConfig source = EventStore.CONFIG;
                // Mode 2 selects each transport context that has at least one stored event, and
                // DISTINCT keeps a context with many events to one row. The cursor then goes to
                // EventStore.query with a new mode-3 callback that converts the rows.
                return EventStore.query(
                        database.rawQuery(
                                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                new String[0]
                        ),
                        new SwitchCallback(3)
                );
            }

            case 3: {
                Cursor cursor = (Cursor) arg;
                StoreConfig source = EventStore.CONFIG;
                List<TransportChannel> result = new ArrayList<>();
                // Column indexes follow the mode-2 SELECT: 1 is backend_name, 2 is priority and 3
                // is extras, and the id in column 0 is not read. A cursor with no rows yields an
                // empty list.
                while (cursor.moveToNext()) {
                    TransportChannel.Builder builder = TransportChannels.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(Priorities.fromInt(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // Extras are stored as Base64 text and decoded with flag 0 (DEFAULT). A NULL
                    // column stays null rather than becoming an empty array.
                    builder.extras = extras == null ? null : Base64.decode(extras, 0);
                    result.add(builder.build());
                }
                return result;
            }

            case 4: {
                Cursor cursor = (Cursor) arg;
                StoreConfig source = EventStore.CONFIG;
                // Mode 4 returns the first column of the first row as a Long, or null when the
                // cursor has no rows.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }

            default: {
                Message message = (Message) arg;
                // The getClass() calls throw NullPointerException at once if the message or the
                // default serializer is null.
                message.getClass();
                Serializer serializer = Serializers.DEFAULT;
                serializer.getClass();
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // An IOException from the serializer is swallowed, and the bytes written up to
                // that point are returned, which can be an empty array.
                try {
                    serializer.write(message, output);
                } catch (IOException ignored) { }
                return output.toByteArray();
            }
        }
    }

    /**
     * Reads one JSON object into an Attachment, and skipValue passes over unknown keys. Keys
     * absent from the input leave their builder fields untouched. The uuid is Base64-decoded with
     * flag 2 (NO_WRAP), and the bytes become a String in CartState.CHARSET.
     */
    @Override
    public final Object read(JsonReader reader) throws IOException {
        Encoder encoder = JsonCodec.ENCODER;
        Attachment.Builder builder = new Attachment.Builder();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "uuid":
                    builder.uuid = new String(Base64.decode(reader.nextString(), 2), CartState.CHARSET);
                    break;
                case "name": {
                    String name = reader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.name = name;
                    break;
                }
                case "size":
                    builder.size = reader.nextLong();
                    break;
                case "baseAddress":
                    builder.baseAddress = reader.nextLong();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public final void execute(Object arg) {
        switch (mode) {
            case 7: {
                QiscusCoreChatConfig config = ChatCore.CONFIG;
                return;
            }
            case 8: {
                // Mode 8 writes each ChatState field inside a synchronized block on that state
                // object, so readers locking the same monitor see the written value.
                QiscusAppConfig config = (QiscusAppConfig) arg;
                ChatState state = ChatCore.STATE;
                Boolean eventReport = config.getEnableEventReport();
                synchronized (state) {
                    state.enableEventReport = eventReport;
                }

                if (!config.getBaseURL().isEmpty()) {
                    ChatState baseState = ChatCore.STATE;
                    String currentBaseUrl;
                    synchronized (baseState) {
                        currentBaseUrl = baseState.baseUrl;
                    }
                    // An empty base URL keeps the current one. Otherwise a missing trailing slash
                    // is added, so a value ending in api becomes api/ and compares equal to a
                    // stored URL that already has the slash.
                    String targetBaseUrl = config.getBaseURL().endsWith("/")
                            ? config.getBaseURL()
                            : config.getBaseURL() + "/";
                    // The stored URL changes only when the target differs and passes both
                    // URLUtil.isValidUrl and Patterns.WEB_URL. A value that fails either check is
                    // dropped.
                    if (!currentBaseUrl.equals(targetBaseUrl) && URLUtil.isValidUrl(targetBaseUrl) && Patterns.WEB_URL.matcher(targetBaseUrl).matches()) {
                        ChatState writeState = ChatCore.STATE;
                        synchronized (writeState) {
                            writeState.baseUrl = targetBaseUrl;
                        }
                    }
                }

                QiscusApi.INSTANCE.v();

                // The LB URL gets the same validity checks but no equality test, so any valid
                // value is written to state and persisted under lb_url. apply() queues that
                // preference write asynchronously.
                if (!config.getBrokerLBURL().isEmpty()
                        && URLUtil.isValidUrl(config.getBrokerLBURL())
                        && Patterns.WEB_URL.matcher(config.getBrokerLBURL()).matches()) {
                    ChatState lbState = ChatCore.STATE;
                    String lbUrl = config.getBrokerLBURL();
                    synchronized (lbState) {
                        lbState.lbUrl = lbUrl;
                    }
                    ChatCore.STATE.getPreferences().prefs.edit().putString("lb_url", config.getBrokerLBURL()).apply();
                }

                if (!config.getBrokerURL().isEmpty()) {
                    ChatState brokerState = ChatCore.STATE;
                    String currentBrokerUrl;
                    synchronized (brokerState) {
                        currentBrokerUrl = brokerState.brokerUrl;
                    }
                    String targetBrokerUrl = String.format("ssl://%s:1885", config.getBrokerURL());
                    if (!currentBrokerUrl.equals(targetBrokerUrl)) {
                        ChatState updateState = ChatCore.STATE;
                        synchronized (updateState) {
                            updateState.brokerUrl = targetBrokerUrl;
                        }
                        ChatCore.connectMqtt(targetBrokerUrl, false);
                    } else {
                        ChatState currentState = ChatCore.STATE;
                        String url;
                        synchronized (currentState) {
                            url = currentState.brokerUrl;
                        }
                        ChatCore.connectMqtt(url, false);
                    }
                }

                // A zero sync interval or sync-on-connect value leaves the current setting in
                // place, while a nonzero one replaces it under the lock.
                if (config.getSyncInterval() != 0) {
                    ChatState state2 = ChatCore.STATE;
                    int interval = config.getSyncInterval();
                    synchronized (state2) {
                        state2.syncInterval = interval;
                    }
                }
                if (config.getSyncOnConnect() != 0) {
                    ChatState state3 = ChatCore.STATE;
                    int interval = config.getSyncOnConnect();
                    synchronized (state3) {
                        state3.syncOnConnect = interval;
                    }
                }
                if (config.getNetworkConnectionInterval() != 0) {
                    ChatState state4 = ChatCore.STATE;
                    config.getNetworkConnectionInterval();
                    state4.updateNetworkInterval();
                }
                ChatState state5 = ChatCore.STATE;
                // Unlike the interval fields, the realtime and sync flags are copied
                // unconditionally.
                Boolean realtime = config.getEnableRealtime();
                synchronized (state5) {
                    state5.enableRealtime = realtime;
                }
                ChatState state6 = ChatCore.STATE;
                Boolean sync = config.getEnableSync();
                synchronized (state6) {
                    state6.enableSync = sync;
                }
                ChatCore.STATE.setSyncEvent(config.getEnableSyncEvent());
                ChatCore.STATE.setEnableRefreshToken(config.getIsEnableRefreshToken());
                ChatCore.STATE.setAutoRefreshToken(config.getAutoRefreshToken());
                // Refresh is scheduled only when auto refresh is on. startSync always runs, after
                // all the state writes above.
                if (config.getAutoRefreshToken()) {
                    ChatCore.scheduleRefresh();
                }
                ChatCore.startSync();
                String tag = AndroidVersionInfo.TAG;
                if (Build.VERSION.SDK_INT >= 26) {
                    QiscusNetworkCheckerJobService.a(ChatCore.getContext());
                }
                ProcessLifecycleOwner.d1.a1.a(AppLifecycleObserver.INSTANCE);
                return;
            }
            case 9: {
                QiscusComment comment = (QiscusComment) arg;
                QiscusApi api = QiscusApi.INSTANCE;
                // Mode 9 ignores the comment it receives and only posts a new SyncRequestEvent.
                EventDispatcher.getDefault().post(new SyncRequestEvent());
                return;
            }
            case 12:
                return;
            case 14:
                // Mode 14 and every unmatched mode cast arg to Throwable, so any other type throws
                // ClassCastException.
                ResultUtils.logError((Throwable) arg);
                return;
            default:
                ResultUtils.logError((Throwable) arg);
        }
    }

    @Override
    public final double transfer(double value) {
        // sRGB encoding of a linear component, keeping its sign
        double magnitude = value < 0.0 ? -value : value;
        // This is the inverse of ResponseHandler.transfer. Above 0.0031308 (0.04045 / 12.92) it
        // computes 1.055 * x^(1/2.4) - 0.055, and below that threshold it computes x * 12.92. So
        // 0.214 maps back to about 0.5, 0.001 gives 0.01292, and negatives stay negative.
        return Math.copySign(
                magnitude >= 0.0031308049535603718
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357,
                value
        );
    }

    @Override
    public final Object call(Object arg) {
        switch (mode) {
            case 10:
                // Mode 10 makes Gson throw IllegalStateException when the element is not a JSON
                // object.
                return ((JsonElement) arg).getAsJsonObject();
            case 11: {
                JsonElement response = (JsonElement) arg;
                QiscusApi api = QiscusApi.INSTANCE;
                // Mode 11 expects an object with an events array. A missing events key makes get
                // return null and the next call throw NullPointerException.
                JsonArray comments = response.getAsJsonObject().get("events").getAsJsonArray();
                return Observables.of(new ValueHolder<>(comments));
            }
            default: {
                com.qiscus.sdk.chat.core.data.remote.f_2 body = (com.qiscus.sdk.chat.core.data.remote.f_2) arg;
                // The default branch looks up a stored comment by the body's b field. A found
                // comment is rewritten in place as a hard-deleted text placeholder and passed to
                // g_2.a. A missing one is returned as null.
                QiscusComment comment = ChatCore.getDataStore().f(body.b);
                if (comment != null) {
                    comment.setMessage("This message has been deleted.");
                    comment.setRawType("text");
                    comment.setDeleted(true);
                    comment.setHardDeleted(true);
                    com.qiscus.sdk.chat.core.data.remote.g_2.a(comment);
                }
                return comment;
            }
        }
    }

    @Override
    public final void accept(Object value) {
    }
}
