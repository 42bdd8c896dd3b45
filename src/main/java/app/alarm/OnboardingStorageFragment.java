/*
 * Onboarding page that asks for external storage read and write permissions. Building the view
 * styles its texts with bundled fonts. It also marks the permission button as done when both
 * permissions are already held. A click requests both permissions when either is missing, and a
 * granted result marks the button the same way. The button field is set in onCreateView, which
 * must run before onRequestPermissionsResult uses it.
 */
package app.alarm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import net.zalnovan.alarmrec.R;

public final class OnboardingStorageFragment extends Fragment {

    public ExtendedFloatingActionButton btn_storage_permission;

    public OnboardingStorageFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement the listener interface, or attaching the fragment
        // fails at once with a RuntimeException.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments may be null, so requireArguments is only called after checking it.
        if (getArguments() != null) {
            requireArguments().getString("param1");
            requireArguments().getString("param2");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.fragment_onboarding_2, viewGroup, false);
        ImageButton btn_next = requireActivity().findViewById(R.id.intro_btn_next);
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences(
                requireContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);

        ((TextView) v.findViewById(R.id.section_label)).setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/gmsans_bold.otf"));
        ((TextView) v.findViewById(R.id.section_content)).setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/gmsans_medium.otf"));

        btn_storage_permission = (ExtendedFloatingActionButton) v.findViewById(R.id.btn_storage_permission);

        // Both permissions must be held for the done styling: white text and icon on the accent
        // color.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") ==
                PackageManager.PERMISSION_GRANTED) {
            btn_storage_permission.setTextColor(Color.WHITE);
            btn_storage_permission.setIconTint(ColorStateList.valueOf(Color.WHITE));
            btn_storage_permission.setBackgroundTintList(ColorStateList.
                    valueOf(requireContext().getColor(R.color.colorAccent)));
        }

        btn_storage_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either permission missing triggers a request for both; when both are held the
                // click does nothing.
                if (ContextCompat.checkSelfPermission(requireContext(),
                        "android.permission.READ_EXTERNAL_STORAGE") !=
                        PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(requireContext(),
                                        "android.permission.WRITE_EXTERNAL_STORAGE") !=
                                PackageManager.PERMISSION_GRANTED) {
                    // The system shows its permission prompt and reports the answer, with request
                    // code 0, to this fragment's onRequestPermissionsResult.
                    requestPermissions(new String[]{
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                    }, 0);
                }
            }
        });

        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result decides, which is READ_EXTERNAL_STORAGE as ordered in the request.
        // An empty array, as when the prompt is cancelled, leaves the button unchanged.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            btn_storage_permission.setTextColor(Color.WHITE);
            btn_storage_permission.setIconTint(ColorStateList.valueOf(Color.WHITE));
            btn_storage_permission.setBackgroundTintList(ColorStateList.
                    valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent)));
        }
    }

    /**
     * Marker interface with no methods; onAttach checks only that the host activity implements it.
     */
    public interface OnFragmentInteractionListener {
    }
}
