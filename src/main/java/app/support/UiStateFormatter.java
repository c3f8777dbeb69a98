/*
 * Static string, hash and code-table helpers, together with two instance callbacks: onComplete
 * receives a finished Task holding a device token, and create forwards an ItemClickRef. On a
 * successful task with a non-null result, the token is logged and passed to
 * ForgotPinClickFunction.updateToken; a failed task is only logged. Several code tables come in
 * two forms, one that throws for unknown codes and one that returns the text "null".
 * imagePreviewResultValueOf reverses imagePreviewResultName. Builder helpers either return a new
 * builder or write into the caller's builder and return its full text.
 */
package app.support;

import com.fendavel.shop.data.chat.model.QiscusFirebaseMessagingService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import registry.CrossSellResult;
import registry.ItemClickRef;

import java.util.Map;

import logging.ErrorLogger;

import m80.j_2;

import pin.ForgotPinClickFunction;

import core.AnimatedValue;
import core.ComposeStateHelper;

public final class UiStateFormatter implements CrossSellResult, OnCompleteListener {
    /**
     * Computes a duration from the three values first, then passes that duration to valueAt along
     * with the same three values in the same order.
     */
    public static AnimatedValue evaluateAtEnd(ComposeStateHelper composeStateHelper, AnimatedValue initValue, AnimatedValue targetValue, AnimatedValue tVector) {
        j_2.g(initValue, "initialValue");
        j_2.g(targetValue, "targetValue");
        return composeStateHelper.valueAt(composeStateHelper.durationOf(initValue, targetValue, tVector), initValue, targetValue, tVector);
    }
    /**
     * Adds the map's hash to hash, then multiplies by i, with int overflow wrapping around. An
     * empty map hashes to 0, so (empty map, 1, 31) gives 31.
     */
    public static int combineHash(Map map, int hash, int i) {
        return (hash + map.hashCode()) * i;
    }
    /**
     * Uses getName, so a nested class appears under its binary name, such as Outer$Inner. The text
     * is added to the caller's builder, which keeps it.
     */
    public static String appendClassName(Class<?> cls, StringBuilder log) {
        log.append(cls.getName());
        return log.toString();
    }
    public static String concat(String str, int i) {
        return str + i;
    }
    /**
     * Writes into log, which keeps the text; for example, true and ',' turn an empty builder into
     * "true,".
     */
    public static String appendBooleanChar(StringBuilder log, boolean hash, char i) {
        log.append(hash);
        log.append(i);
        return log.toString();
    }
    public static String appendBooleanString(StringBuilder log, boolean hash, String i) {
        log.append(hash);
        log.append(i);
        return log.toString();
    }
    public static StringBuilder builderOf(String subModulePrefix) {
        return new StringBuilder().append(subModulePrefix);
    }
    /**
     * Null Integers are appended as "null"; for example ("w=", 3, " h=", null, ";") yields a
     * builder holding "w=3 h=null;".
     */
    public static StringBuilder builderOfIntegers(String str, Integer num, String str2, Integer num2, String str3) {
        return new StringBuilder().append(str).append(num).append(str2).append(num2).append(str3);
    }
    public static StringBuilder builderOfStrings(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }
    /**
     * Returns nothing; the caller reads the result from its own builder afterwards.
     */
    public static void appendWithInteger(StringBuilder log, String hash, String i, Integer num, String str) {
        log.append(hash);
        log.append(i);
        log.append(num);
        log.append(str);
    }
    public static void appendBooleans(StringBuilder log, boolean hash, String i, boolean num, String str) {
        log.append(hash);
        log.append(i);
        log.append(num);
        log.append(str);
    }

    /**
     * When the task is unsuccessful, only its exception is logged and nothing is passed to
     * updateToken. A successful task with a null result also skips both the log and updateToken.
     */
    @Override
    public void onComplete(Task task) {
        QiscusFirebaseMessagingService firebaseMessagingService;
        firebaseMessagingService = QiscusFirebaseMessagingService.INSTANCE;
        j_2.g(task, "task");
        if (!task.isSuccessful()) {
            ErrorLogger.instance.error(task.getException(), "getCurrentDeviceToken Failed");
            return;
        }
        if (task.getResult() != null) {
            // The cast assumes a String result; any other type throws a ClassCastException before
            // the log call or updateToken runs.
            String token = (String) task.getResult();
            ErrorLogger.instance.log("FCM Token: %s", token);
            ForgotPinClickFunction.updateToken(token);
        }
    }

