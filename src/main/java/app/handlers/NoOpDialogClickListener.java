package app.handlers;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog, which the dialog does itself. The number tells
 * which dialog made it.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final int source;

    public NoOpDialogClickListener(int source) {
        this.source = source;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
