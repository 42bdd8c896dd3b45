/*
 * Adapter for the list of recording groups, one row per label. Binding a row rescans the app's
 * first external media directory and turns each file belonging to that row's label into a record
 * with duration, size, path and timestamp. The records are sorted newest first and handed to a
 * nested child list. A group shows its child list and divider only while its position is marked in
 * selectedItems. context and activity come from onCreateViewHolder, so binding relies on a holder
 * having been created first.
 */
package app.alarm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.zalnovan.alarmrec.R;

public final class RecordingsAdapter extends RecyclerView.Adapter<GroupViewHolder> {

    public Activity activity;

    public Context context;

    public List<RecordInfo> items;

    /**
     * Maps group row positions to true while selected; ItemSelectClickListener keeps at most one
     * key here.
     */
    public SparseArray<Boolean> selectedItems;
    /**
     * Last clicked group position, or -1 before any click; it stays set after that row is
     * deselected.
     */
    public int selectedPosition;

    public RecordingsAdapter(List<RecordInfo> mItems) {
        super();
        this.items = mItems;
        selectedItems = new SparseArray<Boolean>();
        selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        try {
            Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/gmsans_medium.otf");
            holder.labelView.setTypeface(typeface);
            // Pattern with a 12-hour clock and an AM/PM marker, used for the last-recording time
            // in the count line.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss");
            RecordInfo item = this.items.get(position);
            Log.d("AlarmRecTAG", item.label);
            // "@null" marks the group of recordings without a label, shown in italics.
            if (!"@null".equals(item.label)) {
                holder.labelView.setText(item.label);
                holder.labelView.setTypeface(holder.labelView.getTypeface(), Typeface.NORMAL);
            } else {
                holder.labelView.setText(this.context.getString(R.string.no_labels));
                holder.labelView.setTypeface(holder.labelView.getTypeface(), Typeface.ITALIC);
            }

            CharSequence label;
            if (!"@null".equals(item.label)) {
                label = item.label;
            } else {
                label = this.context.getString(R.string.no_labels);
            }
            holder.labelView.setText(label);

            // A count of 1 picks the singular string and any other count the plural one. With
            // count 3 the line reads 3, the plural string, the dot separator, the last-recording
            // string and the formatted lastModified time.
            holder.countView.setText(item.count == 1 ?
                    item.count
                    + this.context
                    .getString(R.string.item_single)
                    + "  ·   "
                    + this.context
                    .getString(R.string.last_rec)
                    + sdf
                    .format(new Date(item.lastModified))
                    : item.count
                    + this.context
                    .getString(R.string.item_multiple)
                    + "  ·   "
                    + this.context
                    .getString(R.string.last_rec)
                    + sdf
                    .format(new Date(item.lastModified)));

            ArrayList<RecordItem> records = new ArrayList<>();
            String absolutePath = this.context.getExternalMediaDirs()[0].getAbsolutePath();
            File[] files = new File(absolutePath).listFiles();
            SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmss");

            for (File file : files) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(file.getPath());
                } catch (RuntimeException e) {
                    // A file that is not readable media has no duration and is still listed.
                }
                // A file name is "<label>_<timestamp>.<ext>"; unlabeled recordings have no "_".
                List<String> lst = Arrays.asList(file.getName().split("_", -1));
                if (!"@null".equals(item.label)) {
                    // Only a name with at least one "_", whose part before the first "_" equals
                    // the label, belongs to this group. So for label work, work_<timestamp>.ext
                    // matches and work.ext does not.
                    if (lst.size() != 1 && lst.get(0).equals(item.label)) {
                        RecordItem item1 = new RecordItem();
                        // The duration is in milliseconds, missing when it cannot be read. It is
                        // truncated to whole seconds, so 61500 ms becomes 61.
                        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        item1.duration = duration == null ? 0 : (int) (Long.parseLong(duration) / 1000);
                        item1.setLabel(item.label);
                        item1.fileSize = file.length();
                        // The timestamp is the part after the last "_", cut at its first ".". A
                        // part that does not parse throws ParseException, which leaves the bind
                        // through the outer catch.
                        item1.timestamp = fileNameFormat.parse(
                                lst.get(lst.size() - 1).split("\\.", -1)[0])
                                .getTime();
                        item1.filePath = file.getPath();
                        records.add(item1);
                    }
                } else if (lst.size() == 1) {
                    try {
                        RecordItem item1 = new RecordItem();
                        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // A missing duration makes parseLong throw, which lands in the catch
                        // below.
                        item1.duration = (int) (Long.parseLong(duration) / 1000);
                        item1.setLabel(item.label);
                        item1.fileSize = file.length();
                        item1.timestamp = fileNameFormat.parse(
                                lst.get(lst.size() - 1).split("\\.", -1)[0])
                                .getTime();
                        item1.filePath = file.getPath();
                        records.add(item1);
                    } catch (Exception e) {
                        // Without a readable duration the recording is still listed.
                        RecordItem item2 = new RecordItem();
                        item2.duration = 0;
                        item2.setLabel(item.label);
                        item2.fileSize = file.length();
                        item2.timestamp = fileNameFormat.parse(
                                lst.get(lst.size() - 1).split("\\.", -1)[0])
                                .getTime();
                        item2.filePath = file.getPath();
                        records.add(item2);
                    }
                }
                retriever.release();
            }

            if (records.size() > 1) {
                Collections.sort(records, new TimeDescendingComparator<RecordItem>());
            }

            // A new child adapter and layout manager are built on every bind, so a recycled holder
            // never keeps another group's records.
            RecordAdapter rAdapter = new RecordAdapter(records);
            holder.childList.setAdapter(rAdapter);
            holder.childList.setLayoutManager(new LinearLayoutManager(this.context));
            // The listener captures this bind's position; its notifyItemChanged calls rebind the
            // row with a fresh listener.
            holder.parent.setOnClickListener(new ItemSelectClickListener(this, position));
            boolean selected = this.selectedItems.get(position, false);
            View divider = holder.divider;
            if (selected) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }

            // Divider and child list follow the same selection flag, so a collapsed group shows
            // neither.
            holder.childList.setVisibility(selected ? View.VISIBLE : View.GONE);
        } catch (ParseException | IOException e) {
            // onBindViewHolder cannot declare these checked exceptions, so they are rethrown
            // unchecked and unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view
                = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_record, parent, false);
        this.context = parent.getContext();
        // The cast needs the parent's context to be an Activity; any other context throws
        // ClassCastException here.
        this.activity = (Activity) this.context;
        return new GroupViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to an erased T checks nothing, so the original exception object is
        // thrown. The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
