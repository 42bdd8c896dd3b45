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
 * p indexes the adapter's mItems and h is cast to AlarmViewHolder. Both are fixed at construction,
 * and any other kind throws NullPointerException.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object adapter;
    public final Object h;
    // 0: repeat switch, 1: enabled switch
    public final int kind;
    public final int p;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // The stored row and the in-memory item both get the new flag before rescheduling,
                // so the database and the list agree.
                AlarmItem alarmItem = ((AlarmListAdapter) this.adapter).getDbHelper().getById(((AlarmListAdapter) this.adapter).mItems.get(this.p).recordId);
                alarmItem.enabled = z;
                ((AlarmListAdapter) this.adapter).mItems.get(this.p).enabled = z;
                ((AlarmListAdapter) this.adapter).getDbHelper().update(alarmItem);
                AlarmViewHolder alarmViewHolder = (AlarmViewHolder) this.h;
                TextView textView;
                Context context;
                int color;
                // Enabled alarms show their time in black and disabled ones in grey.
                if (z) {
                    textView = alarmViewHolder.time;
                    context = ((AlarmListAdapter) this.adapter).getContext();
                    color = R.color.black;
                } else {
                    textView = alarmViewHolder.time;
                    context = ((AlarmListAdapter) this.adapter).getContext();
                    color = R.color.grey;
                }
                textView.setTextColor(ContextCompat.getColor(context, color));
                ((AlarmListAdapter) this.adapter).scheduleAlarm(((AlarmListAdapter) this.adapter).mItems.get(this.p));
                return;
            }
            throw null;
        }
        // Vibrate follows the same order: stored row, list item, database update and reschedule.
        // Then the detail section follows the switch state.
        AlarmItem alarmItem2 = ((AlarmListAdapter) this.adapter).getDbHelper().getById(((AlarmListAdapter) this.adapter).mItems.get(this.p).recordId);
        alarmItem2.repeat = z;
        ((AlarmListAdapter) this.adapter).mItems.get(this.p).repeat = z;
        ((AlarmListAdapter) this.adapter).getDbHelper().update(alarmItem2);
        ((AlarmListAdapter) this.adapter).scheduleAlarm(((AlarmListAdapter) this.adapter).mItems.get(this.p));
        ((AlarmListAdapter) this.adapter).setDetailVisibility((AlarmViewHolder) this.h, z);
    }

    public CheckedChangeListener(int i, int i2, Object obj, Object obj2) {
        this.kind = i;
        this.p = i2;
        this.adapter = obj;
        this.h = obj2;
    }
}
