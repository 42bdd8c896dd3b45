/*
 * Binds a list of alarm records to a RecyclerView and keeps each record's system alarm in step
 * with what the row shows. onCreateViewHolder captures the hosting Activity and creates an
 * AlarmDatabase helper. onBindViewHolder formats the time, duration, label and repeat days, then
 * wires each control to a listener that receives this adapter, the position and often the holder.
 * It also builds the time and duration pickers and picks the collapsed or expanded layout from
 * selectedItems. Each bind ends in scheduleAlarm, which computes the next firing time and either
 * sets an exact RTC_WAKEUP alarm that starts RecordService with the record id, or cancels it.
 */
package app.alarm

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import kotlin.jvm.internal.Ref
import net.zalnovan.alarmrec.R
import net.zalnovan.alarmrec.RecordService
import unnamed.CheckOrDialogClickListener
import unnamed.CheckedChangeListener
import unnamed.RecordClickListener

/**
 * Adapter for the alarm list. Each bind shows one AlarmItem in collapsed or expanded form and also
 * re-arms or cancels its system alarm.
 */
class AlarmListAdapter(@JvmField val mItems: MutableList<AlarmItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced by a new AlarmDatabase, schema version 2, each time a view holder is created.
     */
    lateinit var dbHelper: AlarmDatabase
    lateinit var am: AlarmManager

    lateinit var mContext: Context
    lateinit var mActivity: Activity

    /**
     * Expanded state keyed by adapter position; a position with no entry reads as false, that is,
     * collapsed.
     */
    @JvmField val selectedItems = SparseArray<Boolean>()
    @JvmField var expandedPosition = -1

    /**
     * Valid only after the first onCreateViewHolder; reading the lateinit before that throws
     * UninitializedPropertyAccessException.
     */
    fun getContext(): Context = mContext

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_alarm, parent, false)
        // The context is captured here, so onBindViewHolder and scheduleAlarm must not run before
        // a view holder has been created.
        mContext = parent.context
        // The list must sit inside an Activity, since the time pickers need one; any other context
        // throws ClassCastException here.
        mActivity = mContext as Activity

        dbHelper = AlarmDatabase(mContext, "AlarmRec_Alarm.db", null, 2)

        return AlarmViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as AlarmViewHolder

        // am is assigned on every bind because scheduleAlarm, called at the end of the bind,
        // depends on it.
        am = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // createFromAsset runs on every bind and throws if the font file is missing from the
        // assets.
        holder.time.typeface = Typeface.createFromAsset(mContext.assets, "fonts/gmsans_medium.otf")

        // Hours 0 to 11 take the AM string and 12 to 23 the PM string, so noon is PM and midnight
        // is AM.
        val pmam = mContext.getString(if (mItems[position].hour < 12) R.string.am else R.string.pm)
        val builder = SpannableStringBuilder(pmam)
        // Converts 24-hour to 12-hour: 0 becomes 12, 12 stays 12, 13 becomes 1, 23 becomes 11.
        val timeText = String.format(mContext.getString(R.string.timeFormat),
            (mItems[position].hour + 11) % 12 + 1,
            mItems[position].minute)
        val time = SpannableString(timeText)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the 1.2x span from growing over text appended at its end,
        // so the time appended next keeps its own 2.2x size and the row reads marker, space, time.
        builder.setSpan(RelativeSizeSpan(1.2f), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        time.setSpan(RelativeSizeSpan(2.2f), 0, time.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        builder.append(" ").append(time)
        holder.time.text = builder
        // The recycled holder's old listener is removed first; otherwise setting isChecked would
        // fire it with a stale position and change another alarm.
        holder.toggleOn.setOnCheckedChangeListener(null)
        holder.toggleOn.isChecked = mItems[position].enabled
        // Disabled alarms show their time in grey.
        holder.time.setTextColor(ContextCompat.getColor(mContext, if (mItems[position].enabled) R.color.black else R.color.grey))

        // 지속 시간 텍스트 설정
        val duration: Int = mItems[position].durationMinutes
        // Under an hour shows only minutes (45 -> 45), whole hours show only hours (120 -> 2),
        // anything else shows both (90 -> 1 and 30). A duration of 0 uses the minute format.
        val durationStr = when {
            duration / 60 == 0 -> {
                String.format(mContext.getString(R.string.duration_min_format), duration % 60)
            }
            duration % 60 == 0 -> {
                String.format(mContext.getString(R.string.duration_hour_format), duration / 60)
            }
            else -> {
                String.format(mContext.getString(R.string.duration_format), duration / 60, duration % 60)
            }
        }
        holder.tvDuration.text = durationStr
        holder.tvLabel.text = mItems[position].label

        holder.chipDuration.text = holder.tvDuration.text
        holder.chipRepeat.text = getRepeatText(mItems[position].repeatDays, mItems[position].repeat, mItems[position].hour, mItems[position].minute)
        holder.chipLabel.text = mItems[position].label
        // An empty label hides the chip rather than showing an empty one.
        holder.chipLabel.visibility = if (mItems[position].label != "") View.VISIBLE else View.GONE

        // 반복을 가져와서 체크함
        holder.checkRepeat.setOnCheckedChangeListener(null)
        holder.checkRepeat.isChecked = mItems[position].repeat

        for(i in holder.repeatButtons.indices) {
            // Button i maps to repeatDays[i], with index 0 as Sunday, matching getRepeatText and
            // scheduleAlarm.
            holder.repeatButtons[i].setOnCheckedChangeListener(null)
            holder.repeatButtons[i].isChecked = mItems[position].repeatDays[i]
            // The listener is attached only after isChecked is set, so restoring the state here
            // never triggers it.
            holder.repeatButtons[i].setOnCheckedChangeListener(RepeatDayCheckListener(this, position, i, holder))
        }

        // Each value is passed inside a Kotlin Ref.ObjectRef, a mutable one-field box, rather than
        // directly.
        val listener = AlarmTimeSetListener(this, Ref.ObjectRef<Any>().apply { element = pmam }, Ref.ObjectRef<Any>().apply { element = builder }, Ref.ObjectRef<Any>().apply { element = time }, holder, position)
        // The last argument false opens the picker in 12-hour mode at the alarm's current time; it
        // is built on every bind but shown only through the listener on the time text.
        val timePicker = TimePickerDialog(mActivity, listener, mItems[position].hour, mItems[position].minute, false)

        // All listeners set below capture this bind's position; the next bind of the holder
        // replaces them.
        holder.parent.setOnClickListener(RecordClickListener(0, position, this))
        holder.time.setOnClickListener(TimePickerClickListener(this, position, timePicker))
        holder.tvRepeat.setOnClickListener(CheckOrDialogClickListener(0, holder))
        holder.checkRepeat.setOnCheckedChangeListener(CheckedChangeListener(0, position, this, holder))
        holder.toggleOn.setOnCheckedChangeListener(CheckedChangeListener(1, position, this, holder))
        holder.groupLabel.setOnClickListener(EditLabelClickListener(this, position, holder))
        holder.btnDelete.setOnClickListener(RecordClickListener(1, position, this))

        val durationListener = DurationSetListener(this, holder, position)
        // For example, 90 minutes opens the picker at 1 hour 30 minutes.
        val hoursRecord = mItems[position].durationMinutes / 60
        val minutesRecord = mItems[position].durationMinutes % 60
        // 24-hour mode, so the picker's hour field can hold any whole-hour count of the duration
        // from 0 to 23.
        val durationPicker = TimePickerDialog(mActivity, durationListener, hoursRecord, minutesRecord, true)

        holder.groupDuration.setOnClickListener(CheckOrDialogClickListener(1, durationPicker))

        // Positions marked true in selectedItems are expanded: the edit controls replace the
        // summary chips.
        if(selectedItems.get(position, false)) {
            holder.chipLabel.visibility = View.GONE
            holder.chipDuration.visibility = View.GONE
            holder.chipRepeat.visibility = View.GONE
            holder.groupDuration.visibility = View.VISIBLE
            holder.groupLabel.visibility = View.VISIBLE
            holder.checkRepeat.visibility = View.VISIBLE
            holder.tvRepeat.visibility = View.VISIBLE
            holder.btnDelete.visibility = View.VISIBLE
            // In expanded form the day buttons appear only while repeat is checked.
            if(holder.checkRepeat.isChecked){
                setDetailVisibility(holder, true)
            } else {
                setDetailVisibility(holder, false)
            }
        } else {
            // The chip text was set from the label earlier in this bind, so this applies the same
            // empty-label rule as above.
            holder.chipLabel.visibility = if (holder.chipLabel.text != "") View.VISIBLE else View.GONE
            holder.chipDuration.visibility = View.VISIBLE
            holder.chipRepeat.visibility = View.VISIBLE
            holder.groupDuration.visibility = View.GONE
            holder.groupLabel.visibility = View.GONE
            holder.checkRepeat.visibility = View.GONE
            holder.tvRepeat.visibility = View.GONE
            holder.btnDelete.visibility = View.GONE
            // Collapsed rows always hide the day buttons, whatever the repeat state.
            holder.groupRepeatDay.visibility = View.GONE
        }
        // Every bind re-arms the alarm. The request code is the same each time, so this replaces
        // the earlier PendingIntent rather than adding one.
        scheduleAlarm(mItems[position])
    }

    /**
     * repeatDays needs 7 entries, Sunday first. When repeat is off, a time equal to the current
     * minute counts as passed ("tomorrow"), the same rule scheduleAlarm uses. If repeat is on and
     * no day is selected, the text is empty.
     */
    fun getRepeatText(repeatDays: List<Boolean>, repeat: Boolean, hour: Int, minute: Int): String {
        // Resource ids in repeatDays order, with Sunday at index 0.
        val repeatNum = listOf(R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday)
        val currentTime = Calendar.getInstance()
        var repeatText = when {
            !repeat -> {
                // Compares the hour first, then the minute. With the clock at 14:30, an alarm at
                // 14:45 or 15:00 gives today, and one at 14:30 or 09:00 gives tomorrow.
                if (hour < currentTime.get(Calendar.HOUR_OF_DAY)) {
                    mContext.getString(R.string.tomorrow)
                } else {
                    if (hour > currentTime.get(Calendar.HOUR_OF_DAY)) {
                        mContext.getString(R.string.today)
                    } else {
                        if (minute > currentTime.get(Calendar.MINUTE)) {
                            mContext.getString(R.string.today)
                        } else {
                            mContext.getString(R.string.tomorrow)
                        }
                    }
                }
            }
            // Only these three exact patterns get a single word; Monday to Saturday, for example,
            // falls through to the list.
            repeatDays[0] && repeatDays[1] && repeatDays[2] && repeatDays[3] && repeatDays[4] && repeatDays[5] && repeatDays[6] -> {
                mContext.getString(R.string.everyday)
            }
            !repeatDays[0] && repeatDays[1] && repeatDays[2] && repeatDays[3] && repeatDays[4] && repeatDays[5] && !repeatDays[6] -> {
                mContext.getString(R.string.weekday)
            }
            repeatDays[0] && !repeatDays[1] && !repeatDays[2] && !repeatDays[3] && !repeatDays[4] && !repeatDays[5] && repeatDays[6] -> {
                mContext.getString(R.string.weekend)
            }
            else -> {
                val repeatList = StringBuilder()
                for(i in repeatDays.indices) {
                    if(repeatDays[i]) {
                        // The first day name goes in bare and each later one after ", ", so Monday
                        // and Wednesday give the two names joined by a comma and space.
                        repeatList.append(if(repeatList.toString() == "") { mContext.getString(repeatNum[i]) }
                        else { ", " + mContext.getString(repeatNum[i]) })
                    }
                }
                repeatList.toString()
            }
        }
        return repeatText
    }

    /**
     * Reads mContext and am, so it must run after a holder is created and am is assigned. The
     * one-shot time in cal is always computed, even for repeating alarms, which build their own
     * time in a second calendar.
     */
    fun scheduleAlarm(alarm: AlarmItem) {
        val cal = Calendar.getInstance()
        var nextHour: Int
        var nextMinute: Int
        var nextAlarm: Int
        var dayGap: Int

        Log.d(
            "AlarmRecTAG", ("compare " + cal.get(Calendar.HOUR_OF_DAY) + ", " + alarm.hour
                + ", " + cal.get(Calendar.MINUTE) + ", " + alarm.minute)
        )
        // If the alarm time is at or before the current minute, the one-shot alarm moves to the
        // next day.
        if (cal[Calendar.HOUR_OF_DAY] > alarm.hour || (cal[Calendar.HOUR_OF_DAY] == alarm.hour && cal[Calendar.MINUTE] >= alarm.minute)) {
            // Adding to DAY_OF_YEAR rolls into the next month or year as needed. With the clock at
            // 22:10 and the alarm at 07:00, the result is tomorrow at 07:00:00.000.
            cal.add(Calendar.DAY_OF_YEAR, 1)
        }

        cal.set(Calendar.HOUR_OF_DAY, alarm.hour)
        cal.set(Calendar.MINUTE, alarm.minute)
        // Zeroing seconds and milliseconds makes the alarm fire at the start of its minute.
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)

        Log.d("AlarmRecTAG", "set time: " + cal.timeInMillis)

        // The record id travels as the "id" extra. With FLAG_UPDATE_CURRENT below, a matching
        // PendingIntent that already exists keeps its identity and takes this intent's extras.
        val mIntent = Intent(mContext, RecordService::class.java)
        mIntent.putExtra("id", alarm.recordId)

        // recordId is used as the request code, which gives each alarm its own PendingIntent. This
        // lets cancel() below match the one that was set.
        val mPendingIntent = PendingIntent.getService(mContext, alarm.recordId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        if(alarm.enabled) {

            if(alarm.repeat) {

                // A separate calendar is used because cal may already have been moved a day ahead
                // for the one-shot case.
                val current = Calendar.getInstance()
                val currentHour = current[Calendar.HOUR_OF_DAY]
                val currentMinute = current[Calendar.MINUTE]
                // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 gives 0..6 to line up with
                // repeatDays.
                val dayOfWeek = current[Calendar.DAY_OF_WEEK] - 1

                // current now holds the alarm time on today's date, and dayGap days are added to
                // it below.
                current[Calendar.HOUR_OF_DAY] = alarm.hour
                current[Calendar.MINUTE] = alarm.minute
                current[Calendar.SECOND] = 0
                current[Calendar.MILLISECOND] = 0

                nextHour = alarm.hour
                nextMinute = alarm.minute

                nextAlarm = 0
                // The loop walks from a week ahead back to tomorrow, so the last match is the
                // nearest selected day after today. With only today selected, i = 7 gives today.
                // If no day matches, nextAlarm stays 0.
                for (i in 7 downTo 1) {
                    // Example with today Wednesday (3) and Monday and Friday selected: i from 7 to
                    // 1 visits 3, 2, 1, 0, 6, 5, 4. It matches Monday (1) and then Friday (5), so
                    // nextAlarm ends as 5.
                    if (alarm.repeatDays[(dayOfWeek + i) % 7]) {
                        nextAlarm = (dayOfWeek + i) % 7
                    }
                }

                // Gap 0 only if today is selected and its time is still ahead. Otherwise the
                // formula gives 1..7: Wednesday (3) to Friday (5) gives 2, Wednesday to Monday (1)
                // gives 5, and the same weekday gives 7.
                dayGap = if (alarm.repeatDays[dayOfWeek] && currentHour <= nextHour && (currentHour < nextHour || currentMinute < nextMinute)) {
                    0
                } else {
                    ((nextAlarm - dayOfWeek + 6) % 7) + 1
                }

                Log.d("AlarmRecTAG", "nextAlarm : $nextAlarm, dayOfWeek : $dayOfWeek, gap: $dayGap")
                // DAY_OF_YEAR again rolls over month and year ends.
                current.add(Calendar.DAY_OF_YEAR, dayGap)

                // setExact is one-shot, so the next repeat is armed only when scheduleAlarm runs
                // again.
                am.setExact(AlarmManager.RTC_WAKEUP, current.timeInMillis, mPendingIntent)
            } else {
                am.setExact(AlarmManager.RTC_WAKEUP, cal.timeInMillis, mPendingIntent)
            }
        } else {
            // cancel matches on request code and intent but not extras, so it finds the alarm set
            // for this recordId.
            am.cancel(mPendingIntent)
        }
    }

    fun setDetailVisibility(holder: AlarmViewHolder, visible: Boolean) {
        holder.groupRepeatDay.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
