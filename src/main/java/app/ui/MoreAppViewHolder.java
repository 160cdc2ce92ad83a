/*
 * Holds the card, title and image views of an inflated more_apps_item row, each looked up once by
 * id. MoreAppsAdapter sets the app name, the icon and the tap handler on them at every bind.
 */
package app.ui;

import soltelin.intersci.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class MoreAppViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final TextView titleView;
    public final ImageView imageView;

    public MoreAppViewHolder(View v) {
        super(v);
        View findViewById = v.findViewById(R.id.main_card);
        this.cardView = (CardView) findViewById;
        View findViewById2 = v.findViewById(R.id.main_title);
        this.titleView = (TextView) findViewById2;
        View findViewById3 = v.findViewById(R.id.main_image);
        this.imageView = (ImageView) findViewById3;
    }
}
