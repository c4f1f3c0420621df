// Stand-in for the support library's compat activity base (obfuscated f.l_2) that the screens extend.
package f;

import android.app.Activity;

public class l_2 extends Activity {
}
