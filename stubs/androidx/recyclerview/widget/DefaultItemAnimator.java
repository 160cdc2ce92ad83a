// Stand-in for RecyclerView's default item animator; rows here are not animated.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
