/*
 * Serves two kinds of click: kind 0 flips the repeat check box of an AlarmViewHolder, and kind 1
 * shows a TimePickerDialog. onClick casts target without checking, so target must match kind, and
 * any other kind throws NullPointerException.
 */
package unnamed;

import app.alarm.AlarmViewHolder;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.CheckBox;

public final class CheckOrDialogClickListener implements View.OnClickListener {
    // 0: toggles the holder's check box, 1: shows the time picker dialog
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((TimePickerDialog) this.target).show();
            } else {
                throw null;
            }
        } else {
            AlarmViewHolder alarmViewHolder = (AlarmViewHolder) this.target;
            CheckBox checkBox = alarmViewHolder.checkRepeat;
            // Flipping through setChecked also fires the check box's change listener, if one is
            // set.
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    public CheckOrDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
