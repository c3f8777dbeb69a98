/*
 * Stand-in for the Xendit payment-gateway SDK (com.xendit:xendit-android), which the registry does
 * not serve. Xendit is a billing service: this client tokenizes and authenticates nothing on its
 * own and answers declined, unless a test's own call has set it with Xendit.setApproved(true).
 * Card checks (number, expiry, CVN) are done for real by CardValidator before any answer.
 */
package com.xendit;

import android.content.Context;

import com.xendit.Models.Authentication;
import com.xendit.Models.Card;
import com.xendit.Models.CardInfo;
import com.xendit.Models.Token;
import com.xendit.Models.XenditError;
import com.xendit.utils.CardValidator;

import java.util.UUID;

public class Xendit {

    private static volatile boolean approved = false;

    /** Set by a test: true makes valid cards tokenize and authenticate; false (the default) declines. */
    public static void setApproved(boolean value) {
        approved = value;
    }

    private final Context context;
    private final String publishableKey;

    public Xendit(Context context, String publishableKey) {
        this.context = context;
        this.publishableKey = publishableKey;
    }

    public void createSingleUseToken(Card card, int amount, TokenCallback callback) {
        createToken(card, callback);
    }

    public void createMultipleUseToken(Card card, TokenCallback callback) {
        createToken(card, callback);
    }

    public void createCreditCardToken(Card card, String amount, boolean shouldAuthenticate,
                                      boolean isMultipleUse, TokenCallback callback) {
        createToken(card, callback);
    }

    public void createAuthentication(String tokenId, String amount, String currency, String cardCvn,
                                     AuthenticationCallback callback) {
        if (tokenId == null || tokenId.isEmpty()) {
            callback.onError(new XenditError("INVALID_TOKEN_ID_ERROR", "Token id is required"));
        } else if (cardCvn != null && !cardCvn.isEmpty() && !CardValidator.isCvnValid(cardCvn)) {
            callback.onError(new XenditError("VALIDATION_ERROR", "Card CVN is invalid"));
        } else if (!approved) {
            callback.onError(new XenditError("AUTHENTICATION_FAILED", "Card authentication was declined"));
        } else {
            callback.onSuccess(new Authentication("auth_" + UUID.randomUUID(), tokenId, "VERIFIED",
                    new CardInfo("", "")));
        }
    }

    private void createToken(Card card, TokenCallback callback) {
        String number = card.getCreditCardNumber();
        if (!CardValidator.isCardNumberValid(number)) {
            callback.onError(new XenditError("VALIDATION_ERROR", "Card number is invalid"));
        } else if (!CardValidator.isExpiryValid(card.getCardExpirationMonth(), card.getCardExpirationYear())) {
            callback.onError(new XenditError("VALIDATION_ERROR", "Card expiration date is invalid"));
        } else if (!CardValidator.isCvnValid(card.getCreditCardCVN())) {
            callback.onError(new XenditError("VALIDATION_ERROR", "Card CVN is invalid"));
        } else if (!approved) {
            callback.onError(new XenditError("CARD_DECLINED", "The card was declined"));
        } else {
            String digits = CardValidator.cleanCardNumber(number);
            String masked = digits.substring(0, 6) + "XXXXXX" + digits.substring(digits.length() - 4);
            CardInfo info = new CardInfo("", CardValidator.getCardType(digits).toString());
            callback.onSuccess(new Token("tok_" + UUID.randomUUID(), masked, "VERIFIED", info));
        }
    }
}
