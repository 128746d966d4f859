package com.veldazo.driver.domain.responses;

/**
 * A request the server answered and refused. The message is the server's own error text.
 */
public class ServerError extends Exception {

    public ServerError(String message) {
        super(message);
    }
}
