package com.microblink.util;

import com.microblink.internal.Logger;

/**
 * Logging for the camera code. The tag may be a String, a Class, any object (its class names the
 * tag) or null; each "{}" in the message is replaced by the next argument.
 */
public final class Log {

    private Log() {
    }

    /**
     * Verbose messages are written at the debug level.
     */
    public static void v(Object tag, String message, Object... args) {
        Logger.d(tag, format(message, args));
    }

    public static void d(Object tag, String message, Object... args) {
        Logger.d(tag, format(message, args));
    }

    public static void e(Object tag, String message, Object... args) {
        Logger.e(tag, format(message, args));
    }

    public static void e(Object tag, Throwable throwable, String message, Object... args) {
        Logger.e(tag, throwable, format(message, args));
    }

    private static String format(String message, Object... args) {
        // With nothing to substitute, the message comes back untouched, braces included.
        if (message == null || args == null || args.length == 0) {
            return message;
        }
        // Room for the message plus about 16 characters per argument; the builder grows if needed.
        StringBuilder builder = new StringBuilder(message.length() + 16 * args.length);
        int start = 0;
        int argument = 0;
        int index;
        // Surplus "{}" stay literal and surplus arguments are dropped: format("a {} b {}", 1)
        // gives "a 1 b {}". A null argument prints as "null".
        while (argument < args.length && (index = message.indexOf("{}", start)) >= 0) {
            builder.append(message, start, index).append(args[argument++]);
            start = index + 2;
        }
        return builder.append(message.substring(start)).toString();
    }
}
