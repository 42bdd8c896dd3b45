package unnamed;

import app.alarm.AlarmItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The two shared instances read an AlarmItem: selectionGetter returns the hour and valueGetter
 * returns the minute. A null item throws, and so does any other kind.
 */
public final class ItemFieldSelector extends Lambda<Integer> implements Function1<AlarmItem, Integer> {
    public static final ItemFieldSelector selectionGetter = new ItemFieldSelector(0);
    public static final ItemFieldSelector valueGetter = new ItemFieldSelector(1);
    // 0: returns the hour, 1: returns the minute
    public final int kind;

    @Override
    public final Integer invoke(AlarmItem obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                AlarmItem alarmItem = (AlarmItem) obj;
                if (alarmItem != null) {
                    return Integer.valueOf(alarmItem.minute);
                }
                Intrinsics.checkNotNullParameter(alarmItem, "it");
                throw null;
            }
            throw null;
        }
        AlarmItem alarmItem2 = (AlarmItem) obj;
        if (alarmItem2 != null) {
            return Integer.valueOf(alarmItem2.hour);
        }
        Intrinsics.checkNotNullParameter(alarmItem2, "it");
        throw null;
    }

    public ItemFieldSelector(int i) {
        super(1);
        this.kind = i;
    }
}
