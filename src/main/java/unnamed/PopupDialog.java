package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Message;

import ma.nameart.nameshadow.fancyname.R;

/**
 * The popup that the share screen opens with: a line of text and an OK that closes it. When it is
 * not cancelable, back and a touch outside leave it open.
 */
public class PopupDialog extends AlertDialog {

    public PopupDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable, null);
        setMessage(activity.getString(R.string.popup_message));
        setButton(BUTTON_POSITIVE, "OK", (Message) null);
    }
}
