/*
 * Posted to the UI thread by the submit and resend listeners before a request is sent. Each run
 * disables the secondary button when one exists and is flagged present. For UI type "01" it stops
 * the text field from taking focus. It then disables submit, shows the progress view and blocks
 * touches on the whole window.
 */
package com.solretix.a;

// Locks the challenge screen while a request is in flight; the state counters are opaque bookkeeping.
public final class ShowChallengeRunnable implements Runnable {

    public static int primaryState;
    public static int secondaryState = 1;

    public NativeChallengeActivity activity;

    public ShowChallengeRunnable(NativeChallengeActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i11 = primaryState;
        int i12 = i11 & 103;
        int i13 = i11 | 103;
        // Here i12 | i13 equals i13, and i13 ^ i12 equals i11 ^ 103, so the expression is i11 +
        // 103. From primaryState 0, secondaryState becomes 103.
        int i14 = ((i12 | i13) << 1) - (i13 ^ i12);
        secondaryState = i14 % 128;
        // Disabling needs both a non-null button and hasSecondaryButton returning true.
        if (NativeChallengeActivity.getSecondaryButton(this.activity) != null) {
            int i15 = secondaryState;
            int i16 = i15 & 117;
            int i17 = i16 - (~((i15 ^ 117) | i16)) - 1;
            primaryState = i17 % 128;
            boolean shouldDisable;
            if (i17 % 2 != 0) {
                boolean hasButton = NativeChallengeActivity.hasSecondaryButton(this.activity);
                int i18 = 84 / 0;
                shouldDisable = hasButton;
            } else {
                shouldDisable = NativeChallengeActivity.hasSecondaryButton(this.activity);
            }
            if (shouldDisable) {
                NativeChallengeActivity.getSecondaryButton(this.activity).setEnabled(false);
                int i19 = secondaryState;
                int i20 = ((i19 ^ 125) | (i19 & 125)) << 1;
                int i21 = -((~i19 & 125) | (i19 & (-126)));
                int i22 = (i20 & i21) + (i21 | i20);
                primaryState = i22 % 128;
            }
        }
        // Making the field non-focusable also keeps FocusKeyboardListener from opening the
        // keyboard, because that listener checks isFocusable.
        if (NativeChallengeActivity.getUiType(this.activity).equals("01")) {
            int i23 = secondaryState;
            int i24 = i23 ^ 47;
            int i25 = (i23 & 47) << 1;
            int i26 = ((i24 | i25) << 1) - (i25 ^ i24);
            primaryState = i26 % 128;
            NativeChallengeActivity.getInputField(this.activity).setFocusable(false);
            int i27 = primaryState + 101 - 1 - 1;
            secondaryState = i27 % 128;
        }
        // Submit is disabled on every run, whatever the UI type.
        NativeChallengeActivity.getSubmitButton(this.activity).setEnabled(false);
        // 0 is View.VISIBLE.
        NativeChallengeActivity.getProgressView(this.activity).setVisibility(0);
        // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE. Using it as both value and mask
        // sets only that bit, so the window ignores touches until the flag is cleared.
        this.activity.getWindow().setFlags(16, 16);
        int i28 = secondaryState;
        int i29 = i28 & 11;
        int i30 = i29 + ((i28 ^ 11) | i29);
        primaryState = i30 % 128;
        if (i30 % 2 == 0) {
            return;
        }
        throw null;
    }
}
