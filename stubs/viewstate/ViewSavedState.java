// Stand-in for androidx.customview's AbsSavedState: the framework's AbsSavedState, with the
// parent's state in a field.
package viewstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public abstract class ViewSavedState extends AbsSavedState {
    public final Parcelable superState;

    protected ViewSavedState(Parcelable superState) {
        super(superState);
        this.superState = superState;
    }

    protected ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.superState = getSuperState();
    }
}
