/*
 * Groups unrelated static helpers that share no state. One checks a cache directory path and logs
 * when it is missing, and several combine Compose modifiers or hand values to a composer. The rest
 * map small int codes to strings or timeouts, and some of those throw on unknown codes while
 * others return the text "null".
 */
package b90;

import androidx.lifecycle.n1_2;
import androidx.lifecycle.r1_2;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;

import java.util.HashMap;
import java.util.List;

public final class f_2 {
    /**
     * Returns false and logs at INFO level when cacheDir is null or empty; any other string, even
     * one of only spaces, counts as valid.
     */
    public static boolean isCacheDirValid(String cacheDir, w70.a0_2 logger) {
        if (cacheDir == null || cacheDir.isEmpty()) {
            logger.f(io.sentry.o_2.INFO, "No cached dir path is defined in options.");
            return false;
        }
        return true;
    }

    public static androidx.compose.ui.e_2 combine(androidx.compose.ui.e_2 modifier, androidx.compose.ui.e_2 other) {
        int flag = androidx.compose.ui.e_2.a_5;
        // When other is the very instance androidx.compose.ui.e_2.a_2.c, modifier comes back
        // unchanged; otherwise both are wrapped in a new androidx.compose.ui.a_2, with modifier
        // first.
        return other == androidx.compose.ui.e_2.a_2.c ? modifier : new androidx.compose.ui.a_2(modifier, other);
    }

    // Bits 1 and 2 of the mask replace the first two arguments with null.
    public static void invokeWithDefaults(d0.r0_2 holder, Object obj, l80.l_2 equalityUpdate, b1.a_2 measureScope, int expirationTime) {
        // The third argument to c is always null and mask bits above 2 are ignored, so 3 sends
        // null, null, null, measureScope, while 4 passes obj and equalityUpdate through.
        holder.c(
            (expirationTime & 1) != 0 ? null : obj,
            (expirationTime & 2) != 0 ? null : equalityUpdate,
            null,
            measureScope
        );
    }

    public static a0.o_2 createAndRegister(u0.k_2 composerImpl) {
        a0.o_2 remembered = new a0.o_2();
        // The instance returned is the same one just passed to O0.
        composerImpl.O0(remembered);
        return remembered;
    }

    public static n1_2 obtainAndRegister(t80.d_2 campaignViewModel, r1_2 factory, u0.k_2 composerImpl) {
        // factory.a receives campaignViewModel converted by ab.a_2.g0, and its result goes to
        // composerImpl.p before being returned.
        n1_2 result = factory.a(ab.a_2.g0(campaignViewModel));
        composerImpl.p(result);
        return result;
    }

    public static Object getListItem(zzbl type, int count, List productIds, int index) {
        // zzh.zzh receives the enum constant's name, count and the list before the element is
        // read; an index outside the list makes get throw IndexOutOfBoundsException.
        zzh.zzh(type.name(), count, productIds);
        return productIds.get(index);
    }

    public static HashMap singletonMap(Class k, vy.a_2 v) {
        // Each call builds a new mutable HashMap holding the single entry k to v, so unlike
        // Collections.singletonMap, callers may add to it.
        HashMap hashMap = new HashMap<>();
        hashMap.put(k, v);
        return hashMap;
    }

    public static void checkNotNullMessage(int value, String name) {
        // Zero is the failing case, raising NullPointerException with a message from a.b_2.e
        // applied to name and " must not be null"; any nonzero value returns normally.
        if (value == 0) {
            throw new NullPointerException(a.b_2.e(name, " must not be null"));
        }
    }

    public static void appendAll(StringBuilder sb, String first, String second, String third) {
        // Parts are appended in argument order, and StringBuilder writes a null part as "null".
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }

    public static boolean memoizeWithKeys(u0.k_2 composerImpl, int key, int otherKey, Object value) {
        // Both keys go to composerImpl.v first, key then otherKey, and the result is whatever
        // composerImpl.K reports for value.
        composerImpl.v(key);
        composerImpl.v(otherKey);
        return composerImpl.K(value);
    }

    public static final boolean isSpecialStatus(int status) {
        // True only for codes 6 and 4, so for example 5 gives false.
        return status == 6 || status == 4;
    }

    public static long getTimeoutMillis(int level) {
        // Levels map 1 to 500, 2 to 2000 and 3 to 5000 milliseconds; any other level reaches throw
        // null, which raises NullPointerException.
        if (level == 1) {
            return 500L;
        }
        if (level == 2) {
            return 2000L;
        }
        if (level != 3) {
            throw null;
        }
        return 5000L;
    }

    public static String getHttpMethodName(int method) {
        // Codes 1 to 6 map to POST, GET, HEAD, PUT, DELETE and PATCH; any other code raises
        // NullPointerException through throw null.
        if (method == 1) {
            return "POST";
        }
        if (method == 2) {
            return "GET";
        }
        if (method == 3) {
            return "HEAD";
        }
        if (method == 4) {
            return "PUT";
        }
        if (method == 5) {
            return "DELETE";
        }
        if (method != 6) {
            throw null;
        }
        return "PATCH";
    }

    public static String getTimeScaleName(int timeScale) {
        // An unknown code yields the literal text "null", not a null reference: 2 gives WALL, 0
        // gives "null".
        return timeScale == 1 ? "UTC" : timeScale == 2 ? "WALL" : timeScale == 3 ? "STANDARD" : "null";
    }

    public static String getSizeModeName(int sizeMode) {
        // Codes 1 to 4 give FIXED, WRAP_CONTENT, MATCH_CONSTRAINT and MATCH_PARENT; anything else
        // gives the string "null".
        return sizeMode == 1 ? "FIXED" : sizeMode == 2 ? "WRAP_CONTENT" : sizeMode == 3 ? "MATCH_CONSTRAINT" : sizeMode == 4 ? "MATCH_PARENT" : "null";
    }

    public static String getHttpMethodNameOrNull(int method) {
        // Same mapping as getHttpMethodName, except that an unknown code yields the string "null"
        // instead of throwing.
        return method == 1 ? "POST" : method == 2 ? "GET" : method == 3 ? "HEAD" : method == 4 ? "PUT" : method == 5 ? "DELETE" : method == 6 ? "PATCH" : "null";
    }

    public static String getFrequencyName(int frequency) {
        // Codes 1 to 3 give FREQUENT, AVERAGE and RARE; other codes give the string "null".
        return frequency == 1 ? "FREQUENT" : frequency == 2 ? "AVERAGE" : frequency == 3 ? "RARE" : "null";
    }
}
