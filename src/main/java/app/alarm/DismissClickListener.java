/*
 * Stateless dialog button handler that just dismisses the dialog; the private constructor makes
 * the static instance the only one.
 */
package app.alarm;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private DismissClickListener() {
    }

    public static final DismissClickListener instance = new DismissClickListener();
}
