/*
 * Handles the challenge screen's submit button. It picks a branch from the activity's UI type and
 * fills the ChallengeEntry's dataEntry from the matching control: the text field, the
 * single-select group or the multi-select value. Where the activity allows an empty entry, it uses
 * an empty string instead. A submit button found disabled afterwards stops the send. Otherwise the
 * request is stored on the activity, the screen is locked through ShowChallengeRunnable, and
 * ChallengeSender sends it, the same steps ResendClickListener takes.
 */
package com.solretix.a;

import android.view.View;

import java.util.AbstractList;

import core.ChallengeEntry;
import core.ChallengeRequest;
import core.ChallengeSender;
import core.ClickListener;
import core.EncodedString;
import core.EventLogger;
import core.SelectOption;

public final class SubmitClickListener implements ClickListener {

    /**
     * Static counters for this class, shared by every instance; every write is reduced % 128, and
     * several branches below test their parity.
     */
    public static int primaryState;
    public static int secondaryState = 1;
    /**
     * The activity whose controls are read and through which the request is sent.
     */
    public NativeChallengeActivity locales;

    public SubmitClickListener(NativeChallengeActivity activity) {
        this.locales = activity;
    }

    @Override
    public final void onClick(View view) {
        EventLogger.getInstance().logEvent("Native Challenge Screen", "Submit authentication pressed", null);
        ChallengeEntry challengeEntry = new ChallengeEntry();
        String uiType = NativeChallengeActivity.getUiType(this.locales);
        // The hash picks a candidate and equals confirms it, so another string sharing a hash
        // stays at -1. For example, "01".hashCode() is 48*31+49 = 1537, and "02" to "04" give 1538
        // to 1540.
        int hashCode = uiType.hashCode();
        // 0 to 3 for UI types "01" to "04", -1 for anything else
        int i11 = -1;
        if (hashCode != 1537) {
            if (hashCode != 1538) {
                if (hashCode != 1539) {
                    if (hashCode == 1540 && uiType.equals("04")) {
                        int i12 = secondaryState;
                        int i13 = i12 & 9;
                        int i14 = ((i12 & (-10)) | (~i12 & 9)) + (i13 << 1);
                        primaryState = i14 % 128;
                        // AND plus OR is the sum, so primaryState ends as (secondaryState + 9) %
                        // 128, replacing the value written just before.
                        int i15 = i13 + ((i12 ^ 9) | i13);
                        primaryState = i15 % 128;
                        i11 = 3;
                    }
                } else if (uiType.equals("03")) {
                    int i12 = secondaryState;
                    int i13 = (i12 & (-24)) | (~i12 & 23);
                    int i14 = (i12 & 23) << 1;
                    int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
                    int i16 = i15 % 128;
                    primaryState = i16;
                    int i17 = i16 & 75;
                    int i18 = (i16 ^ 75) | i17;
                    int i19 = ((i17 | i18) << 1) - (i18 ^ i17);
                    secondaryState = i19 % 128;
                    i11 = 2;
                }
            } else if (uiType.equals("02")) {
                int i12 = primaryState;
                int i13 = i12 & 5;
                int i14 = ((i12 ^ 5) | i13) << 1;
                int i15 = -(~i13 & (i12 | 5));
                int i16 = ((i14 | i15) << 1) - (i14 ^ i15);
                secondaryState = i16 % 128;
                int i17 = i12 + 34;
                // ~x + 2x is x - 1, so secondaryState becomes (primaryState + 33) % 128, replacing
                // the value written just before.
                int i18 = ~i17 + ((i17 & (-1)) << 1);
                secondaryState = i18 % 128;
                i11 = 1;
            }
        } else if (uiType.equals("01")) {
            int i12 = primaryState;
            int i13 = (i12 & (-118)) | (~i12 & 117);
            int i14 = (i12 & 117) << 1;
            int i15 = (i13 ^ i14) + ((i13 & i14) << 1);
            secondaryState = i15 % 128;
            // Only this second write survives: secondaryState is (primaryState + 125) % 128, which
            // is 125 from the initial 0.
            int i16 = i12 + 125;
            secondaryState = i16 % 128;
            i11 = 0;
        }
        buildEntry:
        {
            // Text input: a non-empty field is sent as typed. A null or empty field falls through
            // to the empty-entry check below.
            if (i11 == 0) {
                if (NativeChallengeActivity.getInputField(this.locales).getInputText() != null) {
                    int i20 = primaryState;
                    int i21 = i20 & 105;
                    int i22 = ((i20 | 105) & ~i21) + (i21 << 1);
                    secondaryState = i22 % 128;
                    if (i22 % 2 == 0) {
                        NativeChallengeActivity.getInputField(this.locales).getInputText().length();
                        throw null;
                    }
                    if (NativeChallengeActivity.getInputField(this.locales).getInputText().length() > 0) {
                        int i23 = primaryState;
                        int i24 = i23 & 63;
                        int i25 = ((i23 ^ 63) | i24) << 1;
                        int i26 = -((i23 | 63) & ~i24);
                        int i27 = (i25 & i26) + (i26 | i25);
                        secondaryState = i27 % 128;
                        // The text is converted to a String and encoded; breaking out of
                        // buildEntry skips the empty-entry fallback.
                        challengeEntry.dataEntry = EncodedString.encode(NativeChallengeActivity.getInputField(this.locales).getInputText().toString());
                        int i28 = secondaryState;
                        int i29 = ((i28 | 5) << 1) - ((~i28 & 5) | (i28 & (-6)));
                        primaryState = i29 % 128;
                        break buildEntry;
                    }
                }
                // Reached when the field is null or empty. An empty string is sent only if the
                // activity allows it. Otherwise dataEntry stays as constructed, and unlike the
                // single-select case the submit button is not disabled.
                if (NativeChallengeActivity.allowsEmptyEntry(this.locales)) {
                    int i20 = secondaryState;
                    int i21 = (i20 & 35) + (i20 | 35);
                    primaryState = i21 % 128;
                    challengeEntry.dataEntry = EncodedString.encode("");
                    int i22 = primaryState;
                    int i23 = (i22 & (-10)) | (~i22 & 9);
                    int i24 = (i22 & 9) << 1;
                    int i25 = (i23 ^ i24) + ((i24 & i23) << 1);
                    secondaryState = i25 % 128;
                }
            } else if (i11 == 1) {
                // The singleSelect block lets a missing group, or a group with nothing selected,
                // jump to the same empty-entry fallback.
                singleSelect:
                {
                    if (NativeChallengeActivity.getSingleSelectGroup(this.locales) != null) {
                        int i20 = primaryState;
                        int i21 = i20 ^ 89;
                        int i22 = ((i20 & 89) | i21) << 1;
                        int i23 = -i21;
                        int i24 = (i22 & i23) + (i22 | i23);
                        secondaryState = i24 % 128;
                        int selectedIndex;
                        if (i24 % 2 == 0) {
                            selectedIndex = NativeChallengeActivity.getSingleSelectGroup(this.locales).selectedIndex;
                            int i25 = 46 / 0;
                        } else {
                            selectedIndex = NativeChallengeActivity.getSingleSelectGroup(this.locales).selectedIndex;
                        }
                        // -1 means no option is selected.
                        if (selectedIndex == -1) {
                            break singleSelect;
                        }
                        int i26 = primaryState;
                        int i27 = (i26 & 15) + (i26 | 15);
                        secondaryState = i27 % 128;
                        // With a selection made, the activity's selection is updated first, before
                        // the chosen option is read.
                        NativeChallengeActivity.updateSelection(this.locales, NativeChallengeActivity.getSelectionTarget(this.locales), true);
                        NativeChallengeActivity activity = this.locales;
                        // These steps advance NativeChallengeActivity's own static counters, the
                        // same pair FocusKeyboardListener's runnable writes.
                        int i28 = NativeChallengeActivity.secondaryState;
                        int i29 = i28 & 97;
                        int i30 = (((i28 ^ 97) | i29) << 1) - ((i28 | 97) & ~i29);
                        int i31 = i30 % 128;
                        NativeChallengeActivity.primaryState = i31;
                        // The option at the selected index is fetched and dereferenced, so the
                        // index must fall within singleSelectOptions and that element must be
                        // non-null.
                        AbstractList singleSelectOptions = activity.singleSelectOptions;
                        if (i30 % 2 != 0) {
                            throw null;
                        }
                        int i32 = (i31 & 92) + (i31 | 92) - 1;
                        NativeChallengeActivity.secondaryState = i32 % 128;
                        if (i32 % 2 == 0) {
                            throw null;
                        }
                        ((SelectOption) singleSelectOptions.get(NativeChallengeActivity.getSingleSelectGroup(activity).selectedIndex)).getClass();
                        int i33 = NativeChallengeActivity.secondaryState;
                        int i34 = i33 & 95;
                        int i35 = -(-((i33 ^ 95) | i34));
                        int i36 = ((i34 | i35) << 1) - (i35 ^ i34);
                        int i37 = i36 % 128;
                        NativeChallengeActivity.primaryState = i37;
                        // selectedOption is cleared after the read, so it holds null once the
                        // entry is built.
                        activity.selectedOption = null;
                        int i38 = i37 & 9;
                        int i39 = ((i37 | 9) & ~i38) - ~(i38 << 1) - 1;
                        NativeChallengeActivity.secondaryState = i39 % 128;
                        // The value sent comes from getSingleSelectValue, not from the option read
                        // above. An empty value leaves dataEntry unset but still breaks out,
                        // skipping the fallback.
                        if (!NativeChallengeActivity.getSingleSelectValue(this.locales).isEmpty()) {
                            int i40 = primaryState;
                            int i41 = i40 & 57;
                            int i42 = ((i40 | 57) & ~i41) - ~(i41 << 1) - 1;
                            secondaryState = i42 % 128;
                            challengeEntry.dataEntry = EncodedString.encode(NativeChallengeActivity.getSingleSelectValue(this.locales));
                            int i43 = primaryState + 99;
                            secondaryState = i43 % 128;
                        }
                        break buildEntry;
                    }
                }
                // With no usable selection, either an empty entry is allowed, or the submit button
                // is disabled to mark the entry as incomplete.
                if (NativeChallengeActivity.allowsEmptyEntry(this.locales)) {
                    int i44 = primaryState + 97;
                    secondaryState = i44 % 128;
                    if (i44 % 2 == 0) {
                        challengeEntry.dataEntry = EncodedString.encode("");
                        int i45 = 36 / 0;
                    } else {
                        challengeEntry.dataEntry = EncodedString.encode("");
                    }
                    int i46 = secondaryState;
                    int i47 = i46 | 113;
                    int i48 = i47 << 1;
                    int i49 = -(~(i46 & 113) & i47);
                    int i50 = (i48 & i49) + (i49 | i48);
                    primaryState = i50 % 128;
                } else {
                    // The check after buildEntry reads this disabled state: it re-enables the
                    // button and returns, so this click sends nothing.
                    NativeChallengeActivity.getSubmitButton(this.locales).setEnabled(false);
                    int i44 = secondaryState;
                    int i45 = i44 & 11;
                    int i46 = i44 | 11;
                    int i47 = ((i45 | i46) << 1) - (i46 ^ i45);
                    primaryState = i47 % 128;
                }
            } else if (i11 == 2) {
                // Multi-select: a non-empty value is encoded as is. An empty one becomes an empty
                // string only when allowed; otherwise dataEntry stays unset.
                if (!NativeChallengeActivity.getMultiSelectValue(this.locales).isEmpty()) {
                    int i20 = primaryState + 92 - 0 - 1;
                    secondaryState = i20 % 128;
                    if (i20 % 2 == 0) {
                        challengeEntry.dataEntry = EncodedString.encode(NativeChallengeActivity.getMultiSelectValue(this.locales));
                        throw null;
                    }
                    challengeEntry.dataEntry = EncodedString.encode(NativeChallengeActivity.getMultiSelectValue(this.locales));
                    int i21 = primaryState + 63;
                    secondaryState = i21 % 128;
                } else if (NativeChallengeActivity.allowsEmptyEntry(this.locales)) {
                    int i20 = secondaryState;
                    int i21 = i20 & 29;
                    int i22 = -(-((i20 ^ 29) | i21));
                    int i23 = (i21 ^ i22) + ((i22 & i21) << 1);
                    primaryState = i23 % 128;
                    if (i23 % 2 != 0) {
                        challengeEntry.dataEntry = EncodedString.encode("");
                        throw null;
                    }
                    challengeEntry.dataEntry = EncodedString.encode("");
                    int i24 = secondaryState;
                    int i25 = i24 & 101;
                    int i26 = (i24 ^ 101) | i25;
                    int i27 = (i25 & i26) + (i26 | i25);
                    primaryState = i27 % 128;
                }
            } else if (i11 == 3) {
                // UI type "04" only advances a counter, so this listener attaches no dataEntry for
                // it.
                int i20 = primaryState;
                int i21 = i20 & 57;
                int i22 = ((i20 ^ 57) | i21) << 1;
                int i23 = -((i20 | 57) & ~i21);
                int i24 = (i22 ^ i23) + ((i23 & i22) << 1);
                secondaryState = i24 % 128;
            }
        }
        // A disabled submit button here, as left by a missing single selection, stops the send.
        // The button is re-enabled so the user can tap again, and both parity outcomes return.
        if (!NativeChallengeActivity.getSubmitButton(this.locales).isEnabled()) {
            NativeChallengeActivity.getSubmitButton(this.locales).setEnabled(true);
            int i51 = secondaryState;
            int i52 = i51 ^ 19;
            int i53 = -(-((i51 & 19) << 1));
            int i54 = (i52 ^ i53) + ((i53 & i52) << 1);
            primaryState = i54 % 128;
            if (i54 % 2 == 0) {
                return;
            }
            return;
        }
        int i55 = secondaryState;
        // AND plus OR is the sum, so this is secondaryState + 67; the request is built and sent on
        // the branch where that sum is even.
        int i56 = (i55 & 67) + (i55 | 67);
        primaryState = i56 % 128;
        if (i56 % 2 == 0) {
            // getClass() on the challenge response throws NullPointerException when the activity
            // holds none, so a response must exist before a request is built from it.
            NativeChallengeActivity.getChallengeResponse(this.locales).getClass();
            NativeChallengeActivity activity = this.locales;
            NativeChallengeActivity.setChallengeRequest(activity, new ChallengeRequest(NativeChallengeActivity.getChallengeResponse(activity), challengeEntry));
            NativeChallengeActivity activity2 = this.locales;
            // prepareSubmit runs before the lock-out is posted and before the request is sent, the
            // same order ResendClickListener uses.
            NativeChallengeActivity.prepareSubmit(activity2);
            activity2.runOnUiThread(new ShowChallengeRunnable(activity2));
            // The sender is looked up with the application context, while send receives the
            // activity and its challengeListener.
            ChallengeSender sender = ChallengeSender.getInstance(activity2.getApplicationContext());
            sender.send(activity2, activity2.challengeListener);
            return;
        }
        NativeChallengeActivity.getChallengeResponse(this.locales).getClass();
        throw null;
    }
}
