// Stands in for the legacy Firebase client's com.firebase.client.AuthData.
package com.firebase.client;

/**
 * The sign-in state handed to auth handlers and auth state listeners; it holds the token that was
 * accepted.
 */
public class AuthData {
    private final String token;

    AuthData(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
