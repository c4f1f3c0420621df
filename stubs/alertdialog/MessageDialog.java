// Stand-in for the support library's message dialog and its builder params: builds a platform
// AlertDialog from the params (title, message, positive/negative buttons, plain or single-choice items).
package alertdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds a platform AlertDialog from the Params a caller fills in. Unlike the support library's
 * dialog builder, create applies only the title, message, positive and negative buttons and plain
 * or single-choice items; icons, neutral buttons and custom views are not applied.
 */
public class MessageDialog {
    public final AlertDialog dialog;

    public MessageDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Params {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
        public int mCheckedItem = -1;
        public boolean mIsSingleChoice;
    }

    public static class MessageDialogBuilder {
        public final Context context;
        public final Params params = new Params();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(params.mTitle);
            if (params.mMessage != null) {
                builder.setMessage(params.mMessage);
            }
            if (params.mPositiveButtonText != null) {
                builder.setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener);
            }
            if (params.mNegativeButtonText != null) {
                builder.setNegativeButton(params.mNegativeButtonText, params.mNegativeButtonListener);
            }
            if (params.mItems != null) {
                if (params.mIsSingleChoice) {
                    builder.setSingleChoiceItems(params.mItems, params.mCheckedItem, params.mOnClickListener);
                } else {
                    builder.setItems(params.mItems, params.mOnClickListener);
                }
            }
            return new MessageDialog(builder.create());
        }
    }
}
