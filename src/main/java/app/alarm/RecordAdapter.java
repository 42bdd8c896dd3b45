/*
 * Binds a list of recordings to rows that show label, length, date, file size and share and delete
 * buttons. selectedItems maps a row position to true for the selected row. That row gets a larger
 * label, a now-playing icon and visible share and delete buttons. Each bind attaches new share,
 * delete and play listeners that carry the row position. The context is captured when a row view
 * is created.
 */
package app.alarm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.zalnovan.alarmrec.R;

public final class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {
    public Context mContext;
    public Activity mActivity;
    public List<RecordItem> items;
    public SparseArray<Boolean> selectedItems;
    public int selectedPosition;

    public RecordAdapter(List<RecordItem> mItems) {
        this.items = mItems;
        selectedItems = new SparseArray<>();
        selectedPosition = -1;
    }

    /**
     * Returns null until onCreateViewHolder has run once, since that is where mContext is set.
     */
    public Context getContext() {
        return mContext;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_record_file, parent, false);
        Context context = parent.getContext();
        mContext = context;
        // The cast requires the RecyclerView's context to be an Activity, or it throws
        // ClassCastException.
        mActivity = (Activity) context;
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss");
        DecimalFormat mDFormat = new DecimalFormat("#.##");

        RecordItem item = items.get(position);

        // The font is set again on every bind so that a recycled row that was made italic starts
        // again from the medium face.
        holder.labelView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/gmsans_medium.otf"));

        // The literal "@null" label marks an unlabeled recording, which shows the no-labels text
        // in italics.
        if (!"@null".equals(item.label)) {
            holder.labelView.setText(item.label);
        }
        else {
            holder.labelView.setText(getContext().getString(R.string.no_labels));
            holder.labelView.setTypeface(holder.labelView.getTypeface(), Typeface.ITALIC);
        }

        int durationSeconds = item.duration;
        // Seconds are shown with hours from one hour up: 3725 shows 01:02:05, while 125 shows
        // 02:05.
        if(durationSeconds >= 3600) {
            holder.durationView.setText(String.format("%02d:%02d:%02d", durationSeconds / 3600, durationSeconds % 3600 / 60, durationSeconds % 60));
        }
        else {
            holder.durationView.setText(String.format("%02d:%02d", durationSeconds / 60, durationSeconds % 60));
        }

        // The timestamp is read as milliseconds since the epoch and shown with a 12-hour clock and
        // an am/pm marker.
        holder.timeView.setText(mFormat.format(new Date(item.timestamp)));

        // Bytes divided twice by 1024 give megabytes with at most two decimals, so 1572864 bytes
        // shows 1.5MB.
        holder.fileSizeView.setText(mDFormat.format((double) item.fileSize / 1024d / 1024d) + "MB");

        // The last row hides its divider. The else branch is needed because holders are reused.
        if (position == items.size() - 1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        holder.parent.setOnClickListener(new PlayClickListener(this, item, position));

        // Positions that are absent from the map count as not selected.
        boolean selected = selectedItems.get(position, false);
        if (selected) {
            holder.labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            holder.nowPlayingIcon.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        else {
            holder.labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.nowPlayingIcon.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        holder.shareButton.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
