// Stand-in for the Google Play in-app billing library (no store is reachable here): the local
// cache of owned purchases, kept in a SharedPreferences file of its own.
package j.b.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Owned purchases, productId -> details, stored in the "billing_stand_in" preferences file as
 * productId -> purchase token. Nothing in the stand-in writes a purchase here by itself: an entry
 * appears only when a caller puts it in {@link #b} and saves with {@link #c()}.
 */
public final class PurchaseCache {
    /** Name of the preferences file the cache is saved in. */
    public static final String PREFERENCES_NAME = "billing_stand_in";

    /** The cached purchases, productId -> details, as of the last {@link #g()} or change. */
    public final Map<String, g> b = new HashMap<>();

    private final SharedPreferences preferences;

    /** Opens the cache of the given app; call {@link #g()} to load it. */
    public PurchaseCache(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** Reloads {@link #b} from the preferences file, dropping unsaved changes. */
    public void g() {
        b.clear();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                b.put(entry.getKey(), new g(entry.getKey(), (String) entry.getValue()));
            }
        }
    }

    /** Saves {@link #b} to the preferences file, replacing what was there. */
    public void c() {
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Map.Entry<String, g> entry : b.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue().f);
        }
        editor.apply();
    }
}
