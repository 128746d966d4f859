// Stands in for the legacy Firebase client's com.firebase.client.FirebaseError.
package com.firebase.client;

/**
 * An error reported to a listener or handler: a numeric code and a readable message.
 */
public class FirebaseError {
    private final int code;
    private final String message;

    public FirebaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
