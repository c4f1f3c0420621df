package i7;

import android.app.Dialog;
import android.content.Context;

import com.zenlavex.videocall.setcallertune.R;

/**
 * The loading dialog shown while a preview prepares; callers dismiss loadingDialog.
 */
public class LoadingHelper {
    public static Dialog loadingDialog;

    public static void showLoading(Context context) {
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.show();
    }
}
