// Stand-in for AppCompat's AlertController.AlertParams: what an alert dialog is built from.
package dialogs;

import android.content.DialogInterface;

public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public int iconId;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence otherButtonText;
    public DialogInterface.OnClickListener otherButtonListener;
}
