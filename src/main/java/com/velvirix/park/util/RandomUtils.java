package com.velvirix.park.util;

import java.util.Random;

/**
 * Random numbers for the lists' view counts.
 */
public class RandomUtils {
    private static final Random RANDOM = new Random();

    /** A random whole number from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
