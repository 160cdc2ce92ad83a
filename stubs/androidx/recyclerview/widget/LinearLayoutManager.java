// Stand-in for the RecyclerView library: rows in one line, vertical (1) or horizontal (0).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(RecyclerView.VERTICAL);
    }

    /** Sets the orientation. */
    public void Z0(int orientation) {
        this.orientation = orientation;
    }
}
