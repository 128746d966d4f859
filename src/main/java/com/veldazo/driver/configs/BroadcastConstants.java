/*
 * Holds the string "forbidden" as a shared broadcast message value.
 */
package com.veldazo.driver.configs;

public class BroadcastConstants {

    public static final String FORBIDDEN_MESSAGE = "forbidden";
}
