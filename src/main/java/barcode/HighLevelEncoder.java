/*
 * Encodes a character sequence into values appended to a StringBuilder, one char per value, with
 * marker values from 901 to 927 written by appendBase256 and appendEci. Text mode builds small
 * values through submode latches and shifts and packs them in pairs, numeric mode converts digit
 * groups to base 900, and byte mode packs 6-byte groups into five base-900 values. The two
 * 128-entry indexes are filled from the tables at class load.
 */
package barcode;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import qz.h;

import sz.e_2;

public final class HighLevelEncoder {
    public static final byte[] primaryTable = {};

    public static final byte[] secondaryTable = {};

    /**
     * Maps a char code (0-127) to its position in primaryTable, or to -1 when the code is absent.
     */
    public static final byte[] primaryIndex = new byte[128];

    public static final byte[] secondaryIndex = new byte[128];

    static {
        // Inverts each table: a positive entry v at position i sets index[v] = i, so a repeated v
        // keeps its last position; entries of 0 or below are skipped.
        Arrays.fill(primaryIndex, (byte) -1);
        for (int i = 0; i < primaryTable.length; i++) {
            if (primaryTable[i] > 0) {
                primaryIndex[primaryTable[i]] = (byte) i;
            }
        }
        Arrays.fill(secondaryIndex, (byte) -1);

        for (int i = 0; i < secondaryTable.length; i++) {
            if (secondaryTable[i] > 0) {
                secondaryIndex[secondaryTable[i]] = (byte) i;
            }
        }
    }

    public static final Charset charset = StandardCharsets.ISO_8859_1;

    /**
     * Writes a mode value first: 913 for a lone byte with mode 0, 924 when len is a multiple of 6,
     * else 901. Full 6-byte groups then become five values each and leftover bytes one each, so
     * len 7 yields 901, five values, one raw byte.
     */
    public static void appendBase256(byte[] data, int len, int mode, StringBuilder res) {
        if (len == 1 && mode == 0) {
            res.append('\u0391');
        } else {
            if (len % 6 == 0) res.append('\u039c');
            else res.append('\u0385');
        }

        int pos = 0;
        int endOfGroup =  0 + len;
        if (len >= 6) {
            char[] chars = new char[5];
            while ((0 + len - pos) >= 6) {
                long tempLong = 0;
                for (int i = 0; i < 6; i++) {
                    tempLong = (tempLong << 8) + (data[pos + i] & 0xff);
                }
                for (int i = 0; i < 5; i++) {
                    // Five base-900 digits suffice, since 900^5 (about 5.9e14) exceeds 2^48 (about
                    // 2.8e14).
                    chars[i] = (char) (tempLong % 900);
                    tempLong /= 900;
                }
                // Digits come out least significant first, hence the reversal; bytes 0,0,0,0,3,132
                // make 900 and give 0,0,0,1,0.
                for (int i = chars.length - 1; i >= 0; i--) {
                    res.append(chars[i]);
                }
                pos += 6;
            }
        }
        for (int i = pos; i < endOfGroup; i++) {
            res.append((char) (data[i] & 0xff));
        }
    }

