// Stand-in for the Google Play in-app billing library (no store is reachable here): the store's
// billing service, reduced to the purchases it holds as owned and their consumption.
package j.b.a.a.a;

import java.util.HashSet;
import java.util.Set;

/**
 * The store side of billing for one app. It starts with no owned purchases; only
 * {@link #own(String)} records one, and {@link #a(int, String, String)} consumes it.
 */
public final class StoreService {
    /** Response code: the request succeeded. */
    public static final int RESULT_OK = 0;
    /** Response code: billing is not available. */
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    /** Response code: the item is not owned, so it cannot be consumed. */
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    private final String packageName;
    private final Set<String> ownedTokens = new HashSet<>();

    /** Creates the (empty) store service of the app packageName. */
    public StoreService(String packageName) {
        this.packageName = packageName;
    }

    /** Records an owned purchase under purchaseToken, as if the user had bought it. */
    public void own(String purchaseToken) {
        ownedTokens.add(purchaseToken);
    }

    /**
     * Consumes the purchase with purchaseToken for packageName: returns {@link #RESULT_OK} and
     * drops it when it is owned by that app, otherwise {@link #RESULT_ITEM_NOT_OWNED}.
     */
    public int a(int apiVersion, String packageName, String purchaseToken) {
        if (!this.packageName.equals(packageName) || !ownedTokens.remove(purchaseToken)) {
            return RESULT_ITEM_NOT_OWNED;
        }
        return RESULT_OK;
    }
}
