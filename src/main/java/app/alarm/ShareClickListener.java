/*
 * Shares one recording through the system chooser. FileProvider wraps the file in a content URI.
 * That needs a provider with this authority declared by the app and the file inside its configured
 * paths; otherwise getUriForFile throws IllegalArgumentException.
 */
package app.alarm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import net.zalnovan.alarmrec.R;

public final class ShareClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Context context = this.adapter.getContext();
        File file = new File(this.adapter.items.get(position).filePath);
        Uri fileUri = FileProvider.getUriForFile(context, "net.zalnovan.alarmrec.fileprovider", file);
        shareIntent.setType("audio/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        adapter.getContext().startActivity(Intent.createChooser(shareIntent, adapter.getContext().getString(R.string.share_msg)));
    }

    public ShareClickListener(RecordAdapter recordAdapter, int position) {
        this.adapter = recordAdapter;
        this.position = position;
    }

    public final RecordAdapter adapter;
    public final int position;
}
