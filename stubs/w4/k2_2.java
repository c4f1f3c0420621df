// Stand-in for the ad SDK's native ad image: its drawable.
package w4;

import android.graphics.drawable.Drawable;

public class k2_2 {
    public Drawable b;
}
