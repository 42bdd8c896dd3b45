/*
 * Gives the onboarding pager a new fragment for each of its four positions.
 */
package app.alarm;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The four onboarding pages in order: welcome, microphone, storage and battery.
 */
public final class OnboardingPagerAdapter extends FragmentPagerAdapter {
    public OnboardingPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 3, and any value outside 0 to 2, falls through to the battery page. getCount
        // keeps the pager within 0 to 3.
        switch (position) {
            case 0:
                return new OnboardingPageFragment();
            case 1:
                return new PermissionFragment();
            case 2:
                return new OnboardingStorageFragment();
            default:
                return new OnboardingBatteryFragment();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
