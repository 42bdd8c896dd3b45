package app.alarm;

/**
 * Path, list position and last-modified time of one recording file.
 */
public final class RecordInfo {
    public String path = "";
    public int position;
    public long lastModified;
}
