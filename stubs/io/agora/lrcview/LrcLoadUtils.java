// Stand-in for the lyrics view library (io.agora.lrcview, not served): reads an LRC file ("[mm:ss.xx]text" lines).
package io.agora.lrcview;

import io.agora.lrcview.bean.LrcData;
import io.agora.lrcview.bean.LrcEntryData;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcLoadUtils {
    private static final Pattern TIME = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    private static final Pattern OFFSET = Pattern.compile("\\[offset:\\s*([+-]?\\d+)\\s*]", Pattern.CASE_INSENSITIVE);

    /**
     * A line may carry several time tags; tags without a time ([ti:...], [ar:...]) are skipped and
     * [offset:ms] moves every line earlier by that much. Null when the file can't be read or holds no
     * timed line.
     */
    public static LrcData parse(File file) {
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        long offset = 0;
        List<LrcEntryData> entries = new ArrayList<>();
        for (String line : lines) {
            if (line.startsWith("\uFEFF")) line = line.substring(1);
            Matcher o = OFFSET.matcher(line);
            if (o.find()) {
                offset = Long.parseLong(o.group(1));
                continue;
            }
            Matcher m = TIME.matcher(line);
            List<Long> times = new ArrayList<>();
            int end = 0;
            while (m.find(end) && m.start() == end) {
                String fraction = m.group(3) == null ? "0" : m.group(3);
                long ms = Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
                times.add(Long.parseLong(m.group(1)) * 60_000 + Long.parseLong(m.group(2)) * 1000 + ms);
                end = m.end();
            }
            String text = line.substring(end).trim();
            for (long t : times) entries.add(new LrcEntryData(Math.max(0, t - offset), text));
        }
        entries.sort((a, b) -> Long.compare(a.startTime, b.startTime));
        // An empty timed line only ends the line before it.
        List<LrcEntryData> result = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            LrcEntryData e = entries.get(i);
            if (i + 1 < entries.size()) e.endTime = entries.get(i + 1).startTime;
            if (!e.text.isEmpty()) result.add(e);
        }
        if (result.isEmpty()) {
            return null;
        }
        LrcEntryData last = result.get(result.size() - 1);
        if (last.endTime <= last.startTime && result.size() > 1) {
            LrcEntryData before = result.get(result.size() - 2);
            last.endTime = last.startTime + (before.endTime - before.startTime);
        }
        LrcData data = new LrcData(LrcData.Type.Default);
        data.entrys = result;
        return data;
    }
}
