/*
 * Checked exception that carries an integer code next to its message. The no-argument form uses
 * code -1 and an empty message, and getC and getM return the two values.
 */
package com.lambda.common.http;

public class AppException extends Exception {
    public static final int CODE_DEFAULT = -1;
    public static final String MESSAGE_DEFAULT = "";
    public static final Companion Companion = new Companion();

    private final int code;
    /**
     * Kept beside the superclass message so that getM returns exactly the string the constructor
     * was given.
     */
    private final String message;

    public AppException() {
        this(CODE_DEFAULT, MESSAGE_DEFAULT);
    }

    public AppException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getC() {
        return this.code;
    }

    public String getM() {
        return this.message;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
