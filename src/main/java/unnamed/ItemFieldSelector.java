package unnamed;

import app.alarm.AlarmItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The two shared instances read an AlarmItem: HOUR returns the hour and MINUTE returns
 * the minute. A null item throws, and so does any other kind.
 */
public final class ItemFieldSelector extends Lambda<Integer> implements Function1<AlarmItem, Integer> {
    public static final ItemFieldSelector HOUR = new ItemFieldSelector(0);
    public static final ItemFieldSelector MINUTE = new ItemFieldSelector(1);
    // 0: returns the hour, 1: returns the minute
    public final int kind;

    @Override
    public final Integer invoke(AlarmItem alarmItem) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                if (alarmItem != null) {
                    return Integer.valueOf(alarmItem.minute);
                }
                Intrinsics.checkNotNullParameter(alarmItem, "it");
                throw null;
            }
            throw null;
        }
        if (alarmItem != null) {
            return Integer.valueOf(alarmItem.hour);
        }
        Intrinsics.checkNotNullParameter(alarmItem, "it");
        throw null;
    }

    public ItemFieldSelector(int kind) {
        super(1);
        this.kind = kind;
    }
}
