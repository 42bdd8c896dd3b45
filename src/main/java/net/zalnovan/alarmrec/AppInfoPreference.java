/*
 * Preference row that uses the settings_app_title layout and draws its ViewIds.typo text in the
 * bold font bundled at fonts/gmsans_bold.otf. The layout is chosen once, in the constructor, and
 * the font is applied again each time the row is bound.
 */
package net.zalnovan.alarmrec;

import app.alarm.ViewIds;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfoPreference extends Preference {
    public AppInfoPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Both arguments must be non-null; checkNotNullParameter throws a NullPointerException
        // naming the parameter, so the throw after it is not reached.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (attributeSet == null) {
            Intrinsics.checkNotNullParameter(attributeSet, "attrs");
            throw null;
        } else {
            setLayoutResource(R.layout.settings_app_title);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // The superclass binds the standard views first, and the typeface is set on that bound row
        // afterwards.
        super.onBindViewHolder(holder);
        ((TextView) holder.itemView.findViewById(ViewIds.typo)).setTypeface(Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "fonts/gmsans_bold.otf"));
    }
}
