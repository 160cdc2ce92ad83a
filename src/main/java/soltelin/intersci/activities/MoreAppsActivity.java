/*
 * Builds a screen that lists other apps in a grid. App names and links are read from two
 * string-array resources and handed to MoreAppsAdapter, which fills the RecyclerView. onCreate
 * picks the light or dark theme from the "theme" preference, sets up a toolbar with a title and an
 * up arrow, and starts loading a banner ad. onOptionsItemSelected closes the screen when the up
 * arrow is pressed.
 */
package soltelin.intersci.activities;

import app.handlers.InitCompleteListener;
import app.ui.MoreAppsAdapter;

import soltelin.intersci.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class MoreAppsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = this.getSharedPreferences("share_pref", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sp, "context.getSharedPreferences(\"share_pref\", 0)");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(mFirebaseAnalytics, "getInstance(context)");
        // Applies the theme saved in the preferences
        this.setTheme(Intrinsics.areEqual(String.valueOf(sp.getString("theme", this.getString(R.string.theme_light))), this.getString(R.string.theme_light)) ? R.style.AppTheme : R.style.DarkTheme);
        this.setContentView(R.layout.activity_recyclerview);
        View view = this.findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.toolbar)");
        Toolbar mToolbar = (Toolbar)view;
        this.setSupportActionBar(mToolbar);
        View toolbarChild = mToolbar.findViewById(R.id.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(toolbarChild, "mToolbar.findViewById(R.id.toolbar_title)");
        TextView screenTitle = (TextView)toolbarChild;
        screenTitle.setText((CharSequence)this.getString(R.string.get_more_apps));
        screenTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        // Shows the up arrow. Its clicks reach onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Initializes the ads SDK with an InitCompleteListener built with 0. It then builds one
        // request and loads it into the layout's adView.
        MobileAds.initialize(this, new InitCompleteListener(0));
        view = this.findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.adView)");
        AdView mAdView = (AdView)view;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        mAdView.loadAd(requestBuilder.build());
        String[] stringArray = this.getResources().getStringArray(R.array.app_names);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.app_names)");
        // Turns each resource array into a List. Names and links both keep the order in which the
        // resources declare them.
        List appNames = ArraysKt.toList(stringArray);
        stringArray = this.getResources().getStringArray(R.array.app_links);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.app_links)");
        List appLinks = ArraysKt.toList(stringArray);
        View recyclerChild = this.findViewById(R.id.recyclerview);
        Intrinsics.checkNotNullExpressionValue(recyclerChild, "findViewById(R.id.recyclerview)");
        RecyclerView recycler = (RecyclerView)recyclerChild;
        recycler.setLayoutManager(new GridLayoutManager());
        Context context = recycler.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The adapter receives the RecyclerView's own context along with both lists.
        MoreAppsAdapter listAdapter = new MoreAppsAdapter(context, appNames, appLinks);
        recycler.setAdapter(listAdapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the up arrow finishes the screen. Every item, including that one, is still passed
        // to super, and super's result is returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
