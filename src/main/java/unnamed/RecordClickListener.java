/*
 * Handles clicks on one row of AlarmListAdapter: kind 0 expands or collapses the row at position,
 * and kind 1 deletes that row's alarm. Expansion state is shared with the adapter through its
 * selectedItems map and expandedPosition. Deletion cancels the RecordService pending intent,
 * removes the database row and the list item, then refreshes the whole list. The adapter's
 * mContext, am and dbHelper must be set before a delete, or Kotlin's uninitialized-property
 * exception is thrown, and any other kind throws NullPointerException.
 */
package unnamed;

import app.alarm.AlarmDatabase;
import app.alarm.AlarmItem;
import app.alarm.AlarmListAdapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import net.zalnovan.alarmrec.RecordService;

public final class RecordClickListener implements View.OnClickListener {
    public final AlarmListAdapter adapter;
    // 0: toggles the expanded item, 1: deletes the alarm
    public final int kind;
    public final int position;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                AlarmItem alarmItem = adapter.mItems.get(this.position);
                if (alarmItem != null) {
                    Context context = adapter.mContext;
                    if (context != null) {
                        Intent intent = new Intent(context, RecordService.class);
                        intent.putExtra("id", alarmItem.recordId);
                        Context context2 = adapter.mContext;
                        if (context2 != null) {
                            // PendingIntent matching ignores extras and uses the target and the
                            // request code, here recordId, so this refers to a pending
                            // RecordService intent with that request code, which cancel removes
                            // from AlarmManager.
                            PendingIntent service = PendingIntent.getService(context2, alarmItem.recordId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            AlarmManager alarmManager = adapter.am;
                            if (alarmManager != null) {
                                alarmManager.cancel(service);
                                AlarmDatabase dbHelper = adapter.dbHelper;
                                if (dbHelper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                                    throw null;
                                }
                                int recordId = adapter.mItems.get(position).recordId;
                                // The row whose _ID equals the item's recordId is deleted; for
                                // example, recordId 7 gives the clause WHERE _ID = 7.
                                dbHelper.getWritableDatabase().execSQL(" DELETE FROM " + dbHelper.tableName + " WHERE _ID = " + recordId);
                                // Removing the item moves every later item down by one index, and
                                // notifyDataSetChanged below rebinds all rows so that each row
                                // shows its new item.
                                adapter.mItems.remove(position);
                                // The removed row was the expanded one; the row moving into its
                                // place starts collapsed.
                                adapter.selectedItems.delete(position);
                                // -1 means no row is expanded, and kind 0 checks for this value
                                // before it redraws the old row.
                                adapter.expandedPosition = -1;
                                adapter.notifyDataSetChanged();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("am");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                } else {
                    Intrinsics.checkNotNullParameter(alarmItem, "item");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            // Missing keys default to false, so a row that was never clicked counts as collapsed.
            Object obj = this.adapter.selectedItems.get(this.position, false);
            Intrinsics.checkNotNullExpressionValue(obj, "selectedItems.get(position, false)");
            if (((Boolean) obj).booleanValue()) {
                this.adapter.selectedItems.delete(this.position);
            } else {
                // Clears the previously expanded row so that only the clicked row is marked;
                // deleting -1 or a key that is absent changes nothing.
                adapter.selectedItems.delete(adapter.expandedPosition);
                this.adapter.selectedItems.put(this.position, true);
            }
            int expandedPosition = adapter.expandedPosition;
            if (expandedPosition != -1) {
                // Redraws the old expanded row so that it collapses; when the clicked row was
                // already expanded, this repeats the notify below for the same position.
                adapter.notifyItemChanged(expandedPosition);
            }
            this.adapter.notifyItemChanged(this.position);
            // This is set even when the row collapses: clicking row 3 twice first puts 3 to true
            // with expandedPosition 3, then deletes key 3 and leaves expandedPosition at 3.
            this.adapter.expandedPosition = this.position;
        }
    }

    public RecordClickListener(int kind, int position, AlarmListAdapter adapter) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
    }
}
