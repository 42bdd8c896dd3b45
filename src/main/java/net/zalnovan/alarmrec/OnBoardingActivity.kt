/*
 * Runs first-time setup as a four-page pager. It wipes the default shared preferences and the
 * alarm database, then seeds one disabled weekday alarm. The buttons move between pages, and
 * currentPage is shared by the button listeners and the page-change listener so the indicator and
 * button visibility stay in step. The next button holds the user on page 1 until audio recording
 * is allowed and on page 2 until storage access is allowed. The finish button opens MainActivity
 * only once battery optimization is ignored for this package.
 */
package net.zalnovan.alarmrec

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.ViewPager
import app.alarm.AlarmDatabase
import app.alarm.AlarmItem
import app.alarm.OnboardingBatteryFragment
import app.alarm.OnboardingPageFragment
import app.alarm.OnboardingPagerAdapter
import app.alarm.OnboardingStorageFragment
import app.alarm.PermissionFragment
import app.alarm.SwipeDirection
import com.google.android.material.snackbar.Snackbar
import com.rd.animation.type.AnimationType
import kotlinx.android.synthetic.main.activity_onboarding.*
import kotlin.system.exitProcess

class OnBoardingActivity : AppCompatActivity(),
	OnboardingPageFragment.OnFragmentInteractionListener,
	PermissionFragment.OnFragmentInteractionListener,
	OnboardingStorageFragment.OnFragmentInteractionListener,
	OnboardingBatteryFragment.InteractionListener {

	companion object {
		/**
		 * Set in onCreate and cleared in onDestroy, so it is non-null only while this activity
		 * exists.
		 */
		var instance : Context? = null
	}

	/**
	 * Mirrors the pager position and is changed by the prev and next buttons and by
	 * onPageSelected.
	 */
	private var currentPage = 0
	/**
	 * The last index, pageCount - 1 = 3, is the page that shows the finish button instead of next.
	 */
	private val pageCount = 4
	private var lastBackPressTime: Long = 0
	private val EXIT_INTERVAL_MILLIS = 2000L

	/**
	 * A what of 0 asks for audio recording and a what of 1 asks for both storage permissions, with
	 * request code 0 in both cases; any other value throws.
	 */
	private class PermissionRequestListener(private var what: Int, private var activity: OnBoardingActivity) : View.OnClickListener {
		override fun onClick(p0: View?) {
			when(what) {
				0 -> activity.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 0)
				1 -> activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 0)
				else -> throw NullPointerException()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		try {
			super.onCreate(savedInstanceState)
			setContentView(R.layout.activity_onboarding)
			instance = this
			// Clearing this file erases every stored setting each time onboarding is created,
			// including isFirstVisit.
			val prefs = getSharedPreferences(this.packageName + "_preferences", Context.MODE_PRIVATE)
			prefs.edit().clear().apply()
			// The database is deleted before it is reopened, so the seeded item below is its only
			// row.
			applicationContext.deleteDatabase("AlarmRec_Alarm.db")
			AlarmDatabase(applicationContext, "AlarmRec_Alarm.db", null, 2).run {
				insert(AlarmItem().apply {
					this.hour = 9 ; this.minute = 0
					// Seven flags, with indices 1 through 5 true and indices 0 and 6 false.
					setRepeatDays(mutableListOf(false, true, true, true, true, true, false))
					this.repeat = true
					this.durationMinutes = 75 //1시간 15분
					this.label = getString(R.string.initial_data_label)
					// The seeded alarm stays off until the user enables it.
					this.enabled = false
				})
			}

			window.run {
				attributes = attributes.apply {
					// Clears only the translucent-status bit and leaves the other window flags
					// untouched.
					flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
				}
				// Zero is a fully transparent colour.
				statusBarColor = 0
			}

			val adapter = OnboardingPagerAdapter(supportFragmentManager, applicationContext)

			viewPager.adapter = adapter
			viewPager.currentItem = currentPage
			viewPager.setAllowedSwipeDirection(SwipeDirection.none)
			pageIndicator.setSelection(currentPage)
			pageIndicator.animationType = AnimationType.WORM
			// Page 0 has nothing before it and is not the last page, so prev and finish start
			// hidden.
			intro_btn_prev.visibility = View.GONE
			intro_btn_fine.visibility = View.GONE

			intro_btn_prev.setOnClickListener {
				// Prev is hidden on page 0, so the visible button never takes the index below 0.
				currentPage--
				viewPager.currentItem = currentPage
				pageIndicator.setSelection(currentPage)
			}
			intro_btn_next.setOnClickListener {
				if(currentPage == 1) {
					// A permission not granted keeps the user on this page, and
					// the early return leaves the indicator unchanged.
					if(ActivityCompat.checkSelfPermission(this@OnBoardingActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
						Snackbar.make(it, getString(R.string.reask_record_permission) ,Snackbar.LENGTH_SHORT).setAction(getString(R.string.allow),
							PermissionRequestListener(0, this@OnBoardingActivity)
						).show()
						return@setOnClickListener
					}
					else {
						currentPage++
						viewPager.currentItem = currentPage
					}
				}
				else if(currentPage == 2) {
					// This check blocks only when both write and read are denied; if either one is
					// granted, the user moves on.
					if(ActivityCompat.checkSelfPermission(this@OnBoardingActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this@OnBoardingActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						Snackbar.make(it, getString(R.string.reask_storage_permission) ,Snackbar.LENGTH_SHORT).setAction(getString(R.string.allow),
							PermissionRequestListener(1, this@OnBoardingActivity)
						).show()
						return@setOnClickListener
					}
					else {
						currentPage++
						viewPager.currentItem = currentPage
					}
				}
				else {
					currentPage++
					viewPager.currentItem = currentPage
				}
				// Reached only when the page advanced.
				pageIndicator.setSelection(currentPage)
			}

			val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
			intro_btn_fine.setOnClickListener {
				// Both prefs and pm are captured from onCreate.
				if(pm.isIgnoringBatteryOptimizations(packageName)) {
					finish()
					// Writes into the same preferences file that onCreate cleared.
					prefs.edit().putBoolean("isFirstVisit", false).apply()
					startActivity(
						Intent(
							this@OnBoardingActivity,
							MainActivity::class.java
						)
					)
					finish()
				}
				else {
					// Opens the system prompt for this package, but only when the user taps the
					// Snackbar action.
					val mIntent = Intent().apply {
						action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
						data = Uri.parse("package:$packageName")
					}
					Snackbar.make(it, getString(R.string.please_except_sleep), Snackbar.LENGTH_LONG).setAction(getString(R.string.allow)) {
						startActivity(mIntent)
					}.show()
				}
			}

			// With currentPage 0 and pageCount 4, 0 + 1 != 4, so next is shown and finish is
			// hidden.
			intro_btn_next.visibility = if(currentPage+1 == pageCount) View.GONE else View.VISIBLE
			intro_btn_fine.visibility = if(currentPage+1 != pageCount) View.GONE else View.VISIBLE

			if(currentPage == 0) {
				intro_btn_next.isEnabled = true
				// Next stays dimmed until the first onPageSelected call raises its alpha to 1.0.
				intro_btn_next.alpha = 0.5f
			}

			viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
				override fun onPageScrollStateChanged(p0: Int) {}

				override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

				override fun onPageSelected(position: Int) {
					currentPage = position
					pageIndicator.setSelection(position)

					// Pages 0 to 2 restore full opacity on next, and page 3 does the same for
					// finish.
					when(position) {
						0, 1, 2 -> {
							intro_btn_next.isEnabled = true
							intro_btn_next.alpha = 1.0f
						}
						3 -> {
							intro_btn_fine.isEnabled = true
							intro_btn_fine.alpha = 1.0f
						}
					}

					// Added again on every selection; the status bar colour set above takes effect
					// once this flag is on.
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
					if(position == pageCount-1) {
						intro_btn_fine.visibility = View.VISIBLE
						intro_btn_next.visibility = View.GONE
					}
					else {
						intro_btn_fine.visibility = View.GONE
						intro_btn_next.visibility = View.VISIBLE
					}

					if(position == 0)
						intro_btn_prev.visibility = View.GONE
					else
						intro_btn_prev.visibility = View.VISIBLE
				}
			})

		}
		catch(e: Exception) {
			// Any failure stops setup at that step and shows only the exception text, leaving the
			// screen partly configured.
			Toast.makeText(applicationContext,e.toString(),Toast.LENGTH_LONG).show()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// The companion field must not keep a destroyed activity reachable.
		instance = null
	}

	// A second back press within the interval exits the app
	override fun onBackPressed() {
		val curTime = System.currentTimeMillis()
		val gapTime = curTime - lastBackPressTime

		// The range includes both ends, so a gap of exactly 2000 ms exits. Because
		// lastBackPressTime starts at 0, the first press always shows the toast. A press 1500 ms
		// later exits, while one 2500 ms later shows the toast again and restarts the timer. A
		// negative gap from a clock change also falls outside the range.
		if (gapTime !in 0..EXIT_INTERVAL_MILLIS) {
			lastBackPressTime = curTime
			Toast.makeText(applicationContext, R.string.press_back_to_exit,Toast.LENGTH_SHORT).show()
		}
		else {
			// Closes every activity in this task before the process ends with status 0.
			finishAffinity()
			System.runFinalization()
			exitProcess(0)
		}
	}
}
