/*
 * Converts between millisecond positions, seek-bar percentages and m:ss text, working in whole
 * seconds throughout.
 */
package app.ringtone;

public class TimeFormatter {

    public int progressToMillis(int progress, int totalMs) {
        double progressPercentage = progress / 100.0;
        return (int) (progressPercentage * (totalMs / 1000)) * 1000;
    }

    public int computeProgressPercent(final long currentMs, final long totalMs) {
        Double progress = 0.0;
        // Both values are cut to whole seconds first, so 45,900 of 180,000 ms gives 45/180, which
        // is 25. A total under 1,000 ms divides by zero, giving Integer.MAX_VALUE, or 0 when
        // nothing has played.
        progress = (double) ((int) (currentMs / 1000)) / (int) (totalMs / 1000) * 100;
        return progress.intValue();
    }

    public String formatTime(long milliSeconds) {
        String finalTimerString = "";
        String secondsString = "";
        // Hours appear only when non-zero, and minutes are never padded: 3,725,000 ms gives
        // 1:2:05.
        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

}
