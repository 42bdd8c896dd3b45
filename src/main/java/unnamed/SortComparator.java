/*
 * Orders records by a field chosen by kind: RecordInfo by last-modified time or by label, or
 * RecordItem by timestamp. compare casts without checking, so the element type must match kind,
 * and any other kind throws NullPointerException.
 */
package unnamed;

import app.alarm.RecordInfo;
import app.alarm.RecordItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator<T> implements Comparator<T> {
    // 0: last modified ascending, 1: timestamp ascending, 2: label descending
    public final int kind;

    @Override
    public final int compare(T t, T t2) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return ComparisonsKt.compareValues(Long.valueOf(((RecordItem) t).timestamp), Long.valueOf(((RecordItem) t2).timestamp));
            } else if (i == 2) {
                // The arguments are swapped, so labels sort descending, for example "b" before
                // "a"; Kotlin's compareValues puts null below any non-null value.
                return ComparisonsKt.compareValues(((RecordInfo) t2).label, ((RecordInfo) t).label);
            } else {
                throw null;
            }
        } else {
            return ComparisonsKt.compareValues(Long.valueOf(((RecordInfo) t).lastModified), Long.valueOf(((RecordInfo) t2).lastModified));
        }
    }

    public SortComparator(int i) {
        this.kind = i;
    }
}
