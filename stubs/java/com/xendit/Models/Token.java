/* Stand-in for the Xendit SDK's card token (com.xendit:xendit-android is not served); see com.xendit.Xendit. */
package com.xendit.Models;

public class Token {
    private final String id;
    private final String maskedCardNumber;
    private final String status;
    private final CardInfo cardInfo;

    public Token(String id, String maskedCardNumber, String status, CardInfo cardInfo) {
        this.id = id;
        this.maskedCardNumber = maskedCardNumber;
        this.status = status;
        this.cardInfo = cardInfo;
    }

    public String getId() { return id; }

    public String getMaskedCardNumber() { return maskedCardNumber; }

    public String getStatus() { return status; }

    public CardInfo getCardInfo() { return cardInfo; }
}
