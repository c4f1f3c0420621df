// Stand-in for the ad SDK's banner view: an empty FrameLayout; with no ad to serve it stays empty.
package t3;

import android.content.Context;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
    public String a;
    public e_2 b;

    public f_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.a = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.b = adSize;
    }

    public void a(d_2 request) {
        // No ad to serve and no listener set: nothing is shown.
    }
}
