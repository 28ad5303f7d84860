/*
 * Routes error, info and debug logging into writeLog under the default tag "shaogood", with each
 * method passing a level letter: "e", "d" or "v". logInfo writes at the "d" level and logDebug at
 * the "v" level. logError attaches a new Throwable, which carries the stack at that call.
 */
package com.jalrevio.global.shaogood.util;

public class Logger {
    public static void logError(String error) {
        logErrorWithThrowable(error, new Throwable());
    }

    public static void logErrorWithThrowable(String error, Throwable t) {
        logErrorTagged("shaogood", error, t);
    }

    public static void logInfo(String info) {
        logDebugTagged("shaogood", info);
    }

    public static void logDebug(String info) {
        logVerboseTagged("shaogood", info);
    }

    public static void logErrorTagged(String tag, String message, Throwable error) {
        writeLog("e", tag, message, error);
    }

    public static void logDebugTagged(String tag, String message) {
        writeLog("d", tag, message, null);
    }

    public static void logVerboseTagged(String tag, String message) {
        writeLog("v", tag, message, null);
    }

    // Log output is disabled; all calls end here without writing anything.
    private static void writeLog(String method, String tag, String message, Throwable error) {
    }
}
