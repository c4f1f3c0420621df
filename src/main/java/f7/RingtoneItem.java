package f7;

import java.io.Serializable;

/**
 * One tune: its file name and where it is read from (a URL, or a local path). Serializable, since
 * a list of them travels to MusicPlayerActivity in the "Path" extra.
 */
public class RingtoneItem implements Serializable {
    public String name;
    public String url;
}
