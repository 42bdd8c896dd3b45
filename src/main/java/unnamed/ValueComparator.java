/*
 * Orders records by a field chosen by kind: RecordInfo by label or by last-modified time, or
 * RecordItem by timestamp. compare casts without checking, so the element type must match kind,
 * and any other kind throws NullPointerException.
 */
package unnamed;

import app.alarm.RecordInfo;
import app.alarm.RecordItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator<T> implements Comparator<T> {
    // 0: label ascending, 1: last modified descending, 2: timestamp descending
    public final int kind;

    @Override
    public final int compare(T t, T t2) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // Passing t2 first reverses the order, so a lastModified of 200 sorts before 100;
                // kind 2 below does the same for timestamp.
                return ComparisonsKt.compareValues(Long.valueOf(((RecordInfo) t2).lastModified), Long.valueOf(((RecordInfo) t).lastModified));
            } else if (i == 2) {
                return ComparisonsKt.compareValues(Long.valueOf(((RecordItem) t2).timestamp), Long.valueOf(((RecordItem) t).timestamp));
            } else {
                throw null;
            }
        } else {
            return ComparisonsKt.compareValues(((RecordInfo) t).label, ((RecordInfo) t2).label);
        }
    }

    public ValueComparator(int i) {
        this.kind = i;
    }
}
