/*
 * A parcelable key that names one subject; it serves as a backstack key and is handed to the notes
 * screen as that screen's NotesArgs, carried as a single string.
 */
package app.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.NotesArgs;

/**
 * The backstack key of a topic's notes screen; it is also that screen's NotesArgs.
 */
public final class Destination implements NotesArgs {
    /**
     * Rebuilds a key by reading back the one string that writeToParcel writes, so both sides must
     * keep the same fields in the same order.
     */
    public static final Parcelable.Creator<Destination> CREATOR = new Parcelable.Creator<Destination>() {
        @Override
        public Destination createFromParcel(Parcel source) {
            return new Destination(source.readString());
        }

        @Override
        public Destination[] newArray(int size) {
            return new Destination[size];
        }
    };

    public final String subject;

    public Destination(String subject) {
        this.subject = subject;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subject);
    }
}
