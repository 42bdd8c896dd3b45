/*
 * Runs the app's main screen: a bottom navigation bar swaps the alarm and playlist fragments into
 * one container. onCreate also sets up the ad banner, preferences, storage and a changelog dialog.
 * The dialog is built on every launch but shown only when the installed version code exceeds the
 * one saved in preferences, which is then updated, so it appears once per upgrade. Leaving the
 * activity with back takes two presses within two seconds.
 */
package net.zalnovan.alarmrec

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.alarm.AlarmStorage
import app.alarm.MainAlarmFragment
import app.alarm.PlaylistFragment
import app.alarm.ViewIds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class MainActivity : AppCompatActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
    MainAlarmFragment.FragmentInteractionListener, PlaylistFragment.FragmentInteractionListener {

    /**
     * Both are assigned in onCreate, so reading them earlier throws.
     */
    lateinit var prefs: SharedPreferences
    lateinit var storage: AlarmStorage

    /**
     * Holds no state and only cancels the dialog, so one shared instance serves every button.
     */
    private class CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.cancel()
        }

        companion object {
            val instance = CancelClickListener()
        }
    }

    /**
     * Unknown ids fall back to the alarm screen, so a new menu entry needs its own branch here.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment = when (item.itemId) {
            R.id.navigation_alarm -> MainAlarmFragment()
            R.id.navigation_play -> PlaylistFragment()
            else -> MainAlarmFragment()
        }
        return showFragment(fragment)
    }

    /**
     * The fragment is swapped without a back stack entry, so back goes to onBackPressed rather
     * than to the previous tab. Returns false only for a null fragment.
     */
    fun showFragment(fragment: Fragment?): Boolean {
        if (fragment != null) {
            supportFragmentManager.apply {
                beginTransaction().apply {
                    replace(R.id.fragment_container, fragment)
                    commit()
                }
            }
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // returning from a successful purchase
        if (requestCode == 32459 && resultCode == Activity.RESULT_OK) {
            Toast.makeText(applicationContext, getString(R.string.payment_successful), Toast.LENGTH_LONG).show()
            // Requires a MainAlarmFragment in the container, since the cast fails otherwise.
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as MainAlarmFragment
            // Hiding the button is guarded on its own, so a missing view only logs and the later
            // steps still run.
            try {
                val btn = fragment.requireView().findViewById<ImageButton>(ViewIds.btn_pro)
                btn.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
            fragment.bp.a(this, "ar_pro")
            // 広告を消す
            findViewById<AdView>(ViewIds.adView).visibility = View.GONE
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    var lastBackPressTime: Long = 0
    val exitIntervalMillis = 2000L

    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        val interval = currentTimeMillis - lastBackPressTime
        // A negative interval, such as after the clock moves backwards, counts as a first press.
        // For example, presses at 10000 and 11500 ms exit, while 10000 and 12500 show the toast
        // again and restart the window.
        if (0 > interval || exitIntervalMillis < interval) {
            lastBackPressTime = currentTimeMillis
            Toast.makeText(applicationContext, getString(R.string.press_back_to_exit), Toast.LENGTH_SHORT).show()
        } else {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        showFragment(MainAlarmFragment())

        findViewById<BottomNavigationView>(ViewIds.nav_view).setOnNavigationItemSelectedListener(this)

        // This file keeps lastVersion for the changelog check at the end of onCreate.
        prefs = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
        storage = AlarmStorage(applicationContext)

        val adRequestBuilder = AdRequest.Builder()
        findViewById<AdView>(ViewIds.adView).loadAd(adRequestBuilder.build())
        // 広告表示拒否設定を確認
        if (storage.preferences.getBoolean(
                storage.removeAdsKey,
                false
            )
        ) {
            findViewById<AdView>(ViewIds.adView).visibility = View.GONE
        } else {
            findViewById<AdView>(ViewIds.adView).visibility = View.VISIBLE
        }
        // 広告を常に非表示にする
        findViewById<AdView>(ViewIds.adView).visibility = View.GONE

        // The title and text are each optional, because failures while looking them up are only
        // logged and the dialog is still created.
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_changelog, null)
        builder.setView(dialogView)
        val msgView = dialogView.findViewById<TextView>(R.id.changelog_content)
        builder.setPositiveButton(R.string.ok, CancelClickListener.instance)
        try {
            val packageName = packageName
            val info: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            val changelogTitle = String.format("%s %s", getString(R.string.app_name), info.versionName + " " + getString(R.string.changelog))
            builder.setTitle(changelogTitle)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val ad = builder.create()
        try {
            val res = resources
            val inputStream = res.openRawResource(R.raw.thischangelog)
            if (inputStream != null) {
                val charset = Charset.forName("utf-8")
                val inputStreamReader = InputStreamReader(inputStream, charset)
                val br = BufferedReader(inputStreamReader)
                val builder = StringBuilder()
                // Lines are joined without separators, so the raw file relies on HTML tags for its
                // layout.
                for (s in br.readLines()) {
                    builder.append(s)
                }
                inputStream.close()
                msgView.text = Html.fromHtml(builder.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val packageName = packageName
            val info: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            // From Android P, the long version code is narrowed to Int; older releases expose
            // versionCode directly.
            val nowVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode.toInt()
            } else {
                info.versionCode
            }
            val lastVersion = prefs.getInt("lastVersion", 0)
            Log.d("VersionCodes", "now${nowVersion}get${lastVersion}")
            // With the default of 0, a fresh install always shows the dialog, while an equal code
            // on a normal restart skips it.
            if (nowVersion > lastVersion) {
                prefs.edit().putInt("lastVersion", nowVersion).apply()
                ad.show()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
