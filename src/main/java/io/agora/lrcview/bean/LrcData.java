/*
 * Holds parsed lyric lines together with a tag naming the format they came from.
 */
package io.agora.lrcview.bean;

import java.util.List;

public class LrcData {

    public enum Type {
        Default,
        Migu,
    }

    public Type type;

    public List<LrcEntryData> entrys;

    public LrcData(Type type) {
        this.type = type;
    }
}
