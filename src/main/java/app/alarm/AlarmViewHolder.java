/*
 * Holds the widgets of one alarm row in a RecyclerView list. Each widget is looked up by id once,
 * when the holder is built, so later binding reuses the stored references. Besides the time text,
 * on/off switch, label, duration and repeat chips, delete button and the expandable groups, it
 * gathers the seven weekday toggles into repeatButtons. These are ordered Sunday to Saturday like
 * the repeatDays list that AlarmDatabase reads and writes, so index i of one matches index i of
 * the other.
 */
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
    public final ArrayList<ToggleButton> repeatButtons;

    public AlarmViewHolder(View view) {
        super(view);
        // Each cast is checked only at run time. A missing id gives null, and a view of another
        // type throws ClassCastException while the holder is being built.
        this.parent = (ConstraintLayout) view.findViewById(R.id.parent);
        this.time = (TextView) view.findViewById(R.id.time);
        this.toggleOn = (Switch) view.findViewById(R.id.toggle_on);
        this.chipLabel = (Chip) view.findViewById(R.id.chip_short_label);
        this.chipDuration = (Chip) view.findViewById(R.id.chip_short_duration);
        this.chipRepeat = (Chip) view.findViewById(R.id.chip_short_repeat);
        this.groupDuration = (ConstraintLayout) view.findViewById(R.id.group_duration);
        this.tvDuration = (TextView) view.findViewById(R.id.tv_duration);
        this.groupLabel = (ConstraintLayout) view.findViewById(R.id.group_label);
        this.tvLabel = (TextView) view.findViewById(R.id.tv_label);
        this.checkRepeat = (CheckBox) view.findViewById(R.id.check_repeat);
        this.tvRepeat = (TextView) view.findViewById(R.id.tv_repeat);
        this.btnDelete = (ImageButton) view.findViewById(R.id.btn_delete);
        this.groupRepeatDay = (ConstraintLayout) view.findViewById(R.id.group_repeat_day);
        // Day toggles, Sunday first
        View sunday = view.findViewById(R.id.btn_repeat_sun);
        View monday = view.findViewById(R.id.btn_repeat_mon);
        View tuesday = view.findViewById(R.id.btn_repeat_tue);
        View wednesday = view.findViewById(R.id.btn_repeat_wed);
        View thursday = view.findViewById(R.id.btn_repeat_thu);
        View friday = view.findViewById(R.id.btn_repeat_fri);
        View saturday = view.findViewById(R.id.btn_repeat_sat);
        // Because of this fixed order, indexes 0 to 6 line up with REP_SUN to REP_SAT, and a loop
        // can copy repeatDays.get(i) straight into repeatButtons.get(i).
        this.repeatButtons = CollectionsKt.arrayListOf((ToggleButton) sunday, (ToggleButton) monday, (ToggleButton) tuesday, (ToggleButton) wednesday, (ToggleButton) thursday, (ToggleButton) friday, (ToggleButton) saturday);
    }
}
