package app.alarm;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Adds no behaviour of its own beyond the superclass constructor call.
 */
public final class OnboardingPagerAdapter extends i.l.d.w {
    public OnboardingPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }
}
