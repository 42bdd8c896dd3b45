package app.alarm;

import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;

public final class UpdateProgressTask implements Runnable {
    public final ProgressTask holder;

    public UpdateProgressTask(ProgressTask progressTask) {
        this.holder = progressTask;
    }

    @Override
    public final void run() {
        try {
            String str;
            // The value is treated as milliseconds. For example, 3,725,000 gives 3725 seconds and
            // shows as 01:02:05. Below the hour threshold, 125,000 shows as 02:05, so minutes
            // never pass 59 there.
            String str3 = "%02d:%02d";
            // Positions of an hour or more also show hours
            if (this.holder.fragment.getPlayer().getCurrentPosition() >= 3600000) {
                TextView textView = (TextView) this.holder.fragment.findCachedViewById(ViewIds.tv_currentPosition);
                Object[] objArr = new Object[3];
                objArr[0] = Long.valueOf(((this.holder.fragment.getPlayer().getCurrentPosition() / 1000) / 3600));
                objArr[1] = Long.valueOf(((this.holder.fragment.getPlayer().getCurrentPosition() / 1000) / 60 % 60));
                objArr[2] = Long.valueOf(((this.holder.fragment.getPlayer().getCurrentPosition() / 1000) % 60));
                str = "%02d:%02d:%02d";
                str3 = String.format(str, Arrays.copyOf(objArr, objArr.length));
                textView.setText(str3);
            } else {
                TextView textView2 = (TextView) this.holder.fragment.findCachedViewById(ViewIds.tv_currentPosition);
                Object[] objArr2 = new Object[2];
                objArr2[0] = Long.valueOf(((this.holder.fragment.getPlayer().getCurrentPosition() / 1000) / 60));
                objArr2[1] = Long.valueOf(((this.holder.fragment.getPlayer().getCurrentPosition() / 1000) % 60));
                str = str3;
                str3 = String.format(str, Arrays.copyOf(objArr2, objArr2.length));
                textView2.setText(str3);
            }
            ((SeekBar) this.holder.fragment.findCachedViewById(ViewIds.seek_duration)).setProgress((int) this.holder.fragment.getPlayer().getCurrentPosition());
        } catch (Exception e2) {
            // Any failure while reading or drawing is printed and dropped, so it never propagates
            // out of run().
            e2.printStackTrace();
        }
    }
}
