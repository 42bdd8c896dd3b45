/*
 * Plain data for one alarm that other classes read and write directly through its public fields.
 * recordId starts at -1 and label starts as an empty string.
 */
package app.alarm;

import java.util.ArrayList;
import java.util.List;

public final class AlarmItem {
    public int recordId = -1;
    public String label = "";
    public List<Boolean> repeatDays;
    public boolean enabled;
    public boolean repeat;
    public int hour;
    public int minute;
    public int durationMinutes;

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setRepeatDays(List<Boolean> repeatDays) {
        this.repeatDays = repeatDays;
    }

    public AlarmItem() {
        // Seven false entries are added so that indexes 0 to 6 already exist for later set calls.
        List<Boolean> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            days.add(i, false);
        }
        this.repeatDays = days;
    }
}
