/*
 * Both arguments are cast to RecordItem, so comparing any other type throws ClassCastException.
 */
package app.alarm;

import java.util.Comparator;

/** Orders recordings newest first. */
public final class TimeDescendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return Long.compare(((RecordItem) second).timestamp, ((RecordItem) first).timestamp);
    }
}
