/*
 * Caches the views of one group row (its label, count, nested record list and divider) so an
 * adapter can fill them without searching the layout again.
 */
package app.alarm;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.zalnovan.alarmrec.R;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout parent;
    public final TextView labelView;
    public final TextView countView;
    public final RecyclerView childList;
    public final View divider;

    public GroupViewHolder(View mView) {
        super(mView);

        // Each cast throws ClassCastException if the layout gives that id to a different view
        // type.
        parent = (ConstraintLayout) mView.findViewById(R.id.parent);
        labelView = (TextView) mView.findViewById(R.id.tv_label);
        countView = (TextView) mView.findViewById(R.id.tv_cnt);
        childList = (RecyclerView) mView.findViewById(R.id.recyclerView);
        divider = mView.findViewById(R.id.line);
    }
}
