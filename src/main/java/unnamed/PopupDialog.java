package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Message;

import ma.nameart.nameshadow.fancyname.R;

/**
 * The share screen's popup: a line of text and an OK that closes it.
 */
public class PopupDialog extends AlertDialog {

    public PopupDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable, null);
        setMessage(activity.getString(R.string.popup_message));
        setButton(BUTTON_POSITIVE, "OK", (Message) null);
    }
}
