// Stand-in under a shortened name for a library's shared Parcelable creator, which makes one of
// several saved states by kind. Kind 5, the bottom sheet's state, is the only one made here.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import bottomsheet.BottomSheetSavedState;

public final class p3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public p3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind != 5) {
            throw new IllegalArgumentException("No saved state of kind " + kind);
        }
        return new BottomSheetSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new BottomSheetSavedState[size];
    }
}
