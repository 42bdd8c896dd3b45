/*
 * Treats the hours and minutes chosen in a time picker as an alarm length. It shows the length in
 * one of three formats, saves the total in minutes to the database record and the list item, and
 * then reschedules that alarm.
 */
package app.alarm;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.TimePicker;


import net.zalnovan.alarmrec.R;

    public final class DurationSetListener implements TimePickerDialog.OnTimeSetListener {
        public final AlarmListAdapter adapter;
        public final AlarmViewHolder holder;
        public final int position;

        public DurationSetListener(AlarmListAdapter adapter, AlarmViewHolder holder, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
            String format;
            TextView textView = holder.tvDuration;
            Context context = adapter.getContext();
            // With zero hours only minutes are shown, and with zero minutes only hours are shown.
            // A choice of 0:00 takes the minutes branch.
            if (hour == 0) {
                format = context.getString(R.string.duration_min_format);
                format = String.format(format, Integer.valueOf(minute));
            } else if (minute == 0) {
                format = context.getString(R.string.duration_hour_format);
                format = String.format(format, Integer.valueOf(hour));
            } else {
                format = context.getString(R.string.duration_format);
                format = String.format(format, Integer.valueOf(hour), Integer.valueOf(minute));
            }
            textView.setText(format);
            // Update these changes to the database
            AlarmDatabase dbHelper = adapter.getDbHelper();
            // The stored record is looked up by the item's record id, and both copies are changed
            // so the list and the database agree.
            AlarmItem dbItem = dbHelper.getById(adapter.mItems.get(position).recordId);
            // For example, 1 hour 30 minutes is stored as 90.
            dbItem.durationMinutes = (hour * 60) + minute;
            adapter.mItems.get(position).durationMinutes = (hour * 60) + minute;
            adapter.getDbHelper().update(dbItem);
            // Update alarms
            adapter.scheduleAlarm(adapter.mItems.get(position));
        }
    }
