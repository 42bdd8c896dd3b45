/*
 * Shows the stored alarms as a list sorted by hour, then minute, and lets the user add one through
 * a time picker, open settings or call bp with "ar_pro". onActivityCreated builds all state in
 * turn: storage, bp, an interstitial ad, the database and the adapter. It then wires local
 * listener classes that share its adapter and alarms variables. Adding stops at three stored
 * alarms unless bp's cache holds "ar_pro", and every third allowed add may show the ad. The c.c_2
 * overrides at the end copy the "ar_pro" result of bp.a into storage.
 */
package app.alarm

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import j.b.a.a.a.c
import j.b.a.a.a.g
import java.util.Calendar
import net.zalnovan.alarmrec.R
import net.zalnovan.alarmrec.SettingsActivity

class MainAlarmFragment : Fragment(), c.c_2 {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * It is created and loaded in onActivityCreated, and the add button shows it only once
     * isLoaded is true.
     */
    lateinit var interstitialAd: InterstitialAd
    private val TAG: String = "AdTAG"

    lateinit var bp: c

    lateinit var dbHelper: AlarmDatabase
    private lateinit var storage: AlarmStorage

    lateinit var bottomNavigation: BottomNavigationView

    override fun onStart() {
        super.onStart()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This must be assigned before any of the e, a or d callbacks run, since each of them
        // calls storage.setPro.
        storage = AlarmStorage(requireContext())
        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager

        bp = c(requireContext(), getString(R.string.iab_license), this)
        bp.c()

        requireView().findViewById<TextView>(R.id.titles).typeface = Typeface.createFromAsset(requireContext().assets, "fonts/gmsans_bold.otf")

        /** full screen ad config */
        interstitialAd = InterstitialAd(requireContext())
        interstitialAd.setAdUnitId(getString(R.string.full_ad_unit_id))
        val adRequest = AdRequest.Builder().build()
        interstitialAd.loadAd(adRequest)
        interstitialAd.setAdListener(InterstitialAdListener(this))

        // A new helper is opened on each onActivityCreated. Alarms are read from it here and again
        // after each added alarm.
        dbHelper = AlarmDatabase(requireContext(), "AlarmRec_Alarm.db", null, 2)

        var alarms = dbHelper.getAll()
        // Alarms are sorted by hour, then minute: 7:30 comes first, then 8:05, then 8:10.
        alarms.sortWith(compareBy<AlarmItem>({ it.hour }, { it.minute }))

        /* Base adapter */
        var adapter = AlarmListAdapter(alarms)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
        // The empty-list message is shown only when the database returned no alarms.
        if (alarms.isEmpty())
        {
            requireView().findViewById<TextView>(R.id.no_alarm_add_msg).visibility = View.VISIBLE
        }
        else
        {
            requireView().findViewById<TextView>(R.id.no_alarm_add_msg).visibility = View.GONE
        }

        // 광고 제거 버튼 하이드
        if (storage.preferences.getBoolean(storage.proKey, false))
        {
            requireView().findViewById<ImageButton>(R.id.btn_pro).visibility = View.GONE
        }
        else
        {
            requireView().findViewById<ImageButton>(R.id.btn_pro).visibility = View.VISIBLE
        }

        /* Time picker callback: stores the new alarm and rebuilds the list */
        class TimeSetListener : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int)
            {
                val item = AlarmItem()
                // A new alarm has all seven days selected, lasts 60 minutes, has an empty label and
                // starts enabled with repeat off.
                val repeatDays = MutableList(7) { true }
                item.hour = hourOfDay
                item.minute = minute
                item.durationMinutes = 60
                item.label = ""
                item.enabled = true
                item.repeat = false
                item.repeatDays = repeatDays

                val currentAdapter = adapter
                // The item is inserted, appended to the current adapter's list and re-sorted, so
                // the visible list changes at once.
                dbHelper.insert(item)
                currentAdapter.mItems.add(item)
                currentAdapter.mItems.sortWith(compareBy<AlarmItem>({ it.hour }, { it.minute }))
                currentAdapter.notifyDataSetChanged()

                // The list is then read again from the database and a fresh adapter is installed,
                // so the rows shown are the stored ones. The empty message is recomputed from that
                // result.
                alarms = dbHelper.getAll()
                alarms.sortWith(compareBy<AlarmItem>({ it.hour }, { it.minute }))

