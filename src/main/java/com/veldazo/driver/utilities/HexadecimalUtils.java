package com.veldazo.driver.utilities;

/**
 * The type Hexadecimal utils.
 */
public class HexadecimalUtils {

    /**
     * Writes each byte as two lower-case hex digits followed by a space, the form the meter frames
     * are matched in: {0xAA, 0x05, 0x77} gives "aa 05 77 ".
     *
     * @param bytes the bytes read from the meter
     * @return the hex text
     */
    public static String convertHexByteToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            hex.append(String.format("%02x ", b & 0xff));
        }
        return hex.toString();
    }
}
