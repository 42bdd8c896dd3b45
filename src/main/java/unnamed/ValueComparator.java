package unnamed;

import app.alarm.RecordInfo;
import app.alarm.RecordItem;

import j.c.b.c.f.a.xa2;

import java.util.Comparator;

/**
 * Kinds 1 and 2 pass t2 before t, while kind 0 passes t first. Kind 2 expects RecordItem elements
 * and kinds 0 and 1 expect RecordInfo. Other kinds throw.
 */
public final class ValueComparator<T> implements Comparator<T> {
    // 0: path ascending, 1: last modified descending, 2: timestamp descending
    public final int kind;

    @Override
    public final int compare(T t, T t2) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return xa2.a(Long.valueOf(((RecordInfo) t2).lastModified), Long.valueOf(((RecordInfo) t).lastModified));
            } else if (i == 2) {
                return xa2.a(Long.valueOf(((RecordItem) t2).timestamp), Long.valueOf(((RecordItem) t).timestamp));
            } else {
                throw null;
            }
        } else {
            return xa2.a((Comparable) ((RecordInfo) t).path, (Comparable) ((RecordInfo) t2).path);
        }
    }

    public ValueComparator(int i) {
        this.kind = i;
    }
}
