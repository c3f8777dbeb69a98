/*
 * Resends the challenge. A click logs the press and builds a ChallengeRequest from the activity's
 * current challenge response and a fresh entry. It stores that request on the activity and
 * prepares the submit. It then posts ShowChallengeRunnable to lock the screen and sends through
 * the shared ChallengeSender with the activity's challengeListener.
 */
package com.solretix.a;

import android.view.View;

import core.ChallengeEntry;
import core.ChallengeRequest;
import core.ChallengeSender;
import core.ClickListener;
import core.EncodedString;
import core.EventLogger;

public final class ResendClickListener implements ClickListener {

    public NativeChallengeActivity activity;

    public ResendClickListener(NativeChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EventLogger.getInstance().logEvent("Native Challenge Screen", "Resend challenge pressed", null);
        ChallengeEntry challengeEntry = new ChallengeEntry();
        // Only resendChallenge is assigned here; dataEntry is left as the constructor leaves it.
        challengeEntry.resendChallenge = EncodedString.encode("Y");
        NativeChallengeActivity screen = this.activity;
        NativeChallengeActivity.setChallengeRequest(screen, new ChallengeRequest(NativeChallengeActivity.getChallengeResponse(screen), challengeEntry));
        NativeChallengeActivity screen2 = this.activity;
        NativeChallengeActivity.prepareSubmit(screen2);
        // This runs the same lock-out, then send order that SubmitClickListener uses after a valid
        // submit.
        screen2.runOnUiThread(new ShowChallengeRunnable(screen2));
        ChallengeSender sender = ChallengeSender.getInstance(screen2.getApplicationContext());
        sender.send(screen2, screen2.challengeListener);
    }
}
