/*
 * Static helpers with no shared state, in three groups. The first turns small int codes into text
 * labels: the lower-case or camel-case label methods throw on unknown codes, while the upper-case
 * constant methods return the text "null" instead. The second appends parts to a StringBuilder
 * that the caller supplies. The third wraps single calls: composer updates, null checks and
 * setting a Branch tracker attribute.
 */
package app.analytics;

import app.layout.SheetTypeSetter;
import app.layout.SheetContentSetter;
import app.layout.ComposeNodeFactory;
import app.layout.ViewConfigSetter;

import foundation.ColumnMeasure;
import foundation.HorizontalAlignment2;

import platform.ViewConfig;

import com.fendavel.shop.data.cart.model.ProductWeightDataModel;
import com.fendavel.shop.data.cart.network.param.ChangeCartParam;

import analytics.branch.BranchParams;
import analytics.branch.BranchTracker;

import app.customer.address.ProductDataUiModel;

import app.util4.ActivityAndFieldHelpers;

import java.util.Date;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ApplierHolder;

import sheet.BottomSheetType;
import sheet.SheetContent;

import result.CloseResultFunction;

import measure.MeasurePolicy;

public final class AnalyticsUtil {
    /**
     * Delegates to getPlacementName, so it accepts the same codes 1 to 6 and fails the same way on
     * any other value.
     */
    public static final String getPlacementType(int value) {
        return getPlacementName(value);
    }

    /**
     * Adds offset to the date's hash code and multiplies by factor in int arithmetic, which wraps
     * silently on overflow; a hash code of 10, offset 3 and factor 31 give 403. A null date throws
     * when hashCode is called.
     */
    public static int hashDateOffset(Date date, int offset, int factor) {
        return (date.hashCode() + offset) * factor;
    }

