/*
 * Starts playback of one recording and marks its row as selected. The path goes out as an
 * in-process local broadcast with action play_file, so only receivers registered with
 * LocalBroadcastManager get it. Unlike group rows, a click on the already selected row keeps it
 * selected.
 */
package app.alarm;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class PlayClickListener implements View.OnClickListener {

    public PlayClickListener(RecordAdapter recordAdapter, RecordItem recordItem, int position) {
        this.adapter = recordAdapter;
        this.item = recordItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent rIntent = new Intent("play_file");
        rIntent.putExtra("path", this.item.filePath);
        LocalBroadcastManager.getInstance(adapter.getContext()).sendBroadcast(rIntent);

        if (!adapter.selectedItems.get(position, false)) {
            adapter.selectedItems.delete(adapter.selectedPosition);
            adapter.selectedItems.put(position, true);
        }

        // Redrawing both the old and the new row moves the highlight from one to the other.
        if (adapter.selectedPosition != -1) {
            adapter.notifyItemChanged(adapter.selectedPosition);
        }

        adapter.notifyItemChanged(position);
        adapter.selectedPosition = position;
    }

    public final RecordAdapter adapter;
    public final RecordItem item;
    public final int position;
}
