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
        // The host context must implement OnFragmentInteractionListener. Any other host makes
        // attach fail with a RuntimeException that names that context.
        if (context instanceof OnFragmentInteractionListener) {
            OnFragmentInteractionListener onFragmentInteractionListener = (OnFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
        // The view is inflated without attaching, because the container adds the returned view
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_onboarding_0, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.section_label);
        Context context = requireContext();
        // createFromAsset reads the font file each time a view is created and throws if the asset
        // is missing.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/gmsans_bold.otf"));
        TextView textView2 = (TextView) inflate.findViewById(R.id.section_content);
        Context context2 = requireContext();
        textView2.setTypeface(Typeface.createFromAsset(context2.getAssets(), "fonts/gmsans_medium.otf"));
        return inflate;
    }
}
