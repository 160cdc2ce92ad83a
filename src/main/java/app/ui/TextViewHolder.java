/*
 * Caches the container and title view of an inflated text_item row. TextAdapter sets the title
 * text and puts the click listener on the container, so the whole row responds to taps.
 */
package app.ui;

import soltelin.intersci.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout layout;
    public final TextView titleView;

    public TextViewHolder(View v) {
        super(v);
        View findViewById = v.findViewById(R.id.ll_text_item);
        this.layout = (LinearLayout) findViewById;
        View findViewById2 = v.findViewById(R.id.title);
        this.titleView = (TextView) findViewById2;
    }
}
