/*
 * Static wrapper over android.util.Log that writes every message under ImageLoader's tag. A
 * message is run through String.format only when arguments are given, and an exception's stack
 * trace is appended on a new line. Debug output stays off until setDebug enables it; the other
 * levels write whenever loggingEnabled is true.
 */
package unnamed;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class Logger {

    /**
     * volatile, so a change made through setDebug is seen by logging calls on other threads.
     */
    private static volatile boolean debugEnabled = false;
    private static volatile boolean loggingEnabled = true;

    public static void setDebug(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void debug(String message, Object... args) {
        if (debugEnabled) {
            println(Log.DEBUG, null, message, args);
        }

    }

    public static void info(String message, Object... args) {
        println(Log.INFO, null, message, args);
    }

    public static void warn(String message, Object... args) {
        println(Log.WARN, null, message, args);
    }

    public static void logException(Throwable throwable) {
        // No message is passed, so println falls back to the throwable's own message.
        println(Log.ERROR, throwable, null);
    }

    public static void error(String message, Object... args) {
        println(Log.ERROR, null, message, args);
    }

    private static void println(int priority, Throwable throwable, String message, Object... args) {
        if (loggingEnabled) {
            String finalMessage;
            if (args.length > 0) {
                // With no arguments the message is used verbatim, so a literal % in it is not
                // treated as a format specifier.
                finalMessage = String.format(message, args);
            } else {
                finalMessage = message;
            }

            if (throwable != null) {
                if (finalMessage == null) {
                    finalMessage = throwable.getMessage();
                }

                finalMessage = String.format("%1$s\n%2$s", finalMessage, Log.getStackTraceString(throwable));
            }

            Log.println(priority, ImageLoader.TAG, finalMessage);
        }

    }
}
