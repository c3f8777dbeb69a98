/*
 * One callback class serves many functional interfaces and picks its behaviour by the integer
 * taskId fixed at construction. call() and apply() transform values, and consume() performs side
 * effects on chat comments and errors. accept(), getComponents() and read() ignore taskId and only
 * delegate. Each case casts value to one specific type, so callers must pair an instance's taskId
 * with the method whose switch handles it; a mismatch throws ClassCastException.
 */
package event.store;

import android.database.Cursor;
import android.util.JsonReader;

import androidx.appcompat.widget.i2_2;

import app.functional.Action1;
import app.functional.Func1;

import com.google.firebase.components.ComponentRegistrar;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;

import org.json.JSONObject;

public final class ProcessingCallback implements ToastFactory.PinTitleCoroutine, json.PinTitleCoroutine.Callback, functions.ForgotPinClickFunction, components.CrossSellResult, Action1, Func1, io.sentry.util.c_2.a_2 {
    /**
     * Selects the branch in call(), apply() and consume(); an id without a case falls to that
     * method's default.
     */
    public final int taskId;

    public ProcessingCallback(int methodId) {
        this.taskId = methodId;
    }

    @Override
    public Object call(Object value) {

        switch (taskId) {
            case 5:
                return ((com.google.gson.h) value).e();
            case 6:
                List<? extends Object> list = (List<?>)value;
                // Wraps the list in an iterable source and creates a stream over it.
                return stream.Stream.create(new source.IterableSource<>(list));
            case 7:
                // Logs the throwable under the tag Sync and yields null.
                logging.Logs.logTagged("Sync", (Throwable) value);
                return null;
            case 8:
                // Acts as a predicate: true exactly when the JSON object is non-null.
                return (JSONObject) value != null;
            case 9:
                com.qiscus.sdk.chat.core.data.remote.f_2 res = (com.qiscus.sdk.chat.core.data.remote.f_2) value;
                // Looks up the stored comment by res.b. If found, it becomes a deleted text
                // placeholder and is passed to g_2.a; the result is null when no comment matches.
                QiscusComment comment = chat.ForgotPinClickFunction.getStore().findComment(res.b);
                if (comment != null) {
                    comment.setMessage("This message has been deleted.");
                    comment.setRawType("text");
                    comment.setDeleted(true);
                    com.qiscus.sdk.chat.core.data.remote.g_2.a(comment);
                }
                return comment;
            default:
                String serverURI = (String) value;
                return String.format("ssl://%s:1885", serverURI);
        }
    }

    @Override
    public Object apply(Object value) {
        switch (taskId) {
            case 0:
                Throwable cause = (Throwable) value;
                // Always throws, wrapping the open-timeout cause, so this branch never returns.
                throw new persistence.PinTitleCoroutine("Timed out while trying to open db.", cause);
            default:
                cart.CartState cartState = (cart.CartState) value;
                encoding.Serializer serializer = json.PinTitleCoroutine.serializer;
                // getClass() here only forces a NullPointerException if the serializer is unset,
                // before any writing starts.
                serializer.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    serializer.write(cartState, stringWriter);
                } catch (IOException e) {
                    // writing to a StringWriter does not fail
                }
                // The serialized text is returned as UTF-8 bytes.
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    /**
     * Ignores taskId: every instance calls b(false) on the value.
     */
    @Override
    public void accept(Object value) {
        ((io.sentry.hints.l_2) value).b(false);
    }

    @Override
    public void consume(Object value) {
        switch (taskId){
            case 4:
                com.google.gson.k_2 error = (com.google.gson.k_2) value;
                chat.ForgotPinClickFunction.notifyEventCallbacks();
                break;
            case 13:
               QiscusComment latestComment = (QiscusComment) value;
               // Only attachments whose unique id is not already a key in o_2.a go to o_2.c, so
               // comments already keyed there are skipped.
               if (latestComment.isAttachment() && !com.qiscus.sdk.chat.core.data.remote.o_2.a.containsKey(latestComment.getUniqueId())) {
                   com.qiscus.sdk.chat.core.data.remote.o_2.c(latestComment);
               }
                break;
            case 10:
                QiscusComment qiscusComment = (QiscusComment) value;
                storage.AppStore qiscusEventStore = chat.ForgotPinClickFunction.getStore();
                long afterId = qiscusComment.getId();
                qiscusEventStore.getClass();
                // Finds the comment that points back to this one through comment_before_id. Only
                // the first row is read, and the cursor is closed on both paths.
                Cursor cursor = qiscusEventStore.database.rawQuery("SELECT * FROM comments WHERE comment_before_id =? ", new String[]{String.valueOf(afterId)});
                QiscusComment comment = null;
                if (cursor.moveToNext()) {
                    comment = android.support.v4.media.a_2.A2(cursor);
                    QiscusRoomMember member = qiscusEventStore.findMember(comment.getSenderEmail());
                    if (member != null) {
                        comment.setSender(member.getUsername());
                        comment.setSenderAvatar(member.getAvatar());
                    }
                    cursor.close();
                } else {
                    cursor.close();
                }
                if (comment != null) {
                    // Relinks the successor past the removed comment: in a chain A <- B <- C,
                    // removing B sets C's before id to A.
                    comment.setCommentBeforeId(qiscusComment.getCommentBeforeId());
                    chat.ForgotPinClickFunction.getStore().save(comment);
                }
                // The comment is saved, then removed by id, and then an event carrying it with a
                // second argument of 0 is posted.
                chat.ForgotPinClickFunction.getStore().save(qiscusComment);
                chat.ForgotPinClickFunction.getStore().remove(qiscusComment.getId());
                bus.AppStore.getInstance().post(new events.AppStore(qiscusComment, 0));
                break;
            default:
                QiscusComment savedQiscusComment = (QiscusComment) value;
                // Any id without its own case schedules an i2_2 task built from the saved comment
                // and 7.
                androidutil.NetworkUtils.schedule(new i2_2(savedQiscusComment, 7));
                break;
            case 11:
                Throwable m = (Throwable) value;
                // Cases 11 and 14 do nothing but log the throwable as an error.
                logging.Logs.logError((Throwable)value);
                break;
            case 14:
                Throwable me1 = (Throwable) value;
                logging.Logs.logError((Throwable)value);
                break;
        }
    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own component list.
        return componentRegistrar.getComponents();
    }

    @Override
    public Object read(JsonReader reader) {
        return json.PinTitleCoroutine.parse(reader);
    }
}
