/*
 * Handles the challenge screen's cancel button: each click logs a "Cancel pressed" event for the
 * native challenge screen, then passes the activity to NativeChallengeActivity.cancelChallenge.
 */
package com.solretix.a;

import android.view.View;

import core.ClickListener;
import core.EventLogger;

public final class CancelClickListener implements ClickListener {

    public NativeChallengeActivity activity;

    public CancelClickListener(NativeChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EventLogger.getInstance().logEvent("Native Challenge Screen", "Cancel pressed", null);
        NativeChallengeActivity.cancelChallenge(this.activity);
    }
}
