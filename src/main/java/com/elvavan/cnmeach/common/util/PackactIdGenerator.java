/*
 * Builds packet ids as a random string drawn from a fixed character table, followed by a counter
 * that starts at 0 and grows by one per call. getPackactIdGenerator lazily creates one shared
 * instance.
 */
package com.elvavan.cnmeach.common.util;

import java.util.Random;

public class PackactIdGenerator {

    public static PackactIdGenerator mInstance = null;
    private long counter = 0;

    private char[] alphabet;
    private Random random;

    public static PackactIdGenerator getPackactIdGenerator() {
        if (mInstance == null) {
            mInstance = new PackactIdGenerator();
        }
        return mInstance;
    }

    public PackactIdGenerator() {
        alphabet = ("0123456789abcdefghijklmnopqrstuvwxyz" + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();
        random = new Random(System.currentTimeMillis());
    }

    public String getPackactId(int length) {
        return randomString(length) + (counter++);
    }

    private String randomString(int length) {
        // For a length below 1, no characters are drawn and null is returned.
        if (length < 1) {
            return null;
        }
        char[] randBuffer = new char[length];
        for (int i = 0; i < randBuffer.length; i++) {
            randBuffer[i] = alphabet[random.nextInt(71)];
        }
        return new String(randBuffer);
    }
}
