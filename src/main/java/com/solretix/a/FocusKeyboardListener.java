/*
 * Opens the soft keyboard when the challenge input field gains focus. onFocusChange acts only when
 * focus is gained and the field is both enabled and focusable. It does not call the keyboard
 * directly; it posts a locales runnable to the field. When that runnable runs, it gets the
 * InputMethodManager from the activity's stored context and asks it to show input for the field.
 * Both classes keep static counters, and the runnable also writes NativeChallengeActivity's
 * counters; every write is reduced % 128.
 */
package com.solretix.a;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.Reference;

import core.FocusChangeListener;

public final class FocusKeyboardListener implements FocusChangeListener {

    /**
     * Static, so every listener instance shares this pair; it starts at 0 and 1, and some branches
     * below depend on its parity.
     */
    public static int primaryState;
    public static int secondaryState = 1;

    public final NativeChallengeActivity activity;

    // Opens the soft keyboard for the challenge input field.
    public static class locales implements Runnable {

        /**
         * These are the runnable class's own counters, separate from the outer class's pair with
         * the same names.
         */
        public static int primaryState;
        public static int secondaryState = 1;
        public FocusKeyboardListener locales;

        public locales(FocusKeyboardListener focusKeyboardListener) {
            this.locales = focusKeyboardListener;
        }

        @Override // java.lang.Runnable
        public final void run() {
            int i11 = primaryState;
            // Twice the OR minus the XOR is the sum, so this gives i11 + 110, and the next line
            // subtracts 1. secondaryState becomes (primaryState + 109) % 128, which is 109 from
            // the initial 0.
            int i12 = ((i11 | 110) << 1) - (i11 ^ 110);
            int i13 = ((i12 | (-1)) << 1) - ~i12;
            secondaryState = i13 % 128;
            NativeChallengeActivity activity = this.locales.activity;
            int i14 = NativeChallengeActivity.secondaryState;
            int i15 = ((i14 | 106) << 1) - (i14 ^ 106) - 1;
            int i16 = i15 % 128;
            NativeChallengeActivity.primaryState = i16;
            Reference contextReference = activity.contextReference;
            int i17 = (i16 & 58) + (i16 | 58);
            int i18 = (i17 & (-1)) + (i17 | (-1));
            NativeChallengeActivity.secondaryState = i18 % 128;
            // The keyboard is requested only on the branch where i18, which is
            // NativeChallengeActivity's counter + 57, is odd.
            if (i18 % 2 != 0) {
                InputMethodManager inputMethodManager = (InputMethodManager) ((Context) contextReference.get())
                        .getSystemService("input_method");
                // If getSystemService returns null, no keyboard is requested, but the counter
                // below still advances.
                if (inputMethodManager != null) {
                    int i19 = secondaryState;
                    int i21 = ((i19 | 73) << 1) - (~(-((~i19 & 73) | (i19 & (-74))))) - 1;
                    primaryState = i21 % 128;
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT, an implicit request rather than
                    // a forced one.
                    inputMethodManager.showSoftInput(NativeChallengeActivity.getInputField(this.locales.activity), 1);
                }
                int i22 = secondaryState;
                int i23 = (i22 ^ 111) + ((i22 & 111) << 1);
                primaryState = i23 % 128;
                return;
            }
            throw null;
        }
    }

    public FocusKeyboardListener(NativeChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean z11) {
        int i11 = primaryState;
        int i12 = (i11 ^ 122) + ((i11 & 122) << 1) + 0 - 1;
        secondaryState = i12 % 128;
        // A loss of focus (z11 false) skips straight to the final counter update.
        if (z11) {
            i11 += 25;
            int i13 = i11 - 1;
            int i14 = (i13 & (-1)) + (i13 | (-1));
            secondaryState = i14 % 128;
            // A disabled or non-focusable field gets no keyboard. This includes the field
            // ShowChallengeRunnable makes non-focusable for UI type "01".
            if (NativeChallengeActivity.getInputField(this.activity).isEnabled()) {
                int i15 = primaryState;
                int i16 = ((i15 | 78) << 1) - (i15 ^ 78) + 0 - 1;
                secondaryState = i16 % 128;
                boolean focusable;
                if (i16 % 2 == 0) {
                    boolean isFocusable = NativeChallengeActivity.getInputField(this.activity).isFocusable();
                    int i17 = 81 / 0;
                    focusable = isFocusable;
                } else {
                    focusable = NativeChallengeActivity.getInputField(this.activity).isFocusable();
                }
                if (focusable) {
                    // Posting queues the request on the field's UI thread, so it runs after this
                    // focus callback returns instead of inside it.
                    NativeChallengeActivity.getInputField(this.activity).post(new locales(this));
                    int i18 = secondaryState;
                    int i19 = (i18 & (-124)) | (~i18 & 123);
                    int i20 = -(-((i18 & 123) << 1));
                    int i21 = (i19 ^ i20) + ((i20 & i19) << 1);
                    primaryState = i21 % 128;
                }
            }
        }
        int i22 = secondaryState;
        // AND plus OR is the sum, so this is secondaryState + 19; the method returns normally when
        // that sum is even.
        int i23 = (i22 & 19) + (i22 | 19);
        primaryState = i23 % 128;
        if (i23 % 2 == 0) {
            return;
        }
        throw null;
    }
}
