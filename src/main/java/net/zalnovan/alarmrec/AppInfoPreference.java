package net.zalnovan.alarmrec;

import app.alarm.ViewIds;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;

import i.s.l_2;

import m.j.b.c;

public final class AppInfoPreference extends Preference {
    public AppInfoPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // These checks run only after the super constructor, which has already received the
        // arguments.
        if (context == null) {
            c.a("context");
            throw null;
        } else if (attributeSet == null) {
            c.a("attrs");
            throw null;
        } else {
            this.I = R.layout.settings_app_title;
        }
    }

    @Override
    public void a(l_2 holder) {
        if (holder == null) {
            c.a("holder");
            throw null;
        }
        // The base binding runs first, so the typeface set next is not overwritten. The font asset
        // is loaded again on every bind.
        super.a(holder);
        ((TextView) holder.a.findViewById(ViewIds.typo)).setTypeface(Typeface.createFromAsset(holder.a.getContext().getAssets(), "fonts/gmsans_bold.otf"));
    }
}
