/*
 * Exposes the onboarding screen's views as extension properties on Activity with no caching. Every
 * read runs findViewById again and finds the view only once that layout is set on the activity.
 */
package kotlinx.android.synthetic.main.activity_onboarding

import android.app.Activity
import android.widget.ImageButton
import app.alarm.SwipeViewPager
import com.rd.PageIndicatorView
import net.zalnovan.alarmrec.R

// The views of activity_onboarding, read by OnBoardingActivity as properties.

val Activity.viewPager: SwipeViewPager get() = findViewById(R.id.viewPager)
val Activity.pageIndicator: PageIndicatorView get() = findViewById(R.id.pageIndicator)
val Activity.intro_btn_prev: ImageButton get() = findViewById(R.id.intro_btn_prev)
val Activity.intro_btn_next: ImageButton get() = findViewById(R.id.intro_btn_next)
val Activity.intro_btn_fine: ImageButton get() = findViewById(R.id.intro_btn_fine)
