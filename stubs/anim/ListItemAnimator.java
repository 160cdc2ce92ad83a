// Stand-in for RecyclerView's default item animator; rows here are not animated.
package anim;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemAnimator extends RecyclerView.ItemAnimator {
}