    /**
     * Appends to the caller's builder, not a fresh one, so the result also holds any earlier
     * content and the builder keeps the new text: with "id=" already present, value 7 and ";" the
     * result is "id=7;". A null value is appended as the text null.
     */
    public static String buildKeyWithValue(StringBuilder sb, Integer value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Follows the same pattern as buildKeyWithValue: the four strings go in argument order after
     * any existing content, and the whole builder content is returned.
     */
    public static String buildFourPartKey(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static ApplierHolder bindAndWrap(Composer composer, Composer composer2, MeasurePolicy measurePolicy, ComposeNodeFactory composeNodeFactory, Composer composer3, BottomSheetType bottomSheetType, SheetTypeSetter sheetTypeSetter, Composer composer4, SheetContent sheetContent, SheetContentSetter sheetContentSetter, Composer composer5, ViewConfig viewConfig, ViewConfigSetter viewConfigSetter, Composer composer6) {
        // The four updates run between disableReusing and enableReusing on the first composer,
        // each pairing a composer with a value and the setter that applies it; the returned holder
        // wraps only the sixth composer.
        composer.disableReusing();
        ActivityAndFieldHelpers.updateComposable(composer2, measurePolicy, composeNodeFactory);
        ActivityAndFieldHelpers.updateComposable(composer3, bottomSheetType, sheetTypeSetter);
        ActivityAndFieldHelpers.updateComposable(composer4, sheetContent, sheetContentSetter);
        ActivityAndFieldHelpers.updateComposable(composer5, viewConfig, viewConfigSetter);
        composer.enableReusing();
        return new ApplierHolder<>(composer6);
    }

    public static MeasurePolicy resolveWithToken(ComposerImpl composerImpl, int key, HorizontalAlignment2 horizontalAlignment, app.textfield3.Alignment.HorizontalAlignmentKey alignmentKey, ComposerImpl composerImpl2, int nextKey) {
        // Opens a replaceable group with key, builds the column measure policy from the alignment,
        // then opens a second group with nextKey; neither group is ended here, so both are still
        // open when the policy is returned.
        composerImpl.startReplaceableGroup(key);
        MeasurePolicy measurePolicy = ColumnMeasure.create(horizontalAlignment, alignmentKey, composerImpl2);
        composerImpl.startReplaceableGroup(nextKey);
        return measurePolicy;
    }

    public static void checkCartParams(ChangeCartParam changeCartParam, String str, ProductWeightDataModel productWeightDataModel, String str2, ProductDataUiModel productDataUiModel, String str3) {
        // Each object is checked together with the message that directly follows it in the
        // argument list.
        checks.NullChecks.checkNotNull(changeCartParam, str);
        checks.NullChecks.checkNotNull(productWeightDataModel, str2);
        checks.NullChecks.checkNotNull(productDataUiModel, str3);
    }

    public static void registerCallback(String str, BranchTracker branchTracker, String str2) {
        // The value comes first and the attribute name third: str is wrapped as a string parameter
        // and stored under the name str2.
        branchTracker.setAttribute(str2, new BranchParams.BranchParam.StringParam(str));
    }

    /**
     * Unlike buildKeyWithValue, this returns nothing; the result exists only in the caller's
     * builder, with value first and then the three strings.
     */
    public static void appendAll(StringBuilder sb, Integer value, String str, String str2, String str3) {
        sb.append(value);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Appends the three strings and then the int as decimal text, so "a", "b", "c" and 12 add
     * "abc12" to the builder.
     */
    public static void appendAllWithInt(StringBuilder sb, String str, String str2, String str3, int value) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(value);
    }

    public static int[] _values() {
        return CloseResultFunction.values(14);
    }

    /**
     * Lower-case counterpart of getSessionStartConstant for codes 1 to 7; for example, 4 gives
     * "background_launch". Any other code reaches throw null, which throws a NullPointerException
     * instead of returning.
     */
    public static String getSessionStartReason(int value) {
        if (value == 1) {
            return "user_app_launch";
        }
        if (value == 2) {
            return "inactivity_timeout";
        }
        if (value == 3) {
            return "max_duration";
        }
        if (value == 4) {
            return "background_launch";
        }
        if (value == 5) {
            return "prewarm";
        }
        if (value == 6) {
            return "from_non_interactive_session";
        }
        if (value == 7) {
            return "explicit_stop";
        }
        throw null;
    }

    /**
     * Codes 1 to 14 map to labels that are not a plain lower-casing of getAdCategoryConstant: 6
     * gives "customer-success" against "CUSTOMER_SUCCESS", and 7 gives "first party" against
     * "FIRST_PARTY". Other codes throw a NullPointerException.
     */
    public static String getAdCategory(int value) {
        switch (value) {
            case 1:
                return "ad";
            case 2:
                return "advertising";
            case 3:
                return "analytics";
            case 4:
                return "cdn";
            case 5:
                return "content";
            case 6:
                return "customer-success";
            case 7:
                return "first party";
            case 8:
                return "hosting";
            case 9:
                return "marketing";
            case 10:
                return "other";
            case 11:
                return "social";
            case 12:
                return "tag-manager";
            case 13:
                return "utility";
            case 14:
                return "video";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 5 give the lower-case forms of the names in getStateConstant; other codes throw a
     * NullPointerException.
     */
    public static String getStateName(int value) {
        if (value == 1) {
            return "active";
        }
        if (value == 2) {
            return "passive";
        }
        if (value == 3) {
            return "hidden";
        }
        if (value == 4) {
            return "frozen";
        }
        if (value == 5) {
            return "terminated";
        }
        throw null;
    }

    /**
     * Codes 1 to 7 give camel-case labels that do not all match getDataTypeConstant word for word:
     * 6 gives "uninstallTimestamp" against "UNINSTALL_TS", and 7 gives "notificationViewed"
     * against "PUSH_NOTIFICATION_VIEWED". Other codes throw a NullPointerException.
     */
    public static String getDataTypeName(int value) {
        if (value == 1) {
            return "events";
        }
        if (value == 2) {
            return "profileEvents";
        }
        if (value == 3) {
            return "userProfiles";
        }
        if (value == 4) {
            return "inboxMessages";
        }
        if (value == 5) {
            return "pushNotifications";
        }
        if (value == 6) {
            return "uninstallTimestamp";
        }
        if (value == 7) {
            return "notificationViewed";
        }
        throw null;
    }

    /**
     * Accepts codes 1 to 6 only; any other code throws a NullPointerException, which
     * getPlacementType passes on to its caller.
     */
    public static String getPlacementName(int value) {
        if (value == 1) {
            return "banner";
        }
        if (value == 2) {
            return "catalog";
        }
        if (value == 3) {
            return "category";
        }
        if (value == 4) {
            return "dynamic-channel";
        }
        if (value == 5) {
            return "flash-sale";
        }
        if (value == 6) {
            return "pwp";
        }
        throw null;
    }

    /**
     * Accepts codes 1 to 3; other codes throw a NullPointerException.
     */
    public static String getImageScaleMode(int value) {
        if (value == 1) {
            return "original";
        }
        if (value == 2) {
            return "fixed_height";
        }
        if (value == 3) {
            return "fixed_height_downsampled";
        }
        throw null;
    }

    /**
     * Codes 1 to 3 give capitalised names; other codes throw a NullPointerException.
     */
    public static String getScopeName(int value) {
        if (value == 1) {
            return "Singleton";
        }
        if (value == 2) {
            return "Factory";
        }
        if (value == 3) {
            return "Scoped";
        }
        throw null;
    }

    /**
     * Unknown codes, including 0, return the four-letter text "null" rather than a null reference,
     * so a null check on the result never detects them.
     */
    public static String getEditModeName(int value) {
        if (value == 1) {
            return "ADD";
        }
        if (value == 2) {
            return "EDIT";
        }
        return "null";
    }

    /**
     * Upper-case counterpart of getSessionStartReason, except that an unknown code returns the
     * text "null" instead of throwing. The last test is inverted, so every value outside 1 to 7
     * returns early and 7 falls through to "EXPLICIT_STOP".
     */
    public static String getSessionStartConstant(int value) {
        if (value == 1) {
            return "USER_APP_LAUNCH";
        }
        if (value == 2) {
            return "INACTIVITY_TIMEOUT";
        }
        if (value == 3) {
            return "MAX_DURATION";
        }
        if (value == 4) {
            return "BACKGROUND_LAUNCH";
        }
        if (value == 5) {
            return "PREWARM";
        }
        if (value == 6) {
            return "FROM_NON_INTERACTIVE_SESSION";
        }
        if (value != 7) {
            return "null";
        }
        return "EXPLICIT_STOP";
    }

    /**
     * Uses the same codes 1 to 14 as getAdCategory, but the default returns the text "null"
     * instead of throwing.
     */
    public static String getAdCategoryConstant(int value) {
        switch (value) {
            case 1:
                return "AD";
            case 2:
                return "ADVERTISING";
            case 3:
                return "ANALYTICS";
            case 4:
                return "CDN";
            case 5:
                return "CONTENT";
            case 6:
                return "CUSTOMER_SUCCESS";
            case 7:
                return "FIRST_PARTY";
            case 8:
                return "HOSTING";
            case 9:
                return "MARKETING";
            case 10:
                return "OTHER";
            case 11:
                return "SOCIAL";
            case 12:
                return "TAG_MANAGER";
            case 13:
                return "UTILITY";
            case 14:
                return "VIDEO";
            default:
                return "null";
        }
    }

    /**
     * Uses codes 1 to 5 as in getStateName; values outside that range get the text "null", and 5
     * falls through to "TERMINATED".
     */
    public static String getStateConstant(int value) {
        if (value == 1) {
            return "ACTIVE";
        }
        if (value == 2) {
            return "PASSIVE";
        }
        if (value == 3) {
            return "HIDDEN";
        }
        if (value == 4) {
            return "FROZEN";
        }
        if (value != 5) {
            return "null";
        }
        return "TERMINATED";
    }

    /**
     * For codes 6 and 7 these names differ from getDataTypeName's labels rather than just being
     * upper-cased; unknown codes return the text "null".
     */
    public static String getDataTypeConstant(int value) {
        if (value == 1) {
            return "EVENTS";
        }
        if (value == 2) {
            return "PROFILE_EVENTS";
        }
        if (value == 3) {
            return "USER_PROFILES";
        }
        if (value == 4) {
            return "INBOX_MESSAGES";
        }
        if (value == 5) {
            return "PUSH_NOTIFICATIONS";
        }
        if (value == 6) {
            return "UNINSTALL_TS";
        }
        if (value != 7) {
            return "null";
        }
        return "PUSH_NOTIFICATION_VIEWED";
    }

    /**
     * Codes 1 to 4 give message statuses, with 4 reaching "CUSTOM" after the inverted last test;
     * other codes return the text "null".
     */
    public static String getMessageStatusName(int value) {
        if (value == 1) {
            return "TYPING";
        }
        if (value == 2) {
            return "DELIVERED";
        }
        if (value == 3) {
            return "READ";
        }
        if (value != 4) {
            return "null";
        }
        return "CUSTOM";
    }
}
