/*
 * Lists the recordings in the app's first external media directory, grouped by filename prefix,
 * and plays one of them with a MediaPlayer. onViewCreated creates the player, fills the list, and
 * wires the sort dialog, play button and seek bar. It then registers a local receiver whose
 * "play_file" intents hand a path to play. While a file plays, a Timer runs ProgressTask every
 * second; pausing, completion, a new file and teardown all cancel it.
 */
package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.Timer
import net.zalnovan.alarmrec.R
import unnamed.SortComparator
import unnamed.ValueComparator

/**
 * The recordings screen: one group per label, each expanding to its files, and a player for the
 * file tapped last.
 */
class PlaylistFragment : Fragment() {
    /**
     * Created in onViewCreated and released in onDestroyView; getPlayer before onViewCreated
     * throws because the lateinit is unset.
     */
    private lateinit var player: MediaPlayer
    private var timer: Timer? = null
    /**
     * Becomes true once play has prepared a file; until then the play button and the seek bar do
     * nothing.
     */
    private var loaded = false
    private var viewCache: HashMap<Int, View?>? = null

    /** Last recording newest or oldest first, label A to Z or Z to A */
    private val sortOrders = listOf<Comparator<RecordInfo>>(ValueComparator(1), SortComparator(0), ValueComparator(0), SortComparator(2))
    /**
     * Index into sortOrders, set from the dialog's item index, so the sort_orders array must list
     * its choices in the same order.
     */
    private var sortOrder = 0

    private val playReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Both the intent and its "path" extra are required; either being null throws
            // NullPointerException here.
            play(intent!!.getStringExtra("path")!!)
        }
    }

    fun getPlayer(): MediaPlayer {
        return player
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_playlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        player = MediaPlayer()
        player.setOnCompletionListener {
            timer?.cancel()
            (findCachedViewById(R.id.btn_play) as ImageButton).setImageResource(R.drawable.ic_play)
        }
        (findCachedViewById(R.id.recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        showRecordings()

        findCachedViewById(R.id.btn_sort)!!.setOnClickListener {
            AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AlertDialogTheme))
                .setTitle(R.string.sort)
                .setItems(R.array.sort_orders) { dialog, which ->
                    sortOrder = which
                    showRecordings()
                    dialog.dismiss()
                }
                .show()
        }
        findCachedViewById(R.id.btn_play)!!.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
                timer?.cancel()
                (it as ImageButton).setImageResource(R.drawable.ic_play)
            } else if (loaded) {
                player.start()
                startTimer()
                (it as ImageButton).setImageResource(R.drawable.ic_pause)
            }
        }
        (findCachedViewById(R.id.seek_duration) as SeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser filters out the progress changes the ticking makes, so only a drag
                // seeks; progress is in milliseconds because max is set to the duration.
                if (fromUser && loaded) {
                    player.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(playReceiver, IntentFilter("play_file"))
    }

    /** Groups the files of the first external media dir by the label before their first "_" */
    private fun showRecordings() {
        val groups = LinkedHashMap<String, RecordInfo>()
        // listFiles returns null when the directory is missing or unreadable, which here yields an
        // empty list.
        for (file in requireContext().externalMediaDirs[0].listFiles() ?: arrayOf<File>()) {
            val parts = file.name.split("_")
            // Only the text before the first underscore is the label: "a_b_c.m4a" goes under "a",
            // and a name with no underscore goes under "@null".
            val label = if (parts.size == 1) "@null" else parts[0]
            // A group is created the first time its label appears; each file then raises its count
            // and keeps the newest modification time.
            val info = groups.getOrPut(label) { RecordInfo().apply { this.label = label } }
            info.count++
            info.lastModified = maxOf(info.lastModified, file.lastModified())
        }
        val items = groups.values.sortedWith(sortOrders[sortOrder]).toMutableList()

        (findCachedViewById(R.id.recyclerView) as RecyclerView).adapter = RecordingsAdapter(items)
        findCachedViewById(R.id.no_records)!!.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun play(path: String) {
        timer?.cancel()
        // reset returns the player to the idle state that setDataSource requires, even if a file
        // was playing.
        player.reset()
        player.setDataSource(path)
        // prepare is synchronous and throws if the file cannot be read, before loaded is set.
        player.prepare()
        player.start()
        loaded = true
        (findCachedViewById(R.id.tv_fileName) as TextView).text = File(path).name
        (findCachedViewById(R.id.tv_durations) as TextView).text = formatTime(player.duration)
        (findCachedViewById(R.id.seek_duration) as SeekBar).max = player.duration
        (findCachedViewById(R.id.btn_play) as ImageButton).setImageResource(R.drawable.ic_pause)
        startTimer()
    }

    private fun startTimer() {
        timer?.cancel()
        // A cancelled Timer cannot be reused, so a new one is made each time; the task runs at
        // once and then every 1000 ms.
        timer = Timer().apply { schedule(ProgressTask(this@PlaylistFragment), 0, 1000) }
    }

    /** The same format as UpdateProgressTask: hh:mm:ss from an hour, else mm:ss */
    private fun formatTime(millis: Int): String {
        // Examples: 65000 ms gives 01:05, and 3725000 ms gives 01:02:05.
        val seconds = millis / 1000
        return if (seconds >= 3600) {
            String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        } else {
            String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
    }

    /** Caches views by id, so findViewById runs once per id while the view exists */
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A null entry triggers another lookup, so a miss is not remembered.
        if (view == null) {
            view = getView()?.findViewById(id)
            cache[id] = view
        }
        return view
    }

    override fun onDestroyView() {
        // The receiver is removed first, so no broadcast can call play on the released player.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(playReceiver)
        timer?.cancel()
        player.release()
        // Dropping the cache makes lookups for the next view start fresh instead of returning the
        // old view's children.
        viewCache = null
        super.onDestroyView()
    }

    /** fragment interaction listener */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement FragmentInteractionListener, or attaching throws.
        if (context !is FragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    interface FragmentInteractionListener
}
