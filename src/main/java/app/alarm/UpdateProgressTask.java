/*
 * Refreshes a playback display each time it runs. It reads the player position, in milliseconds,
 * from the fragment held by the given ProgressTask. It writes that position as elapsed time into
 * the current-position text and moves the seek bar to the same value. Since it touches views, it
 * has to run on the UI thread.
 */
package app.alarm;

import android.widget.SeekBar;
import android.widget.TextView;


public final class UpdateProgressTask implements Runnable {
    public final ProgressTask task;

    public UpdateProgressTask(ProgressTask progressTask) {
        this.task = progressTask;
    }

    @Override
    public final void run() {
        try {
            String str;
            String str3 = "%02d:%02d";
            // Positions of an hour or more also show hours
            if (this.task.fragment.getPlayer().getCurrentPosition() >= 3600000) {
                TextView textView = (TextView) this.task.fragment.findCachedViewById(ViewIds.tv_currentPosition);
                Object[] args = new Object[3];
                args[0] = Long.valueOf(((this.task.fragment.getPlayer().getCurrentPosition() / 1000) / 3600));
                args[1] = Long.valueOf(((this.task.fragment.getPlayer().getCurrentPosition() / 1000) / 60 % 60));
                args[2] = Long.valueOf(((this.task.fragment.getPlayer().getCurrentPosition() / 1000) % 60));
                str = "%02d:%02d:%02d";
                str3 = String.format(str, args);
                textView.setText(str3);
            } else {
                TextView textView = (TextView) this.task.fragment.findCachedViewById(ViewIds.tv_currentPosition);
                Object[] args = new Object[2];
                // Minutes are not wrapped at 60 because this branch is below one hour: 754000 ms
                // gives 754 / 60 = 12 and 754 % 60 = 34, shown as 12:34.
                args[0] = Long.valueOf(((this.task.fragment.getPlayer().getCurrentPosition() / 1000) / 60));
                args[1] = Long.valueOf(((this.task.fragment.getPlayer().getCurrentPosition() / 1000) % 60));
                str = str3;
                str3 = String.format(str, args);
                textView.setText(str3);
            }
            ((SeekBar) this.task.fragment.findCachedViewById(ViewIds.seek_duration)).setProgress(this.task.fragment.getPlayer().getCurrentPosition());
        } catch (Exception e) {
            // Any failure, such as a player that refuses getCurrentPosition in its current state,
            // is printed and the rest of this update is skipped.
            e.printStackTrace();
        }
    }
}
