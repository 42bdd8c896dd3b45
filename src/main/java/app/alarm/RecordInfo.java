package app.alarm;

/**
 * Label, number of recordings and last-modified time of one group of recording files.
 */
public final class RecordInfo {
    public String label = "";
    public int count;
    public long lastModified;
}
