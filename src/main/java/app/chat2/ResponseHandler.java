/*
 * Packs several unrelated callbacks into one class and picks behaviour from the int mode fixed at
 * construction. call maps values: it parses a refresh-token response, converts Gson to org.json,
 * null-tests a comment or wraps a comment list. execute performs side effects: logging throwables,
 * reconnecting chat after an error, or posting a CommentEvent. transfer is a stateless sRGB
 * decoding curve.
 */
package app.chat2;

import android.os.Build;
import android.util.JsonReader;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusCoreChatConfig;
import com.qiscus.sdk.chat.core.data.model.QiscusRefreshToken;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;
import com.qiscus.sdk.chat.core.service.QiscusNetworkCheckerJobService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import androidutil.AndroidVersionInfo;
import bus.EventDispatcher;
import busevent.CommentEvent;
import core.AppLifecycleObserver;
import core.ChatCore;
import core.ChatState;
import event.EventHandler;
import functional.ValueAction;
import functional.ValueMapper;
import holder.ValueHolder;
import json.JsonCodec;
import logging.ResultUtils;
import reactive.Observables;
import state.BooleanStateSetter;

public final class ResponseHandler implements
        SatisfactionAnswer, EventHandler, TextInputLayout.f_2, JsonCodec.Deserializer,
        ValueAction, ValueMapper, BooleanStateSetter.Listener {

    /**
     * Any mode not matched by a case falls into that method's default branch, so one mode value
     * can behave differently in call and in execute.
     */
    public final int mode;

    public ResponseHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object defaultValue() {
        return null;
    }

    @Override
    public final Object read(JsonReader reader) {
        return JsonCodec.read(reader);
    }

    @Override
    public final void onError(Exception exception) {
    }

    @Override
    public final Object call(Object arg) {
        switch (mode) {
            case 6: {
                QiscusApi api = QiscusApi.INSTANCE;
                return null;
            }
            case 7:
                return com.qiscus.sdk.chat.core.data.remote.d_2.a((JsonElement) arg);
            case 8: {
                // Mode 8 never returns null. Without results the token stays empty, and each
                // missing key just skips its setter, so a results object holding only token sets
                // the token alone. A results value that is not an object makes getAsJsonObject
                // throw.
                JsonObject response = (JsonObject) arg;
                QiscusRefreshToken token = new QiscusRefreshToken();
                if (response.has("results")) {
                    JsonObject tokenData = response.get("results").getAsJsonObject();
                    if (tokenData.has("token")) {
                        token.setToken(tokenData.get("token").getAsString());
                    }
                    if (tokenData.has("refresh_token")) {
                        token.setRefreshToken(tokenData.get("refresh_token").getAsString());
                    }
                    if (tokenData.has("token_expires_at")) {
                        token.setTokenExpiresAt(tokenData.get("token_expires_at").getAsString());
                    }
                }
                return token;
            }
            case 9: {
                QiscusApi api2 = QiscusApi.INSTANCE;
                try {
                    // An element that is an array or a primitive is not a JSON object, so org.json
                    // throws JSONException and null is returned.
                    return new JSONObject(((JsonElement) arg).toString());
                } catch (JSONException e) {
                    return null;
                }
            }
            case 11: {
                QiscusComment comment = (QiscusComment) arg;
                // Mode 11 returns true for a comment and false for null.
                return comment != null;
            }
            default: {
                List<QiscusComment> comments = (List<QiscusComment>) arg;
                return Observables.of(new ValueHolder<>(comments));
            }
        }
    }

    @Override
    public final double transfer(double value) {
        // sRGB decoding to a linear component, keeping its sign
        double magnitude = value < 0.0 ? -value : value;
        // The constants are 1/1.055, 0.055/1.055 and 1/12.92. An input of 0.5 gives ((0.5 + 0.055)
        // / 1.055)^2.4 ≈ 0.214. An input of 0.04 is under 0.04045 and gives 0.04 / 12.92 ≈ 0.0031.
        // An input of -0.5 gives -0.214 through copySign.
        return Math.copySign(
                magnitude >= 0.04045
                        ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : magnitude * 0.07739938080495357,
                value
        );
    }

    @Override
    public final void execute(Object arg) {
        switch (mode) {
            case 4: {
                QiscusCoreChatConfig config = ChatCore.CONFIG;
                ResultUtils.logErrorWithTag("SetFCMToken", (Throwable) arg);
                return;
            }
            case 5: {
                Throwable error = (Throwable) arg;
                QiscusCoreChatConfig config = ChatCore.CONFIG;
                ResultUtils.logError(error);
                QiscusApi.INSTANCE.v();
                ChatCore.scheduleRefresh();
                ChatState state = ChatCore.STATE;
                String brokerUrl;
                // The broker URL is read under the ChatState monitor, the same lock SwitchCallback
                // holds when it writes that field. The lock is released before connectMqtt, so the
                // connect does not run under it.
                synchronized (state) {
                    brokerUrl = state.brokerUrl;
                }
                ChatCore.connectMqtt(brokerUrl, false);
                ChatCore.startSync();
                String tag = AndroidVersionInfo.TAG;
                // The job service call runs only on API level 26 and above.
                if (Build.VERSION.SDK_INT >= 26) {
                    QiscusNetworkCheckerJobService.a(ChatCore.getContext());
                }
                ProcessLifecycleOwner.d1.a1.a(AppLifecycleObserver.INSTANCE);
                return;
            }
            case 10:
                ResultUtils.logError((Throwable) arg);
                return;
            case 12: {
                com.qiscus.sdk.chat.core.data.remote.n_2 manager = com.qiscus.sdk.chat.core.data.remote.n_2.INSTANCE;
                return;
            }
            default: {
                QiscusComment comment = (QiscusComment) arg;
                // o_2.d() is called before the CommentEvent is posted on the default
                // EventDispatcher.
                com.qiscus.sdk.chat.core.data.remote.o_2.d();
                EventDispatcher.getDefault().post(new CommentEvent(comment));
            }
        }
    }
}
