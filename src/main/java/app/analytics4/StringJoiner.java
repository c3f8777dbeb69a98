/*
 * Static helpers that turn small 1-based integer codes into fixed strings and back, join values
 * into strings, and forward calls to other parts of the app. Each code table is a chain of
 * equality checks. eventName, levelBits and the methods ending in Key throw a NullPointerException
 * for an unknown code, while the ToString forms return the four-letter text "null". levelValueOf
 * turns a single letter into a code, which levelBits then maps to another int. No method keeps
 * state between calls.
 */
package app.analytics4;

import androidx.lifecycle.n1_2;
import androidx.lifecycle.r1_2;

import h0.f_2;
import h0.g_2;

import sheet.SheetContent;

import org.json.JSONException;

import theme.ChipDimens;
import theme.ThemeAccess;

import campaign.CampaignViewModel;

import u0.j_2;
import u0.k_2;

import v1.CoroutineHost;
import v1.DispatcherType;


import coroutines.PinTitleCoroutine;

import core.EnumValues;

import subscribers.Subscriber;

import app.di.registry.DependencyRegistry;

import wrappers.SubscriberWrapper;

public final class StringJoiner {
    /**
     * Returns EnumValues.of(24); the 24 matches the number of codes eventName accepts, 1 through
     * 24.
     */
    public static int[] _values() {
        return EnumValues.of(24);
    }
    /**
     * Hands the coroutine to the host with DispatcherType.Main and returns whatever dispatch
     * returns, unchanged.
     */
    public static Object runOnMain(CoroutineHost coroutineHost, PinTitleCoroutine pinTitleCoroutine) {
        return coroutineHost.dispatch(DispatcherType.Main, pinTitleCoroutine);
    }
    /**
     * The lookup uses the runtime class of campaignViewModel rather than a fixed class, so a
     * subclass instance is looked up by its own class. The result is passed to composer.O0 before
     * it is returned.
     */
    public static n1_2 obtainAndRemember(CampaignViewModel campaignViewModel, r1_2 provider, k_2 composer) {
        n1_2 viewModel = provider.a(campaignViewModel.getClass());
        composer.O0(viewModel);
        return viewModel;
    }
    public static f_2 resolveDefault(k_2 composer) {
        ThemeAccess.of(composer);
        return g_2.a(ChipDimens.defaults());
    }
    /**
     * Uses plain string concatenation, so a null argument becomes the text "null"; for example
     * concat3("a", null, "b") gives "anullb".
     */
    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }
    public static String concat4(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }
    /**
     * The boolean prints as "true" or "false" between the two strings; for example ("on=", true,
     * ";") gives "on=true;".
     */
    public static String concatBoolean(String str, boolean hash, String i) {
        return str + hash + i;
    }
    /**
     * Appends to the caller's builder, so the appended text stays in sb after the call. The
     * returned string is a snapshot of the whole builder, including anything it already held.
     */
    public static String appendBoth(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }
    /**
     * Builds a fresh builder on each call and appends the int in decimal; for example ("a", "b",
     * "c", 7, "d") yields a builder holding "abc7d".
     */
    public static StringBuilder builderOf(String str, String str2, String str3, int i, String str4) {
        return new StringBuilder().append(str).append(str2).append(str3).append(i).append(str4);
    }
    /**
     * Unboxes l before calling json.r, so a null Long throws a NullPointerException and nothing
     * reaches json.
     */
    public static void putLong(Long l, com.google.gson.k_2 json, String str) {
        json.r(l.longValue(), str);
    }
    public static void checkModifier(Number number, androidx.compose.ui.e_2 modifier, String str, j_2 composer, int i) {
        number.intValue();
        m80.j_2.g(modifier, str);
        composer.v(i);
    }
    /**
     * Creates a new SubscriberWrapper on each call, so registering the same subscriber twice hands
     * the registry two distinct wrappers.
     */
    public static void subscribe(Subscriber subscriber, DependencyRegistry dependencyRegistry) {
        dependencyRegistry.register(new SubscriberWrapper<>(subscriber));
    }
    /**
     * Adds the exception's localized message to the end of the caller's builder, which keeps it,
     * then logs the full builder. A null message is appended as "null".
     */
    public static void logJsonError(JSONException jSONException, StringBuilder sb) {
        sb.append(jSONException.getLocalizedMessage());
        SheetContent.log(sb.toString());
    }

    /**
     * Maps codes 1, 2, 3, 4 to 1, 0, 3, 2, so the output order differs from the input. For example
     * levelValueOf("M") gives 2, and levelBits(2) gives 0. Any other code throws a
     * NullPointerException.
     */
    public static int levelBits(int i) {
        if(i == 1) {
            return 1;
        }
        if(i == 2) {
            return 0;
        }
        if(i == 3) {
            return 3;
        }
        if(i == 4) {
            return 2;
        }
        throw null;
    }
    /**
     * Codes 1 to 7 map to lowercase keys. actionTypeToString gives the uppercase names for the
     * same codes but returns "null" instead of throwing on unknown input.
     */
    public static String actionTypeKey(int hash) {
        if(hash == 1) {
            return "custom";
        }
        if(hash == 2) {
            return "click";
        }
        if(hash == 3) {
            return "tap";
        }
        if(hash == 4) {
            return "scroll";
        }
        if(hash == 5) {
            return "swipe";
        }
        if(hash == 6) {
            return "application_start";
        }
        if(hash == 7) {
            return "back";
        }
        throw null;
    }
    /**
     * Uses the same codes as connectivityToString: 1 connected, 2 not_connected, 3 maybe. Any
     * other code throws a NullPointerException.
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
     * Accepts only codes 1 through 4; code 0 or 5 throws a NullPointerException rather than
     * returning a default.
     */
    public static String endpointKey(int hash) {
        if(hash == 1) {
            return "events";
        }
        if(hash == 2) {
            return "people";
        }
        if(hash == 3) {
            return "anonymous_people";
        }
        if(hash == 4) {
            return "groups";
        }
        throw null;
    }
    /**
     * Covers codes 1 through 24, one name each; code 25 or any non-positive code throws a
     * NullPointerException.
     */
    public static String eventName(int hash) {
        if(hash == 1) {
            return "ADD_TO_CART";
        }
        if(hash == 2) {
            return "ADD_TO_WISHLIST";
        }
        if(hash == 3) {
            return "VIEW_CART";
        }
        if(hash == 4) {
            return "INITIATE_PURCHASE";
        }
        if(hash == 5) {
            return "ADD_PAYMENT_INFO";
        }
        if(hash == 6) {
            return "PURCHASE";
        }
        if(hash == 7) {
            return "SEARCH";
        }
        if(hash == 8) {
            return "VIEW_ITEM";
        }
        if(hash == 9) {
            return "VIEW_ITEMS";
        }
        if(hash == 10) {
            return "RATE";
        }
        if(hash == 11) {
            return "SHARE";
        }
        if(hash == 12) {
            return "INITIATE_STREAM";
        }
        if(hash == 13) {
            return "COMPLETE_STREAM";
        }
        if(hash == 14) {
            return "COMPLETE_REGISTRATION";
        }
        if(hash == 15) {
            return "COMPLETE_TUTORIAL";
        }
        if(hash == 16) {
            return "ACHIEVE_LEVEL";
        }
        if(hash == 17) {
            return "UNLOCK_ACHIEVEMENT";
        }
        if(hash == 18) {
            return "INVITE";
        }
        if(hash == 19) {
            return "LOGIN";
        }
        if(hash == 20) {
            return "RESERVE";
        }
        if(hash == 21) {
            return "SUBSCRIBE";
        }
        if(hash == 22) {
            return "START_TRIAL";
        }
        if(hash == 23) {
            return "CLICK_AD";
        }
        if(hash == 24) {
            return "VIEW_AD";
        }
        throw null;
    }

    // Any non-null value is rejected as an impossible cast.
    public static void requireNull(Object obj) {
        if (obj == null) {
        } else {
            throw new ClassCastException();
        }
    }

    /**
     * Unknown codes, including 0, return the text "null" rather than a null reference, so the
     * result can always be printed.
     */
    public static String actionTypeToString(int i) {
        switch (i) {
            case 1:
                return "CUSTOM";
            case 2:
                return "CLICK";
            case 3:
                return "TAP";
            case 4:
                return "SCROLL";
            case 5:
                return "SWIPE";
            case 6:
                return "APPLICATION_START";
            case 7:
                return "BACK";
            default:
                return "null";
        }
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

    /**
     * Matches the exact single letters L, M, Q and H to 1 through 4 with case-sensitive equals. A
     * lowercase "q" is rejected with an IllegalArgumentException whose message ends in the given
     * text. A null name fails first, with its own message.
     */
    public static int levelValueOf(String namedValue) {
        if (namedValue == null) {
            throw new NullPointerException("Name is null");
        } else if (namedValue.equals("L")) {
            return 1;
        } else {
            if (namedValue.equals("M")) {
                return 2;
            }
            if (namedValue.equals("Q")) {
                return 3;
            }
            if (namedValue.equals("H")) {
                return 4;
            }
            throw new IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(namedValue));
        }
    }
}
