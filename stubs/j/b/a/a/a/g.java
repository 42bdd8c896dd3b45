// Stand-in for the Google Play in-app billing library (no store is reachable here): the details
// of one purchase, as kept in the purchase cache.
package j.b.a.a.a;

/** Details of one purchase: the product bought and the token the store issued for it. */
public final class g {
    /** The product id, e.g. "ar_pro". */
    public final String productId;
    /** The purchase token the store issued; consuming the purchase hands it back. */
    public final String f;

    /** Creates the details of a purchase of productId under purchaseToken. */
    public g(String productId, String purchaseToken) {
        this.productId = productId;
        this.f = purchaseToken;
    }

    @Override
    public String toString() {
        return "g{productId=" + productId + ", token=" + f + "}";
    }
}
