// Stand-in for AppCompat's AlertDialog.Builder under its shortened name: fills DialogParams and
// hands on to the framework's android.app.AlertDialog.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import dialogs.DialogParams;

public final class om0 {
    public final Context context;
    public final int theme;
    public final DialogParams r = new DialogParams();

    public om0(Context context) {
        this(context, 0);
    }

    public om0(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /** Sets the title. */
    public om0 d(CharSequence title) {
        r.title = title;
        return this;
    }

    /** Sets the positive button. */
    public om0 c(CharSequence text, android.content.DialogInterface.OnClickListener listener) {
        r.positiveText = text;
        r.positiveListener = listener;
        return this;
    }

    /** Creates the dialog. */
    public AlertDialog a() {
        return new AlertDialog.Builder(context, theme)
                .setTitle(r.title)
                .setMessage(r.message)
                .setIcon(r.iconId)
                .setCancelable(r.cancelable)
                .setPositiveButton(r.positiveText, r.positiveListener)
                .setNegativeButton(r.negativeText, r.negativeListener)
                .setNeutralButton(r.otherButtonText, r.otherButtonListener)
                .create();
    }
}
