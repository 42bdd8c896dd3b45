package app.alarm;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.zalnovan.alarmrec.R;

/**
 * Holds the views of one recording row, looked up once per holder.
 */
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

    /**
     * Each cast must match the view type in the row layout, or creating a holder throws
     * ClassCastException.
     */
    public RecordViewHolder(View mView) {
        super(mView);

        View viewParent = mView.findViewById(R.id.parent);
        parent = (ConstraintLayout) viewParent;

        View viewLabel = mView.findViewById(R.id.tv_label);
        labelView = (TextView) viewLabel;

        View viewTime = mView.findViewById(R.id.tv_time);
        timeView = (TextView) viewTime;

        View viewFileSize = mView.findViewById(R.id.tv_fileSize);
        fileSizeView = (TextView) viewFileSize;

        View viewDuration = mView.findViewById(R.id.tv_duration);
        durationView = (TextView) viewDuration;

        // The divider is kept as a plain View, so any view type works for it.
        View viewLine = mView.findViewById(R.id.line);
        divider = viewLine;

        View viewNowPlaying = mView.findViewById(R.id.now_playing);
        nowPlayingIcon = (ImageView) viewNowPlaying;

        View viewDelete = mView.findViewById(R.id.btn_delete);
        deleteButton = (ImageButton) viewDelete;

        View viewShare = mView.findViewById(R.id.btn_share);
        shareButton = (ImageButton) viewShare;
    }
}
