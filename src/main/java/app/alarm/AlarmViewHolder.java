package app.alarm;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import net.zalnovan.alarmrec.R;

/**
 * Holds the views of one alarm row, looked up once when the holder is created so that binding does
 * not search the view tree again.
 */
public final class AlarmViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout parent;
    public final TextView time;
    public final Switch toggleOn;
    public final Chip chipLabel;
    public final Chip chipDuration;
    public final Chip chipRepeat;
    public final ConstraintLayout groupDuration;
    public final TextView tvDuration;
    public final ConstraintLayout groupLabel;
    public final TextView tvLabel;
    public final CheckBox checkRepeat;
    public final TextView tvRepeat;
    public final ImageButton btnDelete;
    public final ConstraintLayout groupRepeatDay;
    /**
     * Always exactly seven buttons, fixed when the holder is built.
     */
    public final ArrayList<ToggleButton> repeatButtons;

    public AlarmViewHolder(View view) {
        super(view);
        // Each cast throws ClassCastException if the layout gives this id to a different view
        // type. An id missing from the layout leaves the field null.
        View findViewById = view.findViewById(R.id.parent);
        this.parent = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.time);
        this.time = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.toggle_on);
        this.toggleOn = (Switch) findViewById3;
        View findViewById4 = view.findViewById(R.id.chip_short_label);
        this.chipLabel = (Chip) findViewById4;
        View findViewById5 = view.findViewById(R.id.chip_short_duration);
        this.chipDuration = (Chip) findViewById5;
        View findViewById6 = view.findViewById(R.id.chip_short_repeat);
        this.chipRepeat = (Chip) findViewById6;
        View findViewById7 = view.findViewById(R.id.group_duration);
        this.groupDuration = (ConstraintLayout) findViewById7;
        View findViewById8 = view.findViewById(R.id.tv_duration);
        this.tvDuration = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.group_label);
        this.groupLabel = (ConstraintLayout) findViewById9;
        View findViewById10 = view.findViewById(R.id.tv_label);
        this.tvLabel = (TextView) findViewById10;
        View findViewById11 = view.findViewById(R.id.check_repeat);
        this.checkRepeat = (CheckBox) findViewById11;
        View findViewById12 = view.findViewById(R.id.tv_repeat);
        this.tvRepeat = (TextView) findViewById12;
        View findViewById13 = view.findViewById(R.id.btn_delete);
        this.btnDelete = (ImageButton) findViewById13;
        View findViewById14 = view.findViewById(R.id.group_repeat_day);
        this.groupRepeatDay = (ConstraintLayout) findViewById14;
        // Day toggles, Sunday first
        View findViewById15 = view.findViewById(R.id.btn_repeat_sun);
        View findViewById16 = view.findViewById(R.id.btn_repeat_mon);
        View findViewById17 = view.findViewById(R.id.btn_repeat_tue);
        View findViewById18 = view.findViewById(R.id.btn_repeat_wed);
        View findViewById19 = view.findViewById(R.id.btn_repeat_thu);
        View findViewById20 = view.findViewById(R.id.btn_repeat_fri);
        View findViewById21 = view.findViewById(R.id.btn_repeat_sat);
        // Index i here matches repeatDays index i and the REP_ column order in AlarmDatabase, so
        // the seven lookups must stay in this order.
        this.repeatButtons = CollectionsKt.arrayListOf((ToggleButton) findViewById15, (ToggleButton) findViewById16, (ToggleButton) findViewById17, (ToggleButton) findViewById18, (ToggleButton) findViewById19, (ToggleButton) findViewById20, (ToggleButton) findViewById21);
    }
}
