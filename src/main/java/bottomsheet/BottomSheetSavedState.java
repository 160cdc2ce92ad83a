package bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.p3_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import viewstate.ViewSavedState;

/**
 * Snapshot of the behavior's state, peek height and three flags, restored after the view is
 * recreated.
 */
public final class BottomSheetSavedState extends ViewSavedState {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR =
            new p3_2(5);
    public final int state;
    public final int peekHeight;
    public final boolean hideable;
    public final boolean fitToContents;
    public final boolean skipCollapsed;

    public BottomSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Fields are read in exactly the order writeToParcel writes them. Changing one order
        // without the other misreads every later field.
        state = source.readInt();
        peekHeight = source.readInt();
        // Booleans travel as ints. 1 means true and any other value means false.
        hideable = source.readInt() == 1;
        fitToContents = source.readInt() == 1;
        skipCollapsed = source.readInt() == 1;
    }

    public BottomSheetSavedState(AbsSavedState superState, BottomSheetBehavior behavior) {
        super(superState);
        state = behavior.L;
        peekHeight = behavior.e;
        hideable = behavior.I;
        fitToContents = behavior.b_3;
        skipCollapsed = behavior.J;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
        out.writeInt(state);
        out.writeInt(peekHeight);
        out.writeInt(hideable ? 1 : 0);
        out.writeInt(fitToContents ? 1 : 0);
        out.writeInt(skipCollapsed ? 1 : 0);
    }
}
