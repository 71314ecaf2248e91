// Stand-in for the lyrics view library (io.agora.lrcview, not served): one timed lyric line.
package io.agora.lrcview.bean;

public class LrcEntryData {
    /** Milliseconds from the start of the song. */
    public final long startTime;
    /** When the next line starts; for the last line, its start plus the line before it's length. */
    public long endTime;
    public final String text;

    public LrcEntryData(long startTime, String text) {
        this.startTime = startTime;
        this.endTime = startTime;
        this.text = text;
    }
}
