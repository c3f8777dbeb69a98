/*
 * Groups static helpers used by session, layout and analytics code. Several convert between unit
 * types through a Density, turning the sentinel c of one size type into the sentinel c of the
 * other without any conversion. Others drive a composer, read a binder from a parcel, or append
 * fields to a StringBuilder. The rest map start-reason codes 1 to 7 to names and codes 1 to 5 to
 * numeric values.
 */
package app.session;

import android.os.Parcel;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.google.android.gms.dynamic.IObjectWrapper;

import composables.ComposableMeasure;

import app.workdb.WorkDatabaseMigrator;

import g1.Alignment;

import app.functional2.Colors;

import k1.Size;
import k1.SizeFactory;

import m80.Intrinsics;

import math.Rounding;

import app.layout.ComposeNodeSetter;

import analytics.branch.BranchParams;

import strings.StringResources;

import theme.ThemeAccess;
import theme.ThemeDefaults;

import u0.ApplierHolder;
import u0.Composer;
import u0.ComposerImpl;

import w2.Density;
import w2.DpSize;
import w2.TextUnit;
import w2.TextUnitType;

public final class SessionUtils {
    public static androidx.compose.ui.e_2 withHorizontalAlignment(androidx.compose.ui.e_2 modifier, String name, Alignment.Horizontal alignment) {
        Intrinsics.g(modifier, name);
        return modifier.m(new HorizontalAlignElement(alignment));
    }

    public static final boolean isCurrentThread(io.sentry.util.thread.a_2 checker) {
        return checker.e(Thread.currentThread());
    }

    /**
     * A finite result is rounded to the nearest int; an infinite one of either sign returns
     * Integer.MAX_VALUE.
     */
    public static final int dpToPxInt(float dp, Density density) {
        float px = density.A0(dp);
        if(Float.isInfinite(px)) {
            return 0x7FFFFFFF;
        }

        return Rounding.roundToInt(px);
    }

    public static final long sizeToPx(long size, Density density) {
        int sizeMarker = Size.d;
        // Any size other than Size.c has each dimension converted through v0 and packed into one
        // long; Size.c maps straight to DpSize.c.
        if(size != Size.c) {
            return WorkDatabaseMigrator.pack(density.v0(Size.f(size)), density.v0(Size.d(size)));
        }
        else {
            int dpSizeMarker = DpSize.d;
            return DpSize.c;
        }
    }

    public static final float spToPx(long value, Density density) {
        // Only values whose unit type matches 0x100000000L are converted, as z0() times the value
        // times the density: z0() 1.0, value 14 and density 2 give 28; any other unit throws.
        if(TextUnitType.a(TextUnit.c(value), 0x100000000L)) {
            return (density.z0() * TextUnit.d(value)) * density.getDensity();
        }

        throw new IllegalStateException("Only Sp can convert to Px".toString());
    }

    public static final long dpSizeToPx(long size, Density density) {
        int dpSizeMarker = DpSize.d;
        // This mirrors sizeToPx: each dimension goes through A0, and the DpSize.c sentinel maps to
        // Size.c.
        if(size != DpSize.c) {
            return SizeFactory.of(density.A0(DpSize.b(size)), density.A0(DpSize.a(size)));
        }

        int sizeMarker = Size.d;
        return Size.c;
    }

    public static final void invokeAndRestore(int flags, ComposableMeasure content, ApplierHolder holder, ComposerImpl composer, int key) {
        content.invoke(holder, composer, Integer.valueOf(flags));
        composer.v(key);
    }

    public static final IObjectWrapper readBinderWrapper(Parcel parcel) {
        // The parcel is recycled right after the read, so callers must not use it afterwards.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static final String formatLabel(ComposerImpl composer, int key, int resId, ComposerImpl resComposer, boolean flag) {
        composer.v(key);
        String label = StringResources.getString(resId, resComposer);
        composer.Y(flag);
        return label;
    }

    public static final long loadSessionId(ThemeAccess theme, ComposerImpl composer) {
        // The getClass calls only null-check the theme and its sizes; the returned value comes
        // from ThemeDefaults and does not depend on either.
        theme.getClass();
        ThemeAccess.getSizes(composer).getClass();
        return ThemeDefaults.defaultValue();
    }

    public static final void addNamedNode(int key, Composer composer, int index, ComposeNodeSetter setter) {
        composer.p(key);
        composer.x(index, setter);
    }

    public static final void appendTimestamp(long value, StringBuilder builder, String suffix) {
        builder.append((Object) Colors.describe(value));
        builder.append(suffix);
    }

    public static final void putFormattedEntry(String value, String name, String paramValue, BranchParams params, String key) {
        // The value is only null-checked; the stored parameter wraps paramValue, not value.
        Intrinsics.g(value, name);
        params.put(key, new BranchParams.BranchParam.StringParam(paramValue));
    }

    /**
     * Shifts codes 1 to 5 down by one, so 3 gives 2; codes 6 and 7, which startReasonName accepts,
     * throw here like any other code.
     */
    public static final long startReasonCode(int value) {
        switch(value) {
            case 1: {
                return 0;
            }
            case 2: {
                return 1;
            }
            case 3: {
                return 2;
            }
            case 4: {
                return 3;
            }
            case 5: {
                return 4;
            }
        }

        throw null;
    }

    public static final void appendBoolPair(StringBuilder builder, Boolean first, String separator, Boolean second, String suffix) {
        // Boolean objects are appended as "true" or "false", or as "null" when the reference is
        // null.
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    public static String startReasonName(int value) {
        if(value == 1) {
            return "user_app_launch";
        }
        if(value == 2) {
            return "inactivity_timeout";
        }
        if(value == 3) {
            return "max_duration";
        }
        if(value == 4) {
            return "background_launch";
        }
        if(value == 5) {
            return "prewarm";
        }
        if(value == 6) {
            return "from_non_interactive_session";
        }
        if(value != 7) {
            throw null;
        }
        return "explicit_stop";
    }

    public static final void appendLongPair(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * Upper-case form of the startReasonName codes; unknown codes yield the string "null" instead
     * of throwing.
     */
    public static String startReasonConstant(int value) {
        return value == 1 ? "USER_APP_LAUNCH" : (value == 2 ? "INACTIVITY_TIMEOUT" : (value == 3 ? "MAX_DURATION" : (value == 4 ? "BACKGROUND_LAUNCH" : (value == 5 ? "PREWARM" : (value == 6 ? "FROM_NON_INTERACTIVE_SESSION" : (value == 7 ? "EXPLICIT_STOP" : "null"))))));
    }

    public static final void appendBoolFields(StringBuilder builder, String prefix, String name, boolean value, String suffix) {
        builder.append(prefix);
        builder.append(name);
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * Maps codes 1 to 5 to log level names; any other code yields the string "null".
     */
    public static String logLevelName(int value) {
        return value == 1 ? "ALL" : (value == 2 ? "DEBUG" : (value == 3 ? "WARN" : (value == 4 ? "ERROR" : (value == 5 ? "NOTHING" : "null"))));
    }
}