    /**
     * Throws a NullPointerException for codes outside 1 to 3, while trackingStatusToString returns
     * "null" for the same codes.
     */
    public static String trackingStatus(int hash) {
        if(hash == 1) {
            return "NOT_TRACKED";
        }
        if(hash == 2) {
            return "TRACKED";
        }
        if(hash == 3) {
            return "EXPIRED";
        }
        throw null;
    }
    /**
     * Seven lowercase keys for codes 1 to 7, in the same order as the uppercase names from
     * sessionReasonToString. For example, code 6 gives from_non_interactive_session here and
     * FROM_NON_INTERACTIVE_SESSION there.
     */
    public static String sessionReasonKey(int hash) {
        if(hash == 1) {
            return "user_app_launch";
        }
        if(hash == 2) {
            return "inactivity_timeout";
        }
        if(hash == 3) {
            return "max_duration";
        }
        if(hash == 4) {
            return "background_launch";
        }
        if(hash == 5) {
            return "prewarm";
        }
        if(hash == 6) {
            return "from_non_interactive_session";
        }
        if(hash == 7) {
            return "explicit_stop";
        }
        throw null;
    }
    /**
     * Lowercase form of the table in connectivityName and connectivityToString; all three treat
     * code 2 as not connected.
     */
    public static String connectivityKey(int hash) {
        if(hash == 1) {
            return "connected";
        }
        if(hash == 2) {
            return "not_connected";
        }
        if(hash == 3) {
            return "maybe";
        }
        throw null;
    }
    /**
     * Only two codes exist; 0 or 3 throws a NullPointerException.
     */
    public static String paymentStatusLabel(int hash) {
        if(hash == 1) {
            return "Waiting Payment";
        }
        if(hash == 2) {
            return "Payment Verified";
        }
        throw null;
    }

    /**
     * Each prefix ends with a hyphen, and the prefixes for codes 2 and 3 extend the code-1 prefix
     * with a further segment.
     */
    public static String sdkPrefix(int hash) {
        if (hash == 1) {
            return "stream-chat-android-";
        }
        if (hash == 2) {
            return "stream-chat-android-ui-components-";
        }
        if (hash == 3) {
            return "stream-chat-android-compose-";
        }
        throw null;
    }
    public static String connectivityName(int hash) {
        if(hash == 1) {
            return "CONNECTED";
        }
        if(hash == 2) {
            return "NOT_CONNECTED";
        }
        if(hash == 3) {
            return "MAYBE";
        }
        throw null;
    }
    public static String imagePreviewResultName(int hash) {
        if(hash == 1) {
            return "SHOW_IN_CHAT";
        }
        if(hash == 2) {
            return "QUOTE";
        }
        throw null;
    }
    public static String trackingStatusToString(int hash) {
        if(hash == 1) {
            return "NOT_TRACKED";
        }
        if(hash == 2) {
            return "TRACKED";
        }
        if(hash == 3) {
            return "EXPIRED";
        }
        return "null";
    }
    public static String sessionReasonToString(int hash) {
        if(hash == 1) {
            return "USER_APP_LAUNCH";
        }
        if(hash == 2) {
            return "INACTIVITY_TIMEOUT";
        }
        if(hash == 3) {
            return "MAX_DURATION";
        }
        if(hash == 4) {
            return "BACKGROUND_LAUNCH";
        }
        if(hash == 5) {
            return "PREWARM";
        }
        if(hash == 6) {
            return "FROM_NON_INTERACTIVE_SESSION";
        }
        if(hash == 7) {
            return "EXPLICIT_STOP";
        }
        return "null";
    }
    public static String connectivityToString(int hash) {
        if(hash == 1) {
            return "CONNECTED";
        }
        if(hash == 2) {
            return "NOT_CONNECTED";
        }
        if(hash == 3) {
            return "MAYBE";
        }
        return "null";
    }
    public static String flexibilityToString(int hash) {
        if(hash == 1) {
            return "INFLEXIBLE";
        }
        if(hash == 2) {
            return "FLEXIBLE_UPPER_BOUND";
        }
        if(hash == 3) {
            return "FLEXIBLE_LOWER_BOUND";
        }
        return "null";
    }
    public static String changeTypeToString(int hash) {
        if(hash == 1) {
            return "NONE";
        }
        if(hash == 2) {
            return "ADDING";
        }
        if(hash == 3) {
            return "REMOVING";
        }
        return "null";
    }
    /**
     * Ten token names for codes 1 to 10. Code 9 gives "NULL" in capitals while unknown codes give
     * lowercase "null", so the two results differ only by case.
     */
    public static String jsonTokenToString(int hash) {
        if(hash == 1) {
            return "BEGIN_ARRAY";
        }
        if(hash == 2) {
            return "END_ARRAY";
        }
        if(hash == 3) {
            return "BEGIN_OBJECT";
        }
        if(hash == 4) {
            return "END_OBJECT";
        }
        if(hash == 5) {
            return "NAME";
        }
        if(hash == 6) {
            return "STRING";
        }
        if(hash == 7) {
            return "NUMBER";
        }
        if(hash == 8) {
            return "BOOLEAN";
        }
        if(hash == 9) {
            return "NULL";
        }
        if(hash == 10) {
            return "END_DOCUMENT";
        }
        return "null";
    }

    /**
     * Reverses imagePreviewResultName: "QUOTE" gives 2, and imagePreviewResultName(2) gives
     * "QUOTE" back. Matching is exact and case-sensitive. Null or any other text throws, and the
     * IllegalArgumentException message ends in the rejected text.
     */
    public static int imagePreviewResultValueOf(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("SHOW_IN_CHAT")) {
            return 1;
        } else {
            if (str.equals("QUOTE")) {
                return 2;
            }
            throw new IllegalArgumentException("No enum constant io.getstream.chat.android.compose.state.imagepreview.ImagePreviewResultType.".concat(str));
        }
    }

    /**
     * Forwards the reference to FirebaseInstallationsRegistrar.a and returns its result unchanged.
     */
    @Override
    public Object create(ItemClickRef itemClickRef) {
        return FirebaseInstallationsRegistrar.a(itemClickRef);
    }
}
