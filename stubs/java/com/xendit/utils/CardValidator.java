/*
 * Stand-in for the Xendit SDK's card checks (com.xendit:xendit-android is not served): Luhn check of
 * the card number, a 3-4 digit CVN, an expiry month 1-12 in a four-digit year not in the past, and
 * the card network from the number's prefix.
 */
package com.xendit.utils;

import java.util.Calendar;

public final class CardValidator {

    /**
     * This stub's CardType names only four networks, so any other prefix gives UNKNOWN here,
     * unlike the Xendit SDK, whose CardType also covers networks such as Discover.
     */
    public enum CardType { VISA, MASTERCARD, AMEX, JCB, UNKNOWN }

    private CardValidator() {
    }

    public static String cleanCardNumber(String number) {
        return number == null ? "" : number.replaceAll("[\\s-]", "");
    }

    public static boolean isCardNumberValid(String number) {
        String digits = cleanCardNumber(number);
        if (digits.length() < 12 || digits.length() > 19 || !digits.matches("\\d+")) return false;
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public static boolean isCvnValid(String cvn) {
        return cvn != null && cvn.matches("\\d{3,4}");
    }

    public static boolean isExpiryValid(String month, String year) {
        if (month == null || year == null || !month.matches("\\d{1,2}") || !year.matches("\\d{4}")) return false;
        int m = Integer.parseInt(month);
        int y = Integer.parseInt(year);
        if (m < 1 || m > 12) return false;
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH) + 1;
        return y > nowYear || (y == nowYear && m >= nowMonth);
    }

    public static CardType getCardType(String number) {
        String digits = cleanCardNumber(number);
        if (digits.startsWith("4")) return CardType.VISA;
        if (digits.matches("^(5[1-5]|2[2-7]).*")) return CardType.MASTERCARD;
        if (digits.matches("^3[47].*")) return CardType.AMEX;
        if (digits.matches("^35.*")) return CardType.JCB;
        return CardType.UNKNOWN;
    }
}
