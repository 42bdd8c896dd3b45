/*
 * Confirms and performs deletion of one recording row. A click opens a yes/no dialog on the
 * adapter's activity. The yes button deletes the file on disk, drops the entry from the adapter's
 * list and selection, and notifies the list. The row index is fixed when the listener is built.
 */
package app.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.io.File;

import net.zalnovan.alarmrec.R;

public final class DeleteClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Activity activity = this.adapter.mActivity;

        new AlertDialog.Builder(activity)
                .setMessage(this.adapter
                        .getContext()
                        .getString(R.string.delete_file_msg))
                .setPositiveButton(this.adapter
                                .getContext()
                                .getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                // The path is read before the entry is removed from the list at
                                // the next step, so these two steps cannot be swapped.
                                new File(adapter.items.get(position).filePath).delete();
                                adapter.items.remove(position);
                                adapter.selectedItems.delete(position);
                                // The list must already be shorter when RecyclerView is told that
                                // one row at this index is gone.
                                adapter.notifyItemRangeRemoved(position, 1);
                                // Later rows shift up by one; binding them again gives their
                                // listeners their new positions.
                                adapter.notifyItemRangeChanged(position, adapter.items.size() - position);
                            }
                        })
                .setNegativeButton(this.adapter
                                .getContext()
                                .getString(R.string.no),
                        DismissClickListener.instance).show();
    }

    public DeleteClickListener(RecordAdapter recordAdapter, int position) {
        this.adapter = recordAdapter;
        this.position = position;
    }

    public final RecordAdapter adapter;
    public final int position;
}
