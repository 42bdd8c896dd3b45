/*
 * Plain data for one recording: label, duration in seconds as RecordAdapter shows it, timestamp,
 * file size and path.
 */
package app.alarm;

public final class RecordItem {
    public long timestamp;
    public String label = "";
    public int duration;
    public long fileSize;
    public String filePath = "";

    public final void setLabel(String label) {
        this.label = label;
    }
}
