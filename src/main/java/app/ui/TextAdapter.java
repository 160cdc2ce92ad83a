/*
 * Shows a list of strings as tappable text rows. A tap goes through ItemClickListener kind 1,
 * which pushes a Destination built from the row's string onto the navigator's backstack. It uses
 * the same text_item layout as LinkAdapter but its own TextViewHolder.
 */
package app.ui;

import soltelin.intersci.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<String> items;

    public TextAdapter(Context context, List<String> list) {
        super();
        this.context = context;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View v = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.text_item, recyclerView, false);
        return new TextViewHolder(v);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TextViewHolder viewHolder = (TextViewHolder) holder;
        viewHolder.titleView.setText(this.items.get(i));
        // The listener captures position i at bind time, so a tap navigates with the item the row
        // was bound to.
        viewHolder.layout.setOnClickListener(new ItemClickListener(this, i, 1));
    }
}
