/*
 * Handles the time picked for one alarm row. It shows the new time as a small am/pm prefix
 * followed by a larger 12-hour clock, and refreshes the row's duration and repeat chips. It then
 * writes the hour and minute to both the database record and the in-memory item and reschedules
 * the alarm. Afterwards the adapter list is re-sorted by hour, then minute, and redrawn. The three
 * Ref holders come from the code that created this listener, so the strings built here are stored
 * where that caller can also reach them.
 */
package app.alarm;

import android.app.TimePickerDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.TimePicker;


import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import net.zalnovan.alarmrec.R;

    public final class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {
        public final AlarmListAdapter adapter;
        public final Ref.ObjectRef amPmRef;
        public final Ref.ObjectRef builderRef;
        public final Ref.ObjectRef timeRef;
        public final AlarmViewHolder holder;
        public final int position;

        public AlarmTimeSetListener(AlarmListAdapter adapter, Ref.ObjectRef amPmRef, Ref.ObjectRef builderRef, Ref.ObjectRef timeRef, AlarmViewHolder holder, int position) {
            this.adapter = adapter;
            this.amPmRef = amPmRef;
            this.builderRef = builderRef;
            this.timeRef = timeRef;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
            // Hours 0 to 11 count as morning, so 11 gives the am string and 12 gives the pm
            // string.
            String amPmString = adapter.getContext().getString(hour < 12 ? R.string.am : R.string.pm);
            amPmRef.element = amPmString;
            builderRef.element = new SpannableStringBuilder((String) amPmRef.element);
            String format = adapter.getContext().getString(R.string.timeFormat);

            Object[] args = new Object[2];
            // Maps the 24-hour value to 1 to 12: 0 becomes 12, 13 becomes 1, and 12 stays 12.
            args[0] = (hour + 11) % 12 + 1;
            args[1] = minute;

            String hourMinutePrintString = String.format(format, args);
            // Below, the time string gets a 2.5x size span and the am/pm builder a 1.2x span, and
            // then the time is appended after a space.
            timeRef.element = new SpannableString(hourMinutePrintString);

            ((SpannableStringBuilder) builderRef.element).setSpan(new RelativeSizeSpan(1.2f), 0, ((SpannableStringBuilder) builderRef.element).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((SpannableString) timeRef.element).setSpan(new RelativeSizeSpan(2.5f), 0, ((SpannableString) timeRef.element).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ((SpannableStringBuilder) builderRef.element).append(" ");

            ((SpannableStringBuilder) builderRef.element).append((SpannableString) timeRef.element);

            holder.time.setText((SpannableStringBuilder) builderRef.element);
            holder.chipDuration.setText(holder.tvDuration.getText());
            // The new hour and minute are passed explicitly because the list item still holds the
            // old time at this point.
            holder.chipRepeat.setText(adapter.getRepeatText(adapter.mItems.get(position).repeatDays, adapter.mItems.get(position).repeat, hour, minute));

            AlarmDatabase dbHelper = adapter.getDbHelper();
            // The record is reloaded by its id so the update call carries the record's stored
            // fields together with the new time.
            AlarmItem dbItem = dbHelper.getById(adapter.mItems.get(position).recordId);
            dbItem.hour = hour;
            dbItem.minute = minute;
            adapter.mItems.get(position).hour = hour;
            adapter.mItems.get(position).minute = minute;
            adapter.getDbHelper().update(dbItem);

            // Update alarms
            adapter.scheduleAlarm(adapter.mItems.get(position));

            // Resort cause of the changed alarm time
            CollectionsKt.sortWith(adapter.mItems, ComparisonsKt.compareBy(new Function1[] {
                    TimeFieldSelector.HOUR,
                    TimeFieldSelector.MINUTE
            }));
            // A full refresh is needed because sorting can move this alarm and others to different
            // positions.
            adapter.notifyDataSetChanged();
        }
    }
