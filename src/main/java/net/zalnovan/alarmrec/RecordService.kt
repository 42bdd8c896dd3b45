/*
 * Records microphone audio into an app media file when an alarm fires, or when started with a
 * label and duration, and keeps a repeating alarm's next run scheduled. onStartCommand loads or
 * builds an AlarmItem, then either reschedules it through AlarmManager or stores it disabled. If
 * no recording is running yet, it prepares a MediaRecorder, goes foreground with a notification
 * whose buttons send stop, cancel, pause and resume broadcasts, and registers four receivers for
 * them. Two Timers refresh the elapsed-time subtext and poll the recorder, and an optional Handler
 * post ends the recording after the item's duration in minutes. The stop, cancel and timeout paths
 * each stop the recorder, cancel the timers, release it, post a final notice, unregister all four
 * receivers and stop the service.
 */
package net.zalnovan.alarmrec

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.alarm.AlarmDatabase
import app.alarm.AlarmItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class RecordService: Service() {

    /**
     * Id of the ongoing recording notification; the per-second updates, pause and resume re-post
     * under it so they replace it in place.
     */
    private val notificationId: Int = 19520
    /**
     * Separate id for the saved or cancelled notice, so it survives the cancel of the ongoing
     * notification, and each later notice replaces the previous one.
     */
    private val completedNotificationId = 20029
    private lateinit var dbHelper: AlarmDatabase
    /**
     * Full path of the file being written; the cancel receiver deletes this path.
     */
    private var outputPath: String = ""
    private var fileName: String = ""
    /**
     * -1 selects the manual path, where label and duration come from intent extras instead of the
     * database.
     */
    private var alarmId: Int = -1
    private var label: String = ""
    /**
     * Recording length in minutes; -1 means no automatic stop is scheduled.
     */
    private var duration: Int = 0
    /**
     * Set once per service instance; its initialization is what marks a recording as already
     * running in onStartCommand.
     */
    private lateinit var recorder: MediaRecorder
    private lateinit var stopReceiver: BroadcastReceiver
    private lateinit var cancelReceiver: BroadcastReceiver
    private lateinit var pauseReceiver: BroadcastReceiver
    private lateinit var resumeReceiver: BroadcastReceiver

    companion object {
        /**
         * Seconds shown in the notification, kept in the companion so it is one value for the
         * whole process; it is reset to 0 at each new recording and advanced only by the running
         * 1-second timer, so it does not grow while paused.
         */
        var elapsedSeconds = 0
    }

    override fun onBind(intent: Intent): IBinder? {
        // Used only in case of bound services.
        return null
    }

    /**
     * Reading a lateinit property before assignment throws, so the timers and receivers only call
     * this after the recorder has been created.
     */
    fun getRecorder(): MediaRecorder {
        return recorder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null){
            // A null intent has no id to read, so nothing is scheduled or recorded; the return
            // value asks the system to redeliver the last intent if the service is killed later.
            return START_REDELIVER_INTENT
        }

        alarmId = intent.getIntExtra("id", 0)
        dbHelper = AlarmDatabase(applicationContext, "AlarmRec_Alarm.db", null, 2) // Alarm DB 관리 객체
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmItem: AlarmItem
        // An alarm id loads the stored item; any other start builds a one-off item that never
        // repeats, and a missing "duration" extra becomes -1.
        if(alarmId != -1){
            alarmItem = dbHelper.getById(alarmId)
        }
        else{
            alarmItem = AlarmItem()
            alarmItem.label = if(intent.getStringExtra("label") != null) intent.getStringExtra("label")!! else ""
            alarmItem.durationMinutes = intent.getIntExtra("duration", -1)
            alarmItem.repeat = false
            alarmItem.recordId = -1
        }
        label = alarmItem.label
        duration = alarmItem.durationMinutes
        val now = Calendar.getInstance()
        // For alarms the file time is today at the alarm's hour and minute with zeroed seconds;
        // for manual starts it stays the current time.
        val recordTime = Calendar.getInstance()

        if(alarmId != -1){
            recordTime.set(Calendar.HOUR_OF_DAY, alarmItem.hour)
            recordTime.set(Calendar.MINUTE, alarmItem.minute)
            recordTime.set(Calendar.SECOND, 0)
            recordTime.set(Calendar.MILLISECOND, 0)
        }

        // The rescheduled intent targets this same service and puts the item's recordId under
        // "id", which the next start reads as its alarm id.
        val alarmItemAlarmIntent = Intent(this, RecordService::class.java)
        alarmItemAlarmIntent.putExtra("id", alarmItem.recordId)
        // The request code is the alarm id and FLAG_UPDATE_CURRENT reuses a matching
        // PendingIntent, so rescheduling the same alarm replaces its earlier setExact rather than
        // adding another.
        val pendingIntent = PendingIntent.getService(this, alarmId, alarmItemAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Schedules the next occurrence of this alarm on its next selected weekday
        fun sendAlarm(){
            val now2 = Calendar.getInstance()
            val nowHour = now2.get(Calendar.HOUR_OF_DAY)
            val nowMinute = now2.get(Calendar.MINUTE)
            // Calendar counts Sunday as 1, so this gives Sunday 0 through Saturday 6, matching the
            // indexes of repeatDays.
            val dayOfWeek = now2.get(Calendar.DAY_OF_WEEK) - 1
            // This is the same Calendar object as now2, not a copy; it is only read from before
            // being changed.
            val nextAlarm = now2
            nextAlarm[Calendar.HOUR_OF_DAY] = alarmItem.hour
            nextAlarm[Calendar.MINUTE] = alarmItem.minute
            nextAlarm[Calendar.SECOND] = 0
            nextAlarm[Calendar.MILLISECOND] = 0
            var nextAlarmDay = 0
            // Walking i from 7 down to 1, the last match wins, so this finds the nearest selected
            // day after today, with today itself standing for one week ahead. With today Wednesday
            // (3) and Monday (1) and Friday (5) selected, the hits are Monday at i=5 and Friday at
            // i=2, so nextAlarmDay is 5.
            for (i in 7 downTo 1) {
                val tempDay = (dayOfWeek + i) % 7
                if (alarmItem.repeatDays[tempDay]) {
                    nextAlarmDay = tempDay
                }
            }
            var diff = 0
            // Today is kept only if its alarm time is still ahead; when the service runs at the
            // alarm minute itself, the last branch applies and the next day is used.
            if (alarmItem.repeatDays[dayOfWeek]) {
                if (nowHour < alarmItem.hour) {
                    diff = 0
                } else if (nowHour > alarmItem.hour) {
                    // Gives 1 to 7 days ahead; for the Wednesday example, (5 - 3 + 6) % 7 + 1 = 2,
                    // so the alarm moves to Friday. When today is the only selected day the result
                    // is 7.
                    diff = (nextAlarmDay - dayOfWeek + 6) % 7 + 1
                } else if (nowMinute < alarmItem.minute) {
                    diff = 0
                } else {
                    diff = (nextAlarmDay - dayOfWeek + 6) % 7 + 1
                }
            } else {
                diff = (nextAlarmDay - dayOfWeek + 6) % 7 + 1
            }
            Log.d("AlarmRecTAG", "nextAlarm : $nextAlarmDay, dayOfWeek : $dayOfWeek, gap: $diff")
            // Adding days through DAY_OF_YEAR rolls over month and year ends; hour and minute were
            // already set above.
            nextAlarm.add(Calendar.DAY_OF_YEAR, diff)
            // setExact with RTC_WAKEUP fires at the wall-clock time and wakes the device.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextAlarm.timeInMillis, pendingIntent)
        }

        // Only items with the repeat flag set are rescheduled. Otherwise the alarm is stored as
        // disabled after this run.
        if(alarmItem.repeat){
            sendAlarm()
        }
        else{
            alarmItem.enabled = false
            dbHelper.update(alarmItem)
        }

        // An alarm that fires while this service records only gets its next day above. The
        // running recording keeps its recorder, its file name and its receivers.
        if (::recorder.isInitialized) {
            return super.onStartCommand(intent, flags, startId)
        }
        // The name is the label, an underscore and 14 digits of date and time; an alarm at 07:30
        // ends in "073000", and an empty label leaves only the digits.
        fileName = if(label != ""){"${label}_${sdf.format(recordTime.timeInMillis)}"}else{"${sdf.format(recordTime.timeInMillis)}"}

        // Channels exist from Android 8.0 onward; creating one again with the same id does not add
        // a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val defaultChannelName = getString(R.string.channel_default)
            val defaultChannel = NotificationChannel(
                    "AlarmRecChannel",
                    defaultChannelName,
                    NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(defaultChannel)
        }

        val stopPending: PendingIntent
        val cancelPending: PendingIntent
        val pausePending: PendingIntent
        val resumePending: PendingIntent

        // setPackage limits each broadcast to this app, and the receivers below are registered as
        // not exported, so only this app reaches them.
        val stopIntent = Intent("record_stop").setPackage(packageName)
        // Each action gets its own request code, 0 to 3, next to its own action string.
        stopPending = PendingIntent.getBroadcast(applicationContext, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val cancelIntent = Intent("record_cancel").setPackage(packageName)
        cancelPending = PendingIntent.getBroadcast(applicationContext, 1, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pauseIntent = Intent("record_pause").setPackage(packageName)
        pausePending = PendingIntent.getBroadcast(applicationContext, 2, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val resumeIntent = Intent("record_resume").setPackage(packageName)
        resumePending = PendingIntent.getBroadcast(applicationContext, 3, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // This builder is kept and reused by the 1-second timer, which changes only its subtext on
        // each tick.
        val builder = NotificationCompat.Builder(this, "AlarmRecChannel").run {
            setContentTitle("$fileName.mp3")
            setContentText(getString(R.string.noti_recording))
            setSmallIcon(R.drawable.ic_mic)
            setAutoCancel(true)
            setSubText("00:00")
            color = ContextCompat.getColor(applicationContext, R.color.colorAccent)
            setWhen(System.currentTimeMillis())
            setDefaults(Notification.DEFAULT_ALL)
            // With DEFAULT_ALL set, this stops the sound and vibration from repeating on every
            // per-second re-post under the same id.
            setOnlyAlertOnce(true)
            setOngoing(true)
            addAction(R.drawable.ic_close, getString(R.string.cancel), cancelPending)
            addAction(R.drawable.ic_pause, getString(R.string.pause), pausePending)
            addAction(R.drawable.ic_check, getString(R.string.finish), stopPending)
        }

        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioSamplingRate(44100)
            setAudioEncodingBitRate(96000)

            // The file goes into the first app-specific media directory, which needs no storage
            // permission for the app to write.
            outputPath = "${getExternalMediaDirs()[0].absolutePath}/${fileName}.mp3"
            setOutputFile(outputPath)

            try {
                // prepare must come after the source, format, encoder and output file are set, and
                // start only after prepare succeeds.
                prepare()
            } catch (e: Exception) {
                e.printStackTrace()
                // An unprepared recorder cannot start, so the service ends without recording.
                release()
                stopSelf()
                return super.onStartCommand(intent, flags, startId)
            }
            start()
        }

        // Foreground is entered only after recording has started, so a failed prepare never shows
        // the ongoing notification.
        startForeground(notificationId, builder.build())

        elapsedSeconds = 0
        // Declared as var because resume replaces it; the receivers and the timeout capture the
        // variable itself, so they always cancel whichever Timer is current.
        var timer = Timer()
        val recordingTimer = object : TimerTask() {
            override fun run() {
                // Past one hour the subtext gains an hours field: 3725 seconds gives 1, 125 / 60 =
                // 2 and 5, shown as 01:02:05; 125 seconds alone shows 02:05.
                if (elapsedSeconds >= 3600) {
                    builder.setSubText(
                            String.format("%02d:%02d:%02d", elapsedSeconds / 3600, (elapsedSeconds % 3600) / 60, elapsedSeconds % 60))
                } else {
                    builder.setSubText(
                            String.format("%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60))
                }
                notificationManager.notify(notificationId, builder.build())
                elapsedSeconds++
            }
        }
        // With no delay, the first tick shows the current count right away; each tick then adds
        // one second after posting it.
        timer.schedule(recordingTimer, 0, 1000)

        // Also a var, for the same reason as the elapsed-time timer above.
        var amplitudeTimer = Timer()
        val amplitudeIndicator = object: TimerTask(){
            override fun run() {
                getRecorder().maxAmplitude
            }
        }
        amplitudeTimer.schedule(amplitudeIndicator, 0, 100)

        // One Handler holds only the timed stop, so removing all of its callbacks cancels exactly
        // that pending stop.
        val timeoutHandler = Handler()
        stopReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d("AlarmRecTAG", "stop")

                // Removing the pending timed stop first keeps it from later running on a recorder
                // that has already been released.
                timeoutHandler.removeCallbacksAndMessages(null)
                // stop completes the file before release frees the recorder; the notification and
                // timers are shut down in between.
                getRecorder().stop()
                notificationManager.cancel(notificationId)
                timer.cancel()
                amplitudeTimer.cancel()
                getRecorder().release()
                val builder = NotificationCompat.Builder(applicationContext, "AlarmRecChannel").run {
                    setContentTitle("$fileName.mp3")
                    setContentText(getString(R.string.noti_recorded))
                    setSmallIcon(R.drawable.ic_icon)
                    setAutoCancel(true)
                    color = ContextCompat.getColor(applicationContext, R.color.colorAccent)
                    setWhen(System.currentTimeMillis())
                    setDefaults(Notification.DEFAULT_ALL)
                    setOngoing(false)
                }
                notificationManager.notify(completedNotificationId, builder.build())
                val duration = Toast.LENGTH_SHORT
                val toast = Toast.makeText(applicationContext, String.format(getString(R.string.save_msg), "$fileName.mp3"), duration)
                toast.show()
                // All four receivers are unregistered so no later broadcast reaches a released
                // recorder.
                unregisterReceiver(this)
                unregisterReceiver(cancelReceiver)
                unregisterReceiver(pauseReceiver)
                unregisterReceiver(resumeReceiver)

                stopSelf()
                stopForeground(true)
            }
        }

        cancelReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d("AlarmRecTAG", "cancel")

                timeoutHandler.removeCallbacksAndMessages(null)
                getRecorder().stop()
                notificationManager.cancel(notificationId)
                timer.cancel()
                amplitudeTimer.cancel()
                getRecorder().release()
                val builder = NotificationCompat.Builder(applicationContext, "AlarmRecChannel").run {
                    setContentTitle("$fileName.mp3")
                    setContentText(getString(R.string.rec_cancel))
                    setSmallIcon(R.drawable.ic_icon)
                    setAutoCancel(true)
                    color = ContextCompat.getColor(applicationContext, R.color.colorAccent)
                    setWhen(System.currentTimeMillis())
                    setDefaults(Notification.DEFAULT_ALL)
                    setOngoing(false)
                }

                notificationManager.notify(completedNotificationId, builder.build())

                // Cancel uses the same teardown as stop, then removes the partly or fully written
                // file.
                File(outputPath).delete()
                val duration = Toast.LENGTH_SHORT
                val toast = Toast.makeText(applicationContext, String.format(getString(R.string.cancel_msg), "$fileName.mp3"), duration)
                toast.show()
                unregisterReceiver(this)
                unregisterReceiver(stopReceiver)
                unregisterReceiver(pauseReceiver)
                unregisterReceiver(resumeReceiver)

                stopSelf()
                stopForeground(true)
            }
        }

        pauseReceiver = object : BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d("AlarmRecTAG", "pause")
                // MediaRecorder pause and resume exist only from Android 7.0, so on older versions
                // these broadcasts do nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    getRecorder().pause()
                    // A cancelled Timer cannot take new tasks, which is why resume builds fresh
                    // timers instead of rescheduling these ones.
                    timer.cancel()
                    amplitudeTimer.cancel()
                    // The paused notification swaps the pause button for resume and shows the
                    // frozen elapsed time.
                    val builder = NotificationCompat.Builder(applicationContext, "AlarmRecChannel").run {
                        setContentTitle("$fileName.mp3")
                        setContentText(getString(R.string.pause))
                        setSmallIcon(R.drawable.ic_pause)
                        setAutoCancel(true)
                        color = ContextCompat.getColor(applicationContext, R.color.colorAccent)
                        setWhen(System.currentTimeMillis())
                        setDefaults(Notification.DEFAULT_ALL)
                        setOnlyAlertOnce(true)
                        setOngoing(true)
                        addAction(R.drawable.ic_close, getString(R.string.cancel), cancelPending)
                        addAction(R.drawable.ic_play, getString(R.string.resume_rec), resumePending)
                        addAction(R.drawable.ic_check, getString(R.string.finish), stopPending)
                    }
                    if (elapsedSeconds >= 3600) {
                        builder.setSubText(
                                String.format("%02d:%02d:%02d", elapsedSeconds / 3600, (elapsedSeconds % 3600) / 60, elapsedSeconds % 60))
                    } else {
                        builder.setSubText(
                                String.format("%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60))
                    }
                    notificationManager.notify(notificationId, builder.build())
                }
            }
        }

        resumeReceiver = object : BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d("AlarmRecTAG", "resume")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    getRecorder().resume()
                    val builder = NotificationCompat.Builder(applicationContext, "AlarmRecChannel").run {
                        setContentTitle("$fileName.mp3")
                        setContentText(getString(R.string.noti_recording))
                        setSmallIcon(R.drawable.ic_mic)
                        setAutoCancel(true)
                        color = ContextCompat.getColor(applicationContext, R.color.colorAccent)
                        setWhen(System.currentTimeMillis())
                        setDefaults(Notification.DEFAULT_ALL)
                        setOnlyAlertOnce(true)
                        setOngoing(true)
                        addAction(R.drawable.ic_close, getString(R.string.cancel), cancelPending)
                        addAction(R.drawable.ic_pause, getString(R.string.pause), pausePending)
                        addAction(R.drawable.ic_check, getString(R.string.finish), stopPending)
                    }
                    if (elapsedSeconds >= 3600) {
                        builder.setSubText(
                                String.format("%02d:%02d:%02d", elapsedSeconds / 3600, (elapsedSeconds % 3600) / 60, elapsedSeconds % 60))
                    } else {
                        builder.setSubText(
                                String.format("%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60))
                    }
                    notificationManager.notify(notificationId, builder.build())

                    // Assigning the shared variables makes the new timers the ones the stop,
                    // cancel and timeout paths will cancel.
                    timer = Timer()
                    // The new tick task captures this resume builder, so later updates keep the
                    // resume-state buttons.
                    timer.schedule(object: TimerTask() {
                        override fun run() {
                            if (elapsedSeconds >= 3600) {
                                builder.setSubText(
                                        String.format("%02d:%02d:%02d", elapsedSeconds / 3600, (elapsedSeconds % 3600) / 60, elapsedSeconds % 60)
                                )
                            } else {
                                builder.setSubText(
                                        String.format("%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60)
                                )
                            }
                            notificationManager.notify(notificationId, builder.build())
                            elapsedSeconds++
                        }
                    }, 0, 1000)
                    amplitudeTimer = Timer()
                    amplitudeTimer.schedule(object: TimerTask(){
                        override fun run() {
                            getRecorder().maxAmplitude
                        }
                    }, 0, 100)
                }
            }
        }

        // The receivers are registered only after every lateinit receiver is assigned, because
        // each teardown path unregisters all four.
        ContextCompat.registerReceiver(this, stopReceiver, IntentFilter("record_stop"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, cancelReceiver, IntentFilter("record_cancel"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, pauseReceiver, IntentFilter("record_pause"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, resumeReceiver, IntentFilter("record_resume"), ContextCompat.RECEIVER_NOT_EXPORTED)
        // The timeout runs on elapsed time since start, including any time spent paused; -1 leaves
        // the recording running until stop or cancel.
        if(duration != -1) {
            timeoutHandler.postDelayed({
                getRecorder().stop()
                notificationManager.cancel(notificationId)
                timer.cancel()
                amplitudeTimer.cancel()
                getRecorder().release()
                val builder = NotificationCompat.Builder(this, "AlarmRecChannel").run {
                    setContentTitle("$fileName.mp3")
                    setContentText(getString(R.string.noti_recorded))
                    setSmallIcon(R.drawable.ic_icon)
                    setAutoCancel(true)
                    color = ContextCompat.getColor(applicationContext, R.color.colorAccent)
                    setWhen(System.currentTimeMillis())
                    setDefaults(Notification.DEFAULT_ALL)
                    setOngoing(false)
                }
                notificationManager.notify(completedNotificationId, builder.build())
                val duration = Toast.LENGTH_SHORT
                val toast = Toast.makeText(applicationContext, String.format(getString(R.string.save_msg), "$fileName.mp3"), duration)
                toast.show()

                // Unlike the receivers, this path has no receiver of its own to skip, so it
                // unregisters all four by name.
                unregisterReceiver(stopReceiver)
                unregisterReceiver(cancelReceiver)
                unregisterReceiver(pauseReceiver)
                unregisterReceiver(resumeReceiver)

                stopSelf()
                stopForeground(true)
            }, duration.toLong() * 60 * 1000)
        }
        // The default Service result is used here, as on every other path that returns after the
        // null-intent check.
        return super.onStartCommand(intent, flags, startId)
    }
}
