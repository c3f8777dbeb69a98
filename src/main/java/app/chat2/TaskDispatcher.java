/*
 * Holds stateless callbacks whose behaviour, in accept and call, is chosen by a kind set at
 * construction. The other methods ignore kind. They parse a filename-and-contents JSON object,
 * report the target SDK as text, return an already-finished task and return numbers unchanged.
 * accept handles comment sending, token refresh, sync failures and a blocking fetch of a "node"
 * value. call turns server JSON into nonce objects or comment streams, or tests a room.
 */
package app.chat2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusNonce;
import com.qiscus.sdk.chat.core.data.model.QiscusRefreshToken;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;
import com.qiscus.sdk.chat.core.service.QiscusSyncJobService;
import com.qiscus.sdk.chat.core.service.QiscusSyncService;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.CommentEvent;
import app.flow.ErrorDispatcher;
import app.flow.OperatorDispatcher;
import app.functional.Action1;
import app.functional.Func1;
import app.system.SystemLogger;
import app.text.StringUtils;
import logging.ErrorLogger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class TaskDispatcher implements SatisfactionAnswer, LibraryVersionComponent.VersionExtractor<Context>, ly.a_2.a_3,
        SuccessContinuation, Action1, Func1 {

    /**
     * Read only by accept and call; it has no effect on the other methods.
     */
    public final int kind;

    public TaskDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Reads one JSON object and skips unknown keys. "contents" is decoded from Base64 with flag 2
     * (NO_WRAP). Both fields are required.
     */
    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        uy.d_2 encoder = ly.a_2.a_5;

        String fileName = null;
        byte[] contents = null;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch(nextName) {
                case "contents":
                    // A malformed Base64 string makes decode throw IllegalArgumentException before
                    // the null check is reached.
                    contents = Base64.decode(jsonReader.nextString(), 2);
                    if (contents == null) {
                        throw new NullPointerException("Null contents");
                    }
                    continue;
                case "filename":
                    fileName = jsonReader.nextString();
                    if (fileName == null) {
                        throw new NullPointerException("Null filename");
                    }
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();

        // Missing names are collected in order. With both absent, the message is "Missing required
        // properties: filename contents".
        String missing = "";
        if (fileName == null) {
            missing = " filename";
        }
        if (contents == null) {
            missing = StringUtils.concat(missing, " contents");
        }
        if (!missing.isEmpty())
            throw new IllegalStateException(StringUtils.concat("Missing required properties:", missing));

        return new ky.f_2(fileName, contents);

    }

    /**
     * Branches on kind: 8 stores a comment and posts an event; 12 sends a pending comment; 4
     * copies refreshed tokens onto the account; 14 and 13 log errors; 5 fetches a "node" value; 9
     * and the default do nothing further.
     */
    @Override
    public final void accept(Object obj) {
        int i = kind;
        switch (i) {
            case 8:
                QiscusComment qiscusComment = (QiscusComment) obj;
                u00.f_2.j().b(qiscusComment);
                u00.f_2.j().d(qiscusComment.getId());
                uc0.b_2 eventBus = uc0.b_2.b();
                eventBus.f(new w00.b_2(qiscusComment));
                break;
            case 12:
                QiscusComment pendingComment = (QiscusComment) obj;
                ConcurrentHashMap pendingTasks = com.qiscus.sdk.chat.core.data.remote.o_2.a;
                // A uniqueId that already has a registered task returns here, so repeated calls
                // for one comment start only one send.
                if (!pendingTasks.containsKey(pendingComment.getUniqueId())) {
                    // Attachments are handed to o_2.c and never go through the queue check below.
                    if (pendingComment.isAttachment()) {
                        com.qiscus.sdk.chat.core.data.remote.o_2.c(pendingComment);
                    } else {
                        ConcurrentSkipListSet queuedIds = com.qiscus.sdk.chat.core.data.remote.o_2.b;
                        // A text comment is sent only when the queue is empty or already holds its
                        // id. For example, with "A" queued, comment "B" is dropped here while "A"
                        // proceeds.
                        if (queuedIds.isEmpty() || queuedIds.contains(pendingComment.getUniqueId())) {
                            // The state is set to 1, then the comment is stored and announced, all
                            // before the request is built.
                            pendingComment.setState(1);
                            u00.f_2.j().b(pendingComment);
                            uc0.b_2.b().f(new CommentEvent(pendingComment));
                            de0.m_2 subscription = QiscusApi.INSTANCE.B(pendingComment).b(new OperatorDispatcher(11)).a(new CommentDispatcher(pendingComment, 5))
                                    .j(se0.a_2.a()).g(fe0.a_2.a()).i(new ResultDispatcher(14), new ErrorDispatcher(14));
                            // Storing the subscription under the uniqueId is what makes the
                            // containsKey check above reject a second send.
                            pendingTasks.put(pendingComment.getUniqueId(), subscription);
                            queuedIds.add(pendingComment.getUniqueId());
                        }
                    }
                }
                break;
            case 4:
                // Copies the token, refresh token and expiry onto the account that b.a().b()
                // returns, then passes both to b_2.a.
                QiscusRefreshToken qiscusRefreshToken = (QiscusRefreshToken) obj;
                u00.f_2.c();
                QiscusAccount localFirstThenCloud = u00.f_2.b.a().b();
                localFirstThenCloud.setToken(qiscusRefreshToken.getToken());
                localFirstThenCloud.setRefreshToken(qiscusRefreshToken.getRefreshToken());
                localFirstThenCloud.setTokenExpiresAt(qiscusRefreshToken.getTokenExpiresAt());
                u00.f_2.b_2.a(u00.f_2.b.a(), localFirstThenCloud);
                break;
            case 14:
                Throwable th = (Throwable)obj;
                int syncJobState = QiscusSyncJobService.Y;
                ErrorLogger.log(th);
                // Failure is reported twice: logged through ErrorLogger and posted as FAILED on
                // the event bus.
                uc0.b_2.b().f(w00.f_2.FAILED);
                SystemLogger.log("Sync failed...");
                break;
            case 5:
                de0.e_2 emitter = (de0.e_2)obj;
                QiscusApi qiscusApi = QiscusApi.INSTANCE;
                // A new client is built on every call, with 60-second read and write timeouts.
                // Bodies are logged only when enableLog is on.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS);
                clientBuilder.addInterceptor(com.qiscus.sdk.chat.core.data.remote.h::c);
                boolean enableLog = u00.f_2.a.isEnableLog();
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(enableLog ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                clientBuilder.addInterceptor(loggingInterceptor);

                OkHttpClient okHttpClient = new OkHttpClient(clientBuilder);
                String url = u00.f_2.i();

                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                Request request = requestBuilder.build();
                // On an I/O or JSON failure the stack trace is printed and the error is passed to
                // the emitter.
                try {
                    Response response = okHttpClient.newCall(request).execute();
                    // The body must be JSON with a string "node". A missing key throws
                    // JSONException, which is passed to onError instead of onNext.
                    emitter.onNext(new JSONObject(response.body().string()).getString("node"));
                    emitter.onCompleted();
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
                break;
            case 9:
                break;
            case 13:
                ErrorLogger.log((Throwable) obj);
                break;

            default:
                int syncServiceState = QiscusSyncService.Y;
        }

    }

    /**
     * Gives the target SDK as a decimal string, or "" when no ApplicationInfo is available.
     */
    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    /**
     * Ignores its input and returns an already-completed task whose result is null.
     */
    @Override
    public final Task then(Object obj) {
        return Tasks.forResult(null);
    }

    /**
     * Kind 10 returns u00.f_2.l(). Kind 6 builds a nonce, and kind 7 wraps the results.comments
     * array in a stream. Any other kind returns true exactly when the room is not a channel.
     */
    @Override
    public final Object call(Object commentData) {
        int i = kind;
        switch (i) {
            case 10:
                com.qiscus.sdk.chat.core.data.remote.n_2 roomService = com.qiscus.sdk.chat.core.data.remote.n_2.INSTANCE;
                return u00.f_2.l();
            case 6:
                com.google.gson.k_2 nonceResults = ((com.google.gson.h) commentData).e().w("results").e();
                // expired_at is in seconds and Date takes milliseconds, so 60 becomes 60000 ms
                // after the epoch.
                return new QiscusNonce(new Date(nonceResults.w("expired_at").n() * 1000L), nonceResults.w("nonce").p());
            case 7:
                QiscusApi api = QiscusApi.INSTANCE;
                com.google.gson.f_2 comments = ((com.google.gson.h) commentData).e().w("results").e().w("comments").c();
                return de0.f_2.k(new ie0.g_2<>(comments));
            default:
                QiscusChatRoom room = (QiscusChatRoom) commentData;
                com.qiscus.sdk.chat.core.data.remote.n_2 service = com.qiscus.sdk.chat.core.data.remote.n_2.INSTANCE;
                return !room.isChannel();

        }
    }

    /**
     * Identity conversion: every value is returned unchanged.
     */
    @Override
    public final double convertValue(double value) {
        return value;
    }
}