    /**
     * Walks from startpos for count positions, capped at msg.length(): positions where msg.a is
     * true emit appendEci(msg.b(...)), and each run between them is cut to bytes and passed to
     * appendBase256.
     */
    public static void encodeBinary(int startpos, int count, int startMode, e_2 msg, StringBuilder sb) throws h {
        int idx = startpos;
        int end = Math.min(startpos + count, msg.length());
        while (idx < end && msg.a(idx)) {
            appendEci(msg.b(idx), sb);
            idx++;
        }
        int start = idx;
        int len = 0;

        while (idx < end) {
            while (idx < end && !msg.a(idx)) {
                len++;
                idx++;
            }
            if (len <= 0) {
                break;
            }
            byte[] bytes = new byte[len];
            for (int i = start; i < idx; i++) {
                // Only the low 8 bits of each char are kept, e.g. char 0x141 becomes byte 0x41.
                bytes[i - start] = (byte) (msg.charAt(i) & 0x00FF);
            }
            // Only a run starting exactly at startpos gets startMode; later runs use mode 1, which
            // never produces 913.
            appendBase256(bytes, len, (start == startpos) ? startMode : 1, sb);
            while (idx < end && msg.a(idx)) {
                appendEci(msg.b(idx), sb);
                idx++;
            }
            start = idx;
            len = 0;
        }
    }

    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }

    /**
     * Splits the digits into groups of at most 44, e.g. 100 digits as 44, 44, 12, and writes each
     * group's base-900 digits most significant first; the chars must all be decimal digits or
     * BigInteger throws NumberFormatException.
     */
    public static void encodeNumeric(e_2 msg, int startpos, int count, StringBuilder sb) {
        StringBuilder buffer = new StringBuilder(count / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger num0 = BigInteger.valueOf(0);

        int idx = 0;

        while (idx < count) {
            buffer.setLength(0);
            int len = Math.min(44, count - idx);
            // The leading '1' keeps leading zeros: "007" becomes 1007 = 1*900 + 107, written as 1,
            // 107.
            String part = '1' + msg.subSequence(startpos + idx, startpos + idx + len).toString();

            BigInteger bInt = new BigInteger(part);
            do {
                buffer.append((char) bInt.mod(num900).intValue());
                bInt = bInt.divide(num900);
            } while (!bInt.equals(num0));

            for (int i = buffer.length() - 1; i >= 0; i--) {
                sb.append(buffer.charAt(i));
            }
            idx += len;
        }
    }

    /**
     * Maps each char to values in the current submode, latching (code plus submode change) or
     * shifting (code for one char), then packs the values into sb. From startMode 0, "aB" gives 27
     * (latch to lower), 0, 27 (shift), 1, packed as 810 and 811. Returns the submode in force
     * after the last char.
     */
    public static int encodeText(int startpos, int count, int startMode, e_2 msg, StringBuilder sb) throws h {
        StringBuilder tmp = new StringBuilder(count);
        int submode = startMode;
        int idx = 0;

        while (true) {
            // ECI values go straight into sb while text values wait in tmp until the loop ends, so
            // within sb this call's ECI output precedes all of its text values.
            if (msg.a(startpos + idx)) {
                appendEci(msg.b(startpos + idx), sb);
                idx++;
                if (idx >= count) {
                    break;
                }
                continue;
            } else {
                char ch = msg.charAt(startpos + idx);

                switch (submode) {
                    case 1: // lower case
                        if (isLowerOrSpace(ch)) {
                            if (ch == ' ') {
                                tmp.append((char) 26);
                            } else {
                                // Letters map to 0-25 by alphabet position and space to 26, e.g.
                                // 'c' gives 2.
                                tmp.append((char) (ch - 97));
                            }
                        } else if (isUpperOrSpace(ch)) {
                            // single upper-case shift, submode stays
                            tmp.append((char) 27);
                            tmp.append((char) (ch - 65));
                        } else {
                            // Index lookups need ch below 128, the length of both index arrays. A
                            // latch leaves via continue without idx++, so the same char is encoded
                            // again in the new submode.
                            if (primaryIndex[ch] != (byte) -1) {
                                tmp.append((char) 28);
                                submode = 2;
                                continue;
                            } else {
                                tmp.append((char) 29);
                                tmp.append((char) secondaryIndex[ch]);
                            }
                        }
                        break;
                    case 0: // upper case
                        if (isUpperOrSpace(ch)) {
                            if (ch == ' ') {
                                tmp.append((char) 26);
                            } else {
                                tmp.append((char) (ch - 65));
                            }
                        } else if (isLowerOrSpace(ch)) {
                            tmp.append((char) 27);
                            submode = 1;
                            continue;
                        } else {
                            if (primaryIndex[ch] != (byte) -1) {
                                tmp.append((char) 28);
                                submode = 2;
                                continue;
                            } else {
                                tmp.append((char) 29);
                                tmp.append((char) secondaryIndex[ch]);
                            }
                        }
                        break;
                    case 2: // mixed
                        if (primaryIndex[ch] != (byte) -1) {
                            tmp.append((char) primaryIndex[ch]);
                        } else if (isUpperOrSpace(ch)) {
                            tmp.append((char) 28);
                            submode = 0;
                            continue;
                        } else if (isLowerOrSpace(ch)) {
                            tmp.append((char) 27);
                            submode = 1;
                            continue;
                        } else {
                            // 25 latches to punctuation only when the next char also has a
                            // secondaryIndex entry and msg.a is false there; otherwise 29 shifts
                            // this char alone.
                            if (startpos + idx + 1 < count && !msg.a(startpos + idx + 1) && secondaryIndex[msg.charAt(startpos + idx + 1)] != (byte) -1) {
                                tmp.append((char) 25);
                                submode = 3;
                                continue;
                            } else {
                                tmp.append((char) 29);
                                tmp.append((char) secondaryIndex[ch]);
                            }
                        }
                        break;
                    default: // punctuation
                        // A char absent from secondaryIndex ends punctuation with 29, returns to
                        // upper case and is encoded again there.
                        if (secondaryIndex[ch] != (byte) -1) {
                            tmp.append((char) secondaryIndex[ch]);
                        } else {
                            tmp.append((char) 29);
                            submode = 0;
                            continue;
                        }
                        break;
                }
            }
            idx++;
            if (idx >= count) {
                break;
            }
        }

        // Packs values in pairs as first*30 + second, one char each, e.g. 7 and 4 give 214; an odd
        // count pads the last value with 29, so a lone 7 gives 239.
        char h = 0;
        int len = tmp.length();
        for (int i = 0; i < len; i++) {
            boolean odd = (i % 2) != 0;
            if (odd) {
                h = (char) ((h * 30) + tmp.charAt(i));
                sb.append(h);
            } else {
                h = tmp.charAt(i);
            }
        }

        if ((len % 2) != 0) {
            sb.append((char) ((h * 30) + 29));
        }

        return submode;
    }

    /**
     * Picks a form by range: below 900 it writes 927 and eci; below 810900 it writes 926, eci/900
     * - 1 and eci%900, e.g. 1000 gives 926, 0, 100; below 811800 it writes 925 and 810900 - eci;
     * larger values throw h.
     */
    public static void appendEci(int eci, StringBuilder sb) throws h {
        if (eci >= 0 && eci < 900) {
            sb.append('\u039f');
            sb.append((char) eci);
        } else if (eci < 810900) {
            sb.append('\u039e');
            sb.append((char) (eci / 900 - 1));
            sb.append((char) (eci % 900));
        } else if (eci < 811800) {
            sb.append('\u039d');
            sb.append((char) (810900 - eci));
        } else {
            throw new h("ECI number not in valid range from 0..811799, but was " + eci);
        }
    }

    /**
     * a() is false and b() is -1 at every index, so with this sequence encodeBinary and encodeText
     * never reach appendEci; the other methods delegate to str.
     */
    public static final class StringSequence implements e_2 {

        public String str;

        public StringSequence(String str) {
            this.str = str;
        }

        @Override
        public char charAt(int i) {
            return str.charAt(i);
        }

        @Override
        public int length() {
            return str.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return str.subSequence(start, end);
        }

        @Override
        public String toString() {
            return str;
        }

        @Override
        public boolean a(int i) {
            return false;
        }

        @Override
        public int b(int i) {
            return -1;
        }
    }
}
