/*
 * Shows flash cards as tip cards, with the question as the title and the answer as the body. The
 * first five cards get distinct gradient backgrounds. Tapping a card opens the full tip in a
 * dialog through ItemClickListener kind 2.
 */
package app.ui;

import soltelin.intersci.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FlashCard;

import java.util.ArrayList;
import java.util.List;

public final class TipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Kept as passed in, and ItemClickListener reads this same list by position to fill its
     * dialog.
     */
    public final List<FlashCard> tips;

    public TipAdapter(Context context, ArrayList<FlashCard> arrayList) {
        super();
        this.context = context;
        this.tips = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.tips.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View v = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.tips_card, recyclerView, false);
        return new TipViewHolder(v);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TipViewHolder viewHolder = (TipViewHolder) holder;
        viewHolder.titleView.setText(this.tips.get(i).question);
        viewHolder.infoView.setText(this.tips.get(i).answer);
        // The first five cards each get their own gradient
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // The nesting maps position to gradient as 0 blue, 1 green, 2 orange, 3
                        // purple and 4 red. At position 5 or higher this test also fails, so no
                        // background is set and the layout keeps the one it already has.
                        if (i == 4) {
                            viewHolder.parentLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.red_gradient));
                        }
                    } else {
                        viewHolder.parentLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.purple_gradient));
                    }
                } else {
                    viewHolder.parentLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.orange_gradient));
                }
            } else {
                viewHolder.parentLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.green_gradient));
            }
        } else {
            viewHolder.parentLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.blue_gradient));
        }
        // The listener goes on the whole card, so tapping anywhere on it opens this position's
        // tip.
        viewHolder.cardView.setOnClickListener(new ItemClickListener(this, i, 2));
    }
}
