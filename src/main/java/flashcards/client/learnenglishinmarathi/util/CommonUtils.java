/*
 * Stores the licence acceptance as one boolean in the app-private "settings" preferences, read
 * when the app starts and written wherever acceptance is recorded.
 */
package flashcards.client.learnenglishinmarathi.util;

import android.content.Context;

/**
 * Keeps whether the licence agreement was accepted.
 */
public class CommonUtils {

    private static final String PREFS = "settings";
    private static final String EULA = "eula";

    public static boolean getEula(Context context) {
        // A key that was never written gives false, so a first run counts as not accepted.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(EULA, false);
    }

    public static void setEula(Context context, boolean accepted) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a getEula right after already sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(EULA, accepted).apply();
    }
}
