/*
 * Caches the views of one recording row, so binding needs no layout search. These include the
 * now-playing icon and the share and delete buttons, which RecordAdapter shows only for the
 * selected row.
 */
package app.alarm;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.zalnovan.alarmrec.R;

public final class RecordViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout parent;
    public final TextView labelView;
    public final TextView timeView;
    public final TextView durationView;
    public final TextView fileSizeView;
    public final ImageView nowPlayingIcon;
    public final ImageButton shareButton;
    public final ImageButton deleteButton;
    public final View divider;

    public RecordViewHolder(View mView) {
        super(mView);

        // The casts assume the layout's view types for these ids. A different type throws
        // ClassCastException at construction.
        parent = (ConstraintLayout) mView.findViewById(R.id.parent);
        labelView = (TextView) mView.findViewById(R.id.tv_label);
        timeView = (TextView) mView.findViewById(R.id.tv_time);
        fileSizeView = (TextView) mView.findViewById(R.id.tv_fileSize);
        durationView = (TextView) mView.findViewById(R.id.tv_duration);
        divider = mView.findViewById(R.id.line);
        nowPlayingIcon = (ImageView) mView.findViewById(R.id.now_playing);
        deleteButton = (ImageButton) mView.findViewById(R.id.btn_delete);
        shareButton = (ImageButton) mView.findViewById(R.id.btn_share);
    }
}
