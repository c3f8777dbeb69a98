/*
 * Expands or collapses the challenge screen's details section. A click on a visible section (0,
 * View.VISIBLE) hides it with 8 (View.GONE) and puts a plus icon at the header's end. Otherwise it
 * shows the section and a minus icon; the other drawable slots stay 0, meaning none.
 */
package com.solretix.a;

import android.view.View;

import com.fendavel.shop.R;

import core.ClickListener;

public final class ToggleDetailsClickListener implements ClickListener {

    public NativeChallengeActivity activity;

    public ToggleDetailsClickListener(NativeChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (NativeChallengeActivity.getDetailsContent(this.activity).getVisibility() == 0) {
            NativeChallengeActivity.getDetailsContent(this.activity).setVisibility(8);
            NativeChallengeActivity.getDetailsHeader(this.activity).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
            return;
        }
        NativeChallengeActivity.getDetailsContent(this.activity).setVisibility(0);
        NativeChallengeActivity.getDetailsHeader(this.activity).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
    }
}
