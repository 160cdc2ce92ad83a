/*
 * Looks up the card, its inner linear layout and the title and info text views of an inflated
 * tips_card row, once by id. TipAdapter writes the question and answer into the text views and
 * sets a gradient on the inner layout rather than on the card. It attaches the tap listener to the
 * card itself.
 */
package app.ui;

import soltelin.intersci.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class TipViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final TextView infoView;
    public final LinearLayout parentLayout;
    public final TextView titleView;

    public TipViewHolder(View v) {
        super(v);
        View findViewById = v.findViewById(R.id.cardView);
        this.cardView = (CardView) findViewById;
        View findViewById2 = v.findViewById(R.id.card_linear_parent);
        this.parentLayout = (LinearLayout) findViewById2;
        View findViewById3 = v.findViewById(R.id.card_title);
        this.titleView = (TextView) findViewById3;
        View findViewById4 = v.findViewById(R.id.card_info);
        this.infoView = (TextView) findViewById4;
    }
}
