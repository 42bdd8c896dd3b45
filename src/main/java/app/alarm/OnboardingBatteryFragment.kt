/*
 * Onboarding screen that asks the user to exempt the app from battery optimization. When the view
 * is built, it asks PowerManager whether the app is already exempt and prepares one intent to
 * match. If the app is exempt, the button is disabled and shown as done. If not, the intent
 * requests the exemption for this package. A click applies the same done styling, unlocks the
 * activity's navigation button and launches the prepared intent.
 */
package app.alarm

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
import android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import net.zalnovan.alarmrec.R

class OnboardingBatteryFragment : Fragment() {
    private var listener: InteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_onboarding_3, container, false)

        rootView.findViewById<TextView>(R.id.section_label).typeface = Typeface.createFromAsset(requireContext().assets, "fonts/gmsans_bold.otf")
        rootView.findViewById<TextView>(R.id.section_content).typeface = Typeface.createFromAsset(requireContext().assets, "fonts/gmsans_medium.otf")

        // This button is looked up in the host activity's layout, not in this fragment's layout,
        // so the activity must contain this id for the fragment to unlock it.
        val botNavigation = requireActivity().findViewById<ImageButton>(R.id.intro_btn_fine)

        val btnDozeOff = rootView.findViewById<ExtendedFloatingActionButton>(R.id.btn_doze_off)

        val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        val intent = Intent()

        // Already exempt: the navigation button is made fully opaque and enabled. The intent opens
        // the general battery optimization settings instead of a request for this app.
        if (powerManager.isIgnoringBatteryOptimizations(requireContext().packageName)){
            btnDozeOff.setTextColor(Color.WHITE)
            btnDozeOff.iconTint = ColorStateList.valueOf(Color.WHITE)
            btnDozeOff.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            btnDozeOff.isEnabled = false
            botNavigation.alpha = 1.0f
            botNavigation.isEnabled = true
            intent.action = ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        } else {
            // The request action needs a "package:" URI naming this app so the system dialog
            // targets it.
            intent.action = ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:" + requireContext().packageName)
        }

        // The intent is fixed when the view is built, and clicking unlocks navigation without
        // checking whether the exemption was actually granted.
        btnDozeOff.setOnClickListener(object : View.OnClickListener {
            override fun onClick(arg0: View) {
                btnDozeOff.setTextColor(Color.WHITE)
                btnDozeOff.iconTint = ColorStateList.valueOf(Color.WHITE)
                btnDozeOff.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                botNavigation.alpha = 1.0f
                botNavigation.isEnabled = true
                startActivity(intent)
            }
        })

        return rootView
    }

    /**
     * Attaching to a host that does not implement InteractionListener throws a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Clearing the reference keeps the fragment from holding on to its former host.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Has no members, so it serves only for the type check in onAttach.
     */
    interface InteractionListener
}
