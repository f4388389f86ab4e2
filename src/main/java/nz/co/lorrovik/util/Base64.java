/*
 * Converts between bytes and standard Base64 text with java.util.Base64. On decode, malformed
 * input becomes a checked IOException.
 */
package nz.co.lorrovik.util;

import java.io.IOException;

/**
 * Base64 text for the offline store's encrypted values.
 */
public class Base64 {

    public static String encodeBytes(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }

    public static byte[] decode(String text) throws IOException {
        try {
            return java.util.Base64.getDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            // The decoder's IllegalArgumentException is wrapped as the cause, so callers handle
            // bad text as a read failure.
            throw new IOException("not Base64 text", e);
        }
    }
}
