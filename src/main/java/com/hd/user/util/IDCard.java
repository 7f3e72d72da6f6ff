package com.hd.user.util;

/**
 * Checks on identity data: a real name made only of Latin letters and digits is not a name.
 */
public final class IDCard {
    private IDCard() {
    }

    public static boolean isLetterDigit(String s) {
        return s != null && s.matches("^[A-Za-z0-9]+$");
    }
}
