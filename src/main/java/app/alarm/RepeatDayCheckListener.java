/*
 * Toggles one weekday of an alarm's repeat set when its checkbox changes, saves the result to the
 * database and reschedules the alarm. The change is never allowed to leave no day selected. If it
 * would, the previous days are restored, the day's box is checked again and repeating is switched
 * off on the stored record.
 */
package app.alarm;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Iterator;

    public final class RepeatDayCheckListener implements CompoundButton.OnCheckedChangeListener {
        public final AlarmListAdapter adapter;
        public final int position;
        public final int dayIndex;
        public final AlarmViewHolder holder;

        public RepeatDayCheckListener(AlarmListAdapter adapter, int position, int dayIndex, AlarmViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.dayIndex = dayIndex;
            this.holder = holder;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            AlarmDatabase dbHelper = adapter.getDbHelper();
            AlarmItem dbItem = dbHelper.getById(adapter.mItems.get(position).recordId);

            // A new list is built so the change does not alter the list object the item held
            // before.
            ArrayList<Boolean> repeatDays = new ArrayList<>(adapter.mItems.get(position).repeatDays);
            // Copy kept to restore the days when none stays selected
            ArrayList<Boolean> originalDays = new ArrayList<>();
            for (Boolean day : repeatDays) {
                originalDays.add(day.booleanValue());
            }

            // dayIndex must fall within the seven entries of the list.
            repeatDays.set(dayIndex, isChecked);
            dbItem.repeatDays = repeatDays;
            adapter.mItems.get(position).repeatDays = repeatDays;

            // For example, with only one day checked, unchecking that day leaves every flag false,
            // so unselect stays true.
            boolean unselect = true;
            Iterator repeatDayItemIter = repeatDays.iterator();
            while (repeatDayItemIter.hasNext()) {
                if (((Boolean) repeatDayItemIter.next()).booleanValue()) {
                    unselect = false;
                }
            }
            if (unselect) {
                dbItem.repeatDays = originalDays;
                dbItem.repeat = false;
                adapter.mItems.get(position).repeatDays = originalDays;
                compoundButton.setChecked(true);
                holder.checkRepeat.setChecked(false);
            }

            adapter.getDbHelper().update(dbItem);

            // Update alarms
            adapter.scheduleAlarm(adapter.mItems.get(position));
        }
    }
