// Stand-in for the Google Play in-app billing library (no store is reachable here): the billing
// processor. It answers unpaid unless a caller put a purchase in its cache, and refuses purchases.
package j.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Billing processor of one app. {@link #c()} "connects" to a store that is not there and reports
 * itself initialised; purchases are refused through the handler's error callback; whether a
 * product is purchased is read from the purchase cache {@link #d}.
 */
public class c {
    /** Receives the processor's callbacks. */
    public interface c_2 {
        /** Billing is initialised. */
        void e();

        /** productId was purchased, with these details. */
        void a(String productId, g details);

        /** A billing request failed with errorCode, and error when there is one. */
        void a(int errorCode, Throwable error);

        /** The purchase history was restored. */
        void d();
    }

    /** The store service, which holds owned purchases until they are consumed. */
    public final StoreService b;
    /** The app's package name. */
    public final String c_3;
    /** The local cache of owned purchases. */
    public final PurchaseCache d;

    private final c_2 handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialised;
    private boolean connecting;

    /**
     * Creates the processor of context's app; call {@link #c()} to initialise it. licenseKey would
     * verify store signatures; with no store there is nothing to verify, so it is not kept.
     */
    public c(Context context, String licenseKey, c_2 handler) {
        this.handler = handler;
        this.c_3 = context.getPackageName();
        this.b = new StoreService(c_3);
        this.d = new PurchaseCache(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }

    /**
     * Initialises: there is no store to bind to, so the "connection" completes on the main looper,
     * where the processor becomes initialised and tells the handler {@code e()}. Calls after the
     * first do nothing.
     */
    public void c() {
        if (initialised || connecting) {
            return;
        }
        connecting = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                connecting = false;
                initialised = true;
                handler.e();
            }
        });
    }

    /** Whether {@link #c()} has completed. */
    public boolean d() {
        return initialised;
    }

    /**
     * Starts a purchase of productId. No store is reachable, so it is refused: the handler gets
     * the billing-unavailable error and false is returned. Nothing is recorded.
     */
    public boolean a(Activity activity, String productId) {
        a(StoreService.RESULT_BILLING_UNAVAILABLE, null);
        return false;
    }

    /** Whether productId is purchased, after reloading the cache. */
    public boolean a(String productId) {
        d.g();
        return d.b.containsKey(productId);
    }

    /** The details of productId in cache after reloading it, or null when it holds none. */
    public g a(String productId, PurchaseCache cache) {
        cache.g();
        return cache.b.get(productId);
    }

    /** Reports an error to the handler. */
    public void a(int errorCode, Throwable error) {
        handler.a(errorCode, error);
    }
}
