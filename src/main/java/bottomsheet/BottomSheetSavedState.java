/*
 * Carries a bottom sheet's state, peek height and three flags across a save and restore, on top of
 * the parent's saved state. One constructor copies the fields from a live BottomSheetBehavior. The
 * other reads them back from a Parcel in the same order that writeToParcel wrote them.
 */
package bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends AbsSavedState {
    /**
     * Both createFromParcel forms go through the Parcel constructor. The one without a loader
     * passes null.
     */
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<BottomSheetSavedState>() {
                @Override
                public BottomSheetSavedState createFromParcel(Parcel source, ClassLoader loader) {
                    return new BottomSheetSavedState(source, loader);
                }

                @Override
                public BottomSheetSavedState createFromParcel(Parcel source) {
                    return new BottomSheetSavedState(source, null);
                }

                @Override
                public BottomSheetSavedState[] newArray(int size) {
                    return new BottomSheetSavedState[size];
                }
            };
    public final int state;
    public final int peekHeight;
    public final boolean hideable;
    public final boolean fitToContents;
    public final boolean skipCollapsed;

    /**
     * Fields are read in the exact order writeToParcel writes them, after the parent reads its own
     * part. Changing the order on one side only would mix up the values.
     */
    public BottomSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        state = source.readInt();
        peekHeight = source.readInt();
        // Booleans travel as ints, and only 1 counts as true, so any other stored int reads back
        // as false.
        hideable = source.readInt() == 1;
        fitToContents = source.readInt() == 1;
        skipCollapsed = source.readInt() == 1;
    }

    public BottomSheetSavedState(Parcelable superState, BottomSheetBehavior behavior) {
        super(superState);
        state = behavior.state;
        peekHeight = behavior.peekHeight;
        hideable = behavior.hideable;
        fitToContents = behavior.fitToContents;
        skipCollapsed = behavior.skipCollapsed;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The parent state is written first, because the Parcel constructor lets super read it
        // before the five ints.
        out.writeParcelable(getSuperState(), flags);
        out.writeInt(state);
        out.writeInt(peekHeight);
        out.writeInt(hideable ? 1 : 0);
        out.writeInt(fitToContents ? 1 : 0);
        out.writeInt(skipCollapsed ? 1 : 0);
    }
}
