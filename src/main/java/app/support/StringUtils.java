/*
 * Applies a view-state code to an Android View and provides the matching code-to-text tables, plus
 * small string and expression joining helpers. applyViewState and viewStateToString share one
 * 1-based code: 1 removed, 2 visible, 3 gone, 4 invisible. The remaining tables follow the same
 * pattern: sourceKey, sessionTypeKey and actionName throw a NullPointerException on an unknown
 * code, and the ToString forms return the text "null". Nothing is stored between calls.
 */
package app.support;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.crypto.Expression;

public final class StringUtils {
    /**
     * Code 0 throws a NullPointerException. Any other code is shifted down by one, so 1 removes
     * the view from its parent, 2 to 4 set visibility, and codes above 4 do nothing. Each step
     * logs only when FragmentManager.H(2) returns true.
     */
    public static final void applyViewState(int i, View view) {
        ViewGroup viewGroup = null;
        if (i == 0) {
            throw null;
        }
        int ordinal = i - 1;
        if (ordinal == 0) {
            ViewParent parent = view.getParent();
            // The instanceof test is false for a null parent, so a detached view is skipped
            // without error.
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            }
            if (viewGroup != null) {
                if (FragmentManager.H(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup);
                }
                viewGroup.removeView(view);
            }
        } else if (ordinal == 1) {
            if (FragmentManager.H(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
            }
            // 0, 8 and 4 are View.VISIBLE, View.GONE and View.INVISIBLE, matching the names
            // viewStateToString gives to codes 2, 3 and 4.
            view.setVisibility(0);
        } else if (ordinal == 2) {
            if (FragmentManager.H(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
            }
            view.setVisibility(8);
        } else if (ordinal == 3) {
            if (FragmentManager.H(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
            }
            view.setVisibility(4);
        }
    }

    public static String concatLong(String str, long j) {
        return str + j;
    }
    public static String concat(String str, String str2) {
        return str + str2;
    }
    /**
     * Writes into the caller's builder and returns its whole content, so text already in log is
     * part of the result. For example, a builder holding "t=" with (5, "ms") returns "t=5ms".
     */
    public static String appendLong(StringBuilder log, long j, String str) {
        log.append(j);
        log.append(str);
        return log.toString();
    }
    /**
     * A null Boolean is appended as "null" rather than throwing.
     */
    public static String appendBoolean(StringBuilder log, Boolean bool, String str) {
        log.append(bool);
        log.append(str);
        return log.toString();
    }
    /**
     * The list is appended through its toString, for example "[1, 2]" for a list holding 1 and 2.
     */
    public static String appendList(StringBuilder log, List list, String str) {
        log.append(list);
        log.append(str);
        return log.toString();
    }
    public static StringBuilder builderOf(char c) {
        return new StringBuilder().append(c);
    }
    public static StringBuilder builderWithInt(String str, int j, String str2) {
        return new StringBuilder().append(str).append(j).append(str2);
    }
    /**
     * Calls combine on expression.copy() rather than on expression itself, first with expression2
     * and then with expression3, and returns the result of the last combine.
     */
    public static Expression chain(Expression expression, Expression expression2, Expression expression3) {
        return expression.copy().combine(expression2).combine(expression3);
    }

    /**
     * Accepts codes 1 to 6. For code 4 the key is "react-native" with a hyphen, while
     * sourceToString gives "REACT_NATIVE" with an underscore.
     */
    public static String sourceKey(int hash) {
        if(hash == 1) {
            return "android";
        }
        if(hash == 2) {
            return "browser";
        }
        if(hash == 3) {
            return "ios";
        }
        if(hash == 4) {
            return "react-native";
        }
        if(hash == 5) {
            return "flutter";
        }
        if(hash == 6) {
            return "roku";
        }
        throw null;
    }

    /**
     * Only codes 1 to 3 are valid; other codes throw a NullPointerException, unlike
     * sessionTypeToString, which returns "null".
     */
    public static String sessionTypeKey(int hash) {
        if (hash == 1) {
            return "user";
        }
        if (hash == 2) {
            return "synthetics";
        }
        if (hash == 3) {
            return "ci_test";
        }
        throw null;
    }
    /**
     * Accepts codes 1 to 5 only; any other code throws a NullPointerException.
     */
    public static String actionName(int hash) {
        if(hash == 1) {
            return "VERIFY";
        }
        if(hash == 2) {
            return "CONTINUE";
        }
        if(hash == 3) {
            return "NEXT";
        }
        if(hash == 4) {
            return "CANCEL";
        }
        if(hash == 5) {
            return "RESEND";
        }
        throw null;
    }

    public static String sourceToString(int i) {
        switch (i) {
            case 1:
                return "ANDROID";
            case 2:
                return "BROWSER";
            case 3:
                return "IOS";
            case 4:
                return "REACT_NATIVE";
            case 5:
                return "FLUTTER";
            case 6:
                return "ROKU";
            default:
                return "null";
        }
    }

    public static String sessionTypeToString(int i) {
        switch (i) {
            case 1:
                return "USER";
            case 2:
                return "SYNTHETICS";
            case 3:
                return "CI_TEST";
            default:
                return "null";
        }
    }

    public static String viewStateToString(int i) {
        switch (i) {
            case 1:
                return "REMOVED";
            case 2:
                return "VISIBLE";
            case 3:
                return "GONE";
            case 4:
                return "INVISIBLE";
            default:
                return "null";
        }
    }

    /**
     * Only codes 1 and 2 have names; every other code, 0 included, falls through to the text
     * "null".
     */
    public static String relationToString(int i) {
        if (i == 1) {
            return "SUPERTYPE";
        }
        if (i != 2) {
            return "null";
        }
        return "COMMON";
    }
}
