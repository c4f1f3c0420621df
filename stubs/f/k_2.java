// Stand-in for the support library's alert dialog (obfuscated f.k_2): a platform AlertDialog whose
// controller `d` sets the message and the buttons.
package f;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;

public class k_2 extends AlertDialog {
    public final Controller d = new Controller();

    public k_2(Context context) {
        super(context);
    }

    public class Controller {
        public void a(CharSequence message) {
            setMessage(message);
        }

        // The callers pass no message or icon; only the text and listener are used.
        public void a(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg, Drawable icon) {
            setButton(whichButton, text, listener);
        }
    }

    public static class a_2 {
        public final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public k_2 a() {
            return new k_2(context);
        }
    }
}
