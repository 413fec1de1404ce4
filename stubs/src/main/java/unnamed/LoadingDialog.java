// Stand-in for the progress-HUD library's dialog: a plain Dialog with a spinner and a message.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A real Dialog showing an indeterminate spinner beside a message. It wraps the Dialog rather than
 * extending it, because Dialog.setCancelable returns void and this one chains.
 */
public class LoadingDialog {

    public enum Style {
        SPIN_INDETERMINATE
    }

    public Dialog dialog;
    public Style style = Style.SPIN_INDETERMINATE;
    private TextView messageView;

    private LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);

        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        layout.addView(spinner, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setPadding(pad, 0, 0, 0);
        layout.addView(messageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(layout);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    /**
     * SPIN_INDETERMINATE is the only style, so this only records it.
     */
    public LoadingDialog setStyle(Style style) {
        this.style = style;
        return this;
    }

    public LoadingDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public LoadingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
