/*
 * Toggles the info section the same way as the details toggle, but tests for a hidden section
 * first. A hidden section is shown with a minus icon at the header's end. A visible one is hidden
 * with a plus icon. Static counters advance on each click.
 */
package com.solretix.a;

import android.view.View;

import com.fendavel.shop.R;

import core.ClickListener;

public final class ToggleInfoClickListener implements ClickListener {

    /**
     * Static, so shared by every instance; each write is reduced % 128, and the collapse path
     * depends on parity.
     */
    public static int primaryState;
    public static int secondaryState = 1;

    public NativeChallengeActivity activity;

    public ToggleInfoClickListener(NativeChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i11 = primaryState;
        // XOR plus twice the AND is the sum, so secondaryState becomes (primaryState + 111) % 128.
        int i12 = ((i11 & (-112)) | (~i11 & 111)) + ((i11 & 111) << 1);
        secondaryState = i12 % 128;
        if (NativeChallengeActivity.getInfoContent(this.activity).getVisibility() != 0) {
            NativeChallengeActivity.getInfoContent(this.activity).setVisibility(0);
            NativeChallengeActivity.getInfoHeader(this.activity).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
            int i13 = secondaryState;
            int i14 = i13 & 39;
            int i15 = i14 + ((i13 ^ 39) | i14);
            primaryState = i15 % 128;
            return;
        }
        int i16 = primaryState + 107 - 1;
        int i17 = (i16 & (-1)) + (i16 | (-1));
        secondaryState = i17 % 128;
        // i17 is primaryState + 105. With primaryState at its initial 0 it is 105, which is odd,
        // so this branch hides the section with 8 (View.GONE) and restores the plus icon.
        if (i17 % 2 != 0) {
            NativeChallengeActivity.getInfoContent(this.activity).setVisibility(8);
            NativeChallengeActivity.getInfoHeader(this.activity).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
        } else {
            NativeChallengeActivity.getInfoContent(this.activity).setVisibility(49);
            NativeChallengeActivity.getInfoHeader(this.activity).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 1);
        }
        int i18 = secondaryState;
        int i19 = i18 & 73;
        int i20 = (((i18 ^ 73) | i19) << 1) - (~(-((i18 | 73) & ~i19))) - 1;
        primaryState = i20 % 128;
    }
}