                adapter = AlarmListAdapter(alarms)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                if (alarms.isEmpty())
                {
                    requireView().findViewById<TextView>(R.id.no_alarm_add_msg).visibility = View.VISIBLE
                }
                else
                {
                    requireView().findViewById<TextView>(R.id.no_alarm_add_msg).visibility = View.GONE
                }
            }
        }

        // This is the positive button of the limit dialog. It passes the hosting activity and
        // "ar_pro" to bp.a, the same call the toolbar's pro button makes, then closes the dialog.
        class BuyClickListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                bp.a(requireActivity(), "ar_pro")
                dialog!!.dismiss()
            }
        }

        /* Alarm add button click listener */
        class AddAlarmClickListener : View.OnClickListener {
            override fun onClick(v: View?)
            {
                // The count is read from the database on each tap. With three alarms stored, a
                // fourth add is stopped here and the purchase dialog shown, unless cache.b, read
                // after cache.g(), holds an "ar_pro" key.
                if (dbHelper.getAll().size >= 3) {
                    // Free users may keep at most three alarms
                    val cache = bp.d
                    cache.g()
                    if (!cache.b.containsKey("ar_pro")) {
                        val purchaseDialog = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AlertDialogTheme))
                        purchaseDialog.setTitle(getString(R.string.pro_purchase_title))
                        purchaseDialog.setMessage(getString(R.string.pro_purchase_msg))
                        purchaseDialog.setIcon(R.drawable.ic_lock)
                        purchaseDialog.setPositiveButton(getString(R.string.buy), BuyClickListener())
                        purchaseDialog.setNegativeButton(getString(R.string.cancel), CancelDialogListener)
                        purchaseDialog.show()
                        return
                    }
                }

                // The file name packageName + "_preferences" is the one Android uses for default
                // shared preferences.
                val pref: SharedPreferences = requireContext().getSharedPreferences(requireContext().packageName + "_preferences", Context.MODE_PRIVATE)
                // The counter rises on every add that passes the limit, even if the picker is then
                // cancelled.
                pref.edit().putInt("fullAdCharge", pref.getInt("fullAdCharge", 0) + 1).apply()
                Log.d(TAG, "ad:" + pref.getInt("fullAdCharge", 0))
                Log.d(TAG, "isLoaded:" + interstitialAd.isLoaded)
                // For example, taps raise the count to 1, 2 and 3, and on the third, with the ad
                // loaded, it is shown and the count reset to 0. If the ad is not loaded, the count
                // keeps rising, say to 5, and the ad shows on the next tap where it is loaded.
                if(interstitialAd.isLoaded) {
                    if (pref.getInt("fullAdCharge", 0) >= 3) {
                        interstitialAd.show()
                        pref.edit().putInt("fullAdCharge", 0).apply()
                    }
                }
                val cal = Calendar.getInstance()
                // The picker opens at the current hour and minute, in 12-hour display because
                // is24HourView is false.
                val timePicker = TimePickerDialog(requireActivity(), TimeSetListener(),
                        cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false)
                timePicker.show()
            }
        }

        /** onCliks */
        class ToolbarClickListener(val key: Int, val fragment: MainAlarmFragment) : View.OnClickListener {
            override fun onClick(v: View?) {
                if (key == 0) {
                    fragment.bp.a(fragment.requireActivity(), "ar_pro")
                } else {
                    fragment.startActivity(Intent(fragment.requireActivity(), SettingsActivity::class.java))
                }
            }
        }

        // 알람 추가 버튼 콜
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.btn_add).setOnClickListener(AddAlarmClickListener())

        /** 결제 온클릭 */
        requireView().findViewById<ImageButton>(R.id.btn_pro).setOnClickListener(ToolbarClickListener(0, this))
        /** 설정 온클릭 */
        requireView().findViewById<ImageButton>(R.id.btn_settings).setOnClickListener(ToolbarClickListener(1, this))

        // Long click on the title consumes the pro purchase
        requireView().findViewById<TextView>(R.id.titles).setOnLongClickListener {
            // This acts only when processor.d() is true and the details for "ar_pro" carry a
            // non-empty f. A response of 0 removes "ar_pro" from cache.b and calls cache.c(). A
            // nonzero response goes to processor.a with no throwable, and any exception is logged
            // and passed to processor.a.
            val processor = bp
            if (processor.d()) {
                try {
                    val details = processor.a("ar_pro", processor.d)
                    if (details != null && !TextUtils.isEmpty(details.f)) {
                        val response = processor.b.a(3, processor.c_3, details.f)
                        if (response == 0) {
                            val cache = processor.d
                            cache.g()
                            if (cache.b.containsKey("ar_pro")) {
                                cache.b.remove("ar_pro")
                                cache.c()
                            }
                            Log.d("iabv3", "Successfully consumed ar_pro purchase.")
                        } else {
                            processor.a(response, null)
                            Log.e("iabv3", String.format("Failed to consume %s: %d", "ar_pro", response))
                        }
                    }
                } catch (e: Exception) {
                    Log.e("iabv3", "Error in consumePurchase", e)
                    processor.a(111, e)
                }
            }
            // Returning true marks the long click as handled, so no plain click follows.
            true
        }
    }
    /**
     * param1 and param2 are read only when arguments exist, otherwise they stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_main_alarm, container, false)
        // The bottom navigation is looked up in the host activity, not in this fragment's layout.
        bottomNavigation = requireActivity().findViewById(R.id.nav_view)
        return view
    }

    /** fragment interaction listener */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement FragmentInteractionListener, which declares no methods, or
        // attaching throws.
        if (context !is FragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }
    interface FragmentInteractionListener {
    }

    /**
     * This serves as the purchase dialog's cancel button and only dismisses.
     */
    object CancelDialogListener: DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }

    /** Billing initialized */
    override fun e() {
        storage.setPro(bp.a("ar_pro"))
        if (bp.a("ar_pro"))
        {
            try {
                requireView().findViewById<ImageButton>(R.id.btn_pro).visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Log.d("AlarmRecTAG", "Initialized! " + bp.a("ar_pro"))
    }

    /** Product purchased */
    override fun a(productId: String, details: g?) {
        Log.d("AlarmRecTAG", "id:$productId, details:$details")
        if (productId == "ar_pro")
        {
            storage.setPro(bp.a("ar_pro"))
        }
    }

    /** Billing error */
    override fun a(errorCode: Int, error: Throwable?) {
        Log.d("AlarmRecTAG", "Error occurred!")
    }

    /** Purchase history restored */
    override fun d() {
        storage.setPro(bp.a("ar_pro"))
        Log.d("AlarmRecTAG", "Restored!")
    }
}
