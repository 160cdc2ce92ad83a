// Stand-in for the RecyclerView library: rows in one line, vertical unless set otherwise.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    LinearLayoutManager() {
        orientation = VERTICAL;
    }

    public LinearLayoutManager(Context context) {
        this();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
