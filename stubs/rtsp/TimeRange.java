// Replacement for the SDP range attribute: parses npt ranges in milliseconds, an open end as unset.
package rtsp;

import static media.MediaUtil.TIME_UNSET;

import errors.MalformedDataException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeRange {
    private static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public static final TimeRange DEFAULT = new TimeRange(0, TIME_UNSET);
    public final long startMs;
    public final long endMs;

    private TimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static TimeRange parse(String value) throws MalformedDataException {
        Matcher m = NPT.matcher(value);
        if (!m.matches()) throw new MalformedDataException(value);
        try {
            long start = m.group(1).equals("now") ? 0 : (long) (Float.parseFloat(m.group(1)) * 1000);
            long end = m.group(2) == null ? TIME_UNSET : (long) (Float.parseFloat(m.group(2)) * 1000);
            if (m.group(2) != null && end < start) throw new MalformedDataException(value);
            return new TimeRange(start, end);
        } catch (NumberFormatException e) {
            throw new MalformedDataException(value);
        }
    }
}
