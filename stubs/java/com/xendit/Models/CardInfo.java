/* Stand-in for the Xendit SDK's card info (com.xendit:xendit-android is not served); see com.xendit.Xendit. */
package com.xendit.Models;

public class CardInfo {
    private final String bank;
    private final String brand;

    public CardInfo(String bank, String brand) {
        this.bank = bank;
        this.brand = brand;
    }

    public String getBank() { return bank; }

    public String getBrand() { return brand; }
}
