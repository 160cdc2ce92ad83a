// Stand-in for the RecyclerView library: rows of two cells each.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager() {
        spanCount = 2;
    }
}
