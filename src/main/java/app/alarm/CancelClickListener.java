/*
 * Stateless dialog button handler that cancels the dialog it belongs to, with one shared INSTANCE
 * for reuse.
 */
package app.alarm;

import android.content.DialogInterface;

    public final class CancelClickListener implements DialogInterface.OnClickListener {
        public static final CancelClickListener INSTANCE = new CancelClickListener();

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.cancel();
        }
    }
