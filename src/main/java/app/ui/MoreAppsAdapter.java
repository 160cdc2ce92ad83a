/*
 * Shows one card per app title, with an icon loaded from the app's assets, and opens the matching
 * URL when the card is tapped. Titles drive the row count, the labels and the icon file names.
 * urls is read only by ItemClickListener kind 0, at the same index.
 */
package app.ui;

import soltelin.intersci.R;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<String> titles;
    public final List<String> urls;

    public MoreAppsAdapter(Context context, List<String> list, List<String> list2) {
        super();
        this.context = context;
        this.titles = list;
        this.urls = list2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The count comes from titles alone, so urls needs at least as many entries for every tap
        // to work.
        return this.titles.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View v = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.more_apps_item, recyclerView, false);
        return new MoreAppViewHolder(v);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MoreAppViewHolder viewHolder = (MoreAppViewHolder) holder;
        viewHolder.titleView.setText(this.titles.get(i));
        // The icon path is built from the title: a title of Maps gives moreapps/Maps.png, so each
        // title must match an asset file name.
        String fileName = "moreapps/" + this.titles.get(i) + ".png";
        AssetManager assetManager = this.context.getAssets();
        Bitmap bitmap = null;
        try {
            InputStream open = assetManager.open(fileName);
            bitmap = BitmapFactory.decodeStream(open);
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the asset could not be opened, bitmap stays null, and a recycled row shows no image
        // instead of its previous icon.
        viewHolder.imageView.setImageBitmap(bitmap);
        viewHolder.cardView.setOnClickListener(new ItemClickListener(this, i, 0));
    }
}
