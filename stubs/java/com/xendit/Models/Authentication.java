/* Stand-in for the Xendit SDK's 3DS authentication result (com.xendit:xendit-android is not served); see com.xendit.Xendit. */
package com.xendit.Models;

public class Authentication {
    private final String id;
    private final String creditCardTokenId;
    private final String status;
    private final CardInfo cardInfo;

    public Authentication(String id, String creditCardTokenId, String status, CardInfo cardInfo) {
        this.id = id;
        this.creditCardTokenId = creditCardTokenId;
        this.status = status;
        this.cardInfo = cardInfo;
    }

    public String getId() { return id; }

    public String getCreditCardTokenId() { return creditCardTokenId; }

    public String getStatus() { return status; }

    public CardInfo getCardInfo() { return cardInfo; }
}
