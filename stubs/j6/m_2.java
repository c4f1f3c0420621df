// Stand-in for the remote-config SDK's fetch metadata: the stored fetch settings.
package j6;

import android.content.SharedPreferences;

public class m_2 {

    public final SharedPreferences a;

    public m_2(SharedPreferences a) {
        this.a = a;
    }
}
