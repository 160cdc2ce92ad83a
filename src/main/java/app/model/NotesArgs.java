package app.model;

import android.os.Parcelable;

/**
 * What NotesFragment gets under "FRAGMENT_KEY": the subject whose notes it lists.
 */
public interface NotesArgs extends Parcelable {
    String getSubject();
}
