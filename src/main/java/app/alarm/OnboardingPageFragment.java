/*
 * Shows the first onboarding page: it inflates the page layout and gives the title and body text
 * two font faces loaded from the app's assets. The host activity must implement
 * OnFragmentInteractionListener, which is checked when the fragment attaches.
 */
package app.alarm;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.zalnovan.alarmrec.R;

public final class OnboardingPageFragment extends Fragment {

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context without the interface fails at once with a RuntimeException, so any
        // activity holding this page must declare it, even though the interface has no methods.
        if (context instanceof OnFragmentInteractionListener) {
            return;
        }
        throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws when no Bundle was set, so the null check guards these reads.
        if (getArguments() != null) {
            requireArguments().getString("param1");
            requireArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_onboarding_0, viewGroup, false);
        TextView labelView = (TextView) view.findViewById(R.id.section_label);
        // createFromAsset reads the font file each time the view is created and throws if the
        // asset path cannot be found.
        labelView.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/gmsans_bold.otf"));
        TextView contentView = (TextView) view.findViewById(R.id.section_content);
        contentView.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/gmsans_medium.otf"));
        return view;
    }
}
