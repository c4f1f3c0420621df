/*
 * Checks TimeFormatter's conversions between seek percent, milliseconds and clock text.
 */
package app.ringtone;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatterTest {
    private final TimeFormatter formatter = new TimeFormatter();

    @Test
    public void progressIsTakenOfWholeSeconds() {
        // 125400 ms counts as 125 s: half is 62 s, and 61 s of 125 s gives 48 percent.
        assertEquals(62000, formatter.progressToMillis(50, 125400));
        assertEquals(48, formatter.computeProgressPercent(61900, 125400));
    }

    @Test
    public void formatsHoursOnlyWhenPresentAndPadsSeconds() {
        assertEquals("1:2:05", formatter.formatTime(3725000));
        assertEquals("2:05", formatter.formatTime(125400));
    }
}
