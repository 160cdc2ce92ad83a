// Stand-in under a shortened name for a library's shared Parcelable creator, which makes one of
// several saved states by kind. Kind 5, the bottom sheet's state, is the only one made here.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import bottomsheet.BottomSheetSavedState;

public final class p3_2 implements Parcelable.ClassLoaderCreator {
    public p3_2(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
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
