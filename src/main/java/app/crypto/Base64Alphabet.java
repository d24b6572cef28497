package app.crypto;

import java.util.Arrays;

/**
 * Decode table of the standard Base64 alphabet: each character maps to its 6-bit value, '=' to -2
 * (end of the data) and every other character to -1 (skipped).
 */
public final class Base64Alphabet {
    public static final int[] DECODE = new int[256];

    static {
        Arrays.fill(DECODE, -1);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            DECODE[alphabet.charAt(i)] = i;
        }
        DECODE['='] = -2;
    }

    private Base64Alphabet() {
    }
}
