/*
 * Reads one time field from an alarm: the hour for HOUR and the minute for MINUTE. With compareBy
 * it serves as a sort key that orders alarms by hour, then minute.
 */
package app.alarm;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeFieldSelector extends Lambda<Integer> implements Function1<AlarmItem, Integer> {
        public static final TimeFieldSelector HOUR = new TimeFieldSelector(0);
        public static final TimeFieldSelector MINUTE = new TimeFieldSelector(1);
        public final int selector;

        @Override
        public final Integer invoke(AlarmItem item) {
            switch(selector) {
                case 0:
                    return item.hour;
                case 1:
                    return item.minute;
                default:
                    throw null;
            }
        }

        public TimeFieldSelector(int selector) {
            // The 1 passed to Lambda is the function's arity of one argument.
            super(1);
            this.selector = selector;
        }
    }
