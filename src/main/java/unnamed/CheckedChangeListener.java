/*
 * Reacts to one alarm row's repeat or enabled switch by writing the new state to the stored alarm
 * and to the adapter's list item, then rescheduling the alarm through the adapter. The stored
 * alarm is looked up by the list item's recordId, so an item must still exist at position when the
 * switch changes. The enabled case also recolors the row's time text, and the repeat case shows or
 * hides the row's details.
 */
package unnamed;

import app.alarm.AlarmItem;
import app.alarm.AlarmListAdapter;
import app.alarm.AlarmViewHolder;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.zalnovan.alarmrec.R;

/**
 * position indexes the adapter's mItems and is fixed at construction. Any other kind throws
 * NullPointerException.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmListAdapter adapter;
    public final AlarmViewHolder holder;
    // 0: repeat switch, 1: enabled switch
    public final int kind;
    public final int position;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // The stored row is read again and written back with update; setting only the list
                // item would leave the database as it was.
                AlarmItem alarmItem = this.adapter.getDbHelper().getById(this.adapter.mItems.get(this.position).recordId);
                alarmItem.enabled = isChecked;
                this.adapter.mItems.get(this.position).enabled = isChecked;
                this.adapter.getDbHelper().update(alarmItem);
                TextView textView;
                Context context;
                int color;
                // A checked switch shows the time in black, and an unchecked one greys it out.
                if (isChecked) {
                    textView = this.holder.time;
                    context = this.adapter.getContext();
                    color = R.color.black;
                } else {
                    textView = this.holder.time;
                    context = this.adapter.getContext();
                    color = R.color.grey;
                }
                textView.setTextColor(ContextCompat.getColor(context, color));
                // Scheduling takes the list item, which already carries the new enabled value set
                // above.
                this.adapter.scheduleAlarm(this.adapter.mItems.get(this.position));
                return;
            }
            throw null;
        }
        // Repeat follows the same order: stored row, list item, database update and reschedule.
        // Then the detail section follows the switch state.
        AlarmItem alarmItem = this.adapter.getDbHelper().getById(this.adapter.mItems.get(this.position).recordId);
        alarmItem.repeat = isChecked;
        this.adapter.mItems.get(this.position).repeat = isChecked;
        this.adapter.getDbHelper().update(alarmItem);
        // The list item passed here already holds the new repeat value.
        this.adapter.scheduleAlarm(this.adapter.mItems.get(this.position));
        this.adapter.setDetailVisibility(this.holder, isChecked);
    }

    public CheckedChangeListener(int kind, int position, AlarmListAdapter adapter, AlarmViewHolder holder) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }
}
