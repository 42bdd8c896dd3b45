/*
 * Opens the time picker for one alarm row after making it the expanded row. The previously
 * expanded row loses its selected entry, and both rows are redrawn. expandedPosition is -1 when no
 * row is expanded, and in that case only the tapped row is refreshed.
 */
package app.alarm;

import android.app.TimePickerDialog;
import android.view.View;

    public final class TimePickerClickListener implements View.OnClickListener {
        public final AlarmListAdapter adapter;
        public final int position;
        public final TimePickerDialog timePickerDialog;

        public TimePickerClickListener(AlarmListAdapter adapter, int position, TimePickerDialog timePickerDialog) {
            this.adapter = adapter;
            this.position = position;
            this.timePickerDialog = timePickerDialog;
        }

        @Override
        public final void onClick(View view) {
            // A row that is already selected keeps its entry unchanged.
            if (!adapter.selectedItems.get(position, false)) {
                adapter.selectedItems.delete(adapter.expandedPosition);
                adapter.selectedItems.put(position, true);
            }

            if (adapter.expandedPosition != -1) {
                adapter.notifyItemChanged(adapter.expandedPosition);
            }

            adapter.notifyItemChanged(position);

            adapter.expandedPosition = position;

            // Fire time picker dialog
            timePickerDialog.show();
        }
    }
