/*
 * Bridges the playlist's Timer thread to the UI thread: each run posts an UpdateProgressTask, and
 * skips the tick when the fragment has no activity.
 */
package app.alarm;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Runs every second while a recording plays: hands the position update to the UI thread.
 */
public final class ProgressTask extends TimerTask {
    public final PlaylistFragment fragment;

    public ProgressTask(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new UpdateProgressTask(this));
        }
    }
}
