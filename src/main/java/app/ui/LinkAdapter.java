/*
 * Lists link strings as plain text rows, using the text_item layout and LinkViewHolder. Tapping a
 * row hands it to ItemClickListener with kind 3, which opens the link in WebViewActivity.
 */
package app.ui;

import soltelin.intersci.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class LinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<String> links;

    public LinkAdapter(Context context, List<String> list) {
        super();
        this.context = context;
        this.links = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The row count follows the list passed to the constructor. That list is kept as given, so
        // later changes only show after a notify call.
        return this.links.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View v = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.text_item, recyclerView, false);
        return new LinkViewHolder(v);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LinkViewHolder viewHolder = (LinkViewHolder) holder;
        viewHolder.titleView.setText(this.links.get(i));
        // Kind 3 has no case of its own, so it falls through to the listener's default link
        // branch.
        viewHolder.layout.setOnClickListener(new ItemClickListener(this, i, 3));
    }
}
