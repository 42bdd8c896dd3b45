/*
 * Shows the microphone step of onboarding: styled text and a button that asks for the RECORD_AUDIO
 * permission. Once the permission is held, the button is restyled with white text and icon on the
 * accent color. That happens either in onCreateView, when the permission is already granted, or in
 * onRequestPermissionsResult, after the request the button starts is granted. The host activity
 * must implement OnFragmentInteractionListener.
 */
package app.alarm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

import net.zalnovan.alarmrec.R;

public final class PermissionFragment extends Fragment {
    /**
     * Assigned in onCreateView and styled again in onRequestPermissionsResult. A result can only
     * follow a click on this button, so the view already exists by then.
     */
    public ExtendedFloatingActionButton btnRecordPermission;

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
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
        // Uses the same fonts as the first onboarding page, so the pages look alike.
        View view = layoutInflater.inflate(R.layout.fragment_onboarding_1, viewGroup, false);
        requireContext().getSharedPreferences(requireContext().getPackageName() + "_preferences", Context.MODE_PRIVATE);
        TextView labelView = (TextView) view.findViewById(R.id.section_label);
        labelView.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/gmsans_bold.otf"));
        TextView contentView = (TextView) view.findViewById(R.id.section_content);
        contentView.setTypeface(Typeface.createFromAsset(requireContext().getAssets(), "fonts/gmsans_medium.otf"));
        this.btnRecordPermission = (ExtendedFloatingActionButton) view.findViewById(R.id.btn_record_permission);
        // Shows the button as granted when the permission is already held
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            // This styling is repeated in onRequestPermissionsResult, and both copies must stay
            // matched.
            this.btnRecordPermission.setTextColor(Color.WHITE);
            this.btnRecordPermission.setIconTint(ColorStateList.valueOf(Color.WHITE));
            this.btnRecordPermission.setBackgroundTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorAccent)));
        }
        this.btnRecordPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Once the permission is granted a click does nothing. The request goes through the
                // fragment, so the result arrives in this fragment's onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(PermissionFragment.this.requireContext(), "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    // The result handler does not check request code 0; it looks only at the
                    // permission name and its grant result.
                    PermissionFragment.this.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 0);
                }
            }
        });
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry is examined. Empty arrays, as when the request is interrupted, or a
        // denial leave the button unchanged, so the user can tap again. For example, permissions
        // {RECORD_AUDIO} with grantResults {PERMISSION_GRANTED} restyles it.
        if (permissions.length > 0 && grantResults.length > 0 && Intrinsics.areEqual(permissions[0], "android.permission.RECORD_AUDIO") && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.btnRecordPermission.setTextColor(Color.WHITE);
            this.btnRecordPermission.setIconTint(ColorStateList.valueOf(Color.WHITE));
            // ContextCompat.getColor resolves the same accent color that onCreateView reads
            // through requireContext().getColor.
            this.btnRecordPermission.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent)));
        }
    }
}
