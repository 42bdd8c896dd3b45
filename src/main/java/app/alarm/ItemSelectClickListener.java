/*
 * Toggles which group row of the recordings list is expanded. A click selects a row and clears the
 * one before it, a click on the selected row clears it, and both rows are redrawn.
 */
package app.alarm;

import android.view.View;

public final class ItemSelectClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Object selected = this.owner.selectedItems.get(position, false);
        if ((Boolean) selected) {
            this.owner.selectedItems.delete(position);
        } else {
            // When nothing was selected the key is -1, and SparseArray.delete simply ignores a
            // missing key.
            this.owner.selectedItems.delete(this.owner.selectedPosition);
            this.owner.selectedItems.put(position, true);
        }
        if (this.owner.selectedPosition != -1) {
            this.owner.notifyItemChanged(this.owner.selectedPosition);
        }
        this.owner.notifyItemChanged(position);
        this.owner.selectedPosition = position;
    }

    public ItemSelectClickListener(RecordingsAdapter recordingsAdapter, int position) {
        this.owner = recordingsAdapter;
        this.position = position;
    }

    public final RecordingsAdapter owner;
    public final int position;
}
