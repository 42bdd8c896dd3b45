package unnamed;

import app.alarm.AlarmItem;

import m.j.a.a_2;

/**
 * The two shared instances read an AlarmItem: selectionGetter returns the hour and valueGetter
 * returns the minute. A null item throws, and so does any other kind.
 */
public final class ItemFieldSelector extends m.j.b.d implements a_2<AlarmItem, Integer> {
    public static final ItemFieldSelector selectionGetter = new ItemFieldSelector(0);
    public static final ItemFieldSelector valueGetter = new ItemFieldSelector(1);
    // 0: returns the hour, 1: returns the minute
    public final int kind;

    @Override
    public final Object a(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                AlarmItem alarmItem = (AlarmItem) obj;
                if (alarmItem != null) {
                    return Integer.valueOf(alarmItem.minute);
                }
                m.j.b.c.a("it");
                throw null;
            }
            throw null;
        }
        AlarmItem alarmItem2 = (AlarmItem) obj;
        if (alarmItem2 != null) {
            return Integer.valueOf(alarmItem2.hour);
        }
        m.j.b.c.a("it");
        throw null;
    }

    public ItemFieldSelector(int i) {
        super(1);
        this.kind = i;
    }
}
