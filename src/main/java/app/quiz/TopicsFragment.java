/*
 * Shows the topic names from the topics string array as a vertical list through TextAdapter and
 * loads a banner ad. MobileAds is initialized only when the fragment is attached, but the ad
 * request is sent regardless.
 */
package app.quiz;

import soltelin.intersci.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.InitCompleteListener;
import app.ui.TextAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class TopicsFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);

        final Context context = getContext();
        if (context != null) {
            MobileAds.initialize(context, new InitCompleteListener(6));
        }

        final AdView adView = rootView.findViewById(R.id.adView);
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());

        // The list keeps the resource order, and an empty array gives an empty list.
        final List<String> topics = ArraysKt.toList(getResources().getStringArray(R.array.topics));

        final View rv = rootView.findViewById(R.id.recyclerview);
        final RecyclerView recyclerView = (RecyclerView) rv;
        // LinearLayoutManager lays items out vertically by default. The adapter is built with the
        // RecyclerView's context rather than the fragment's, so it does not need a null check.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        final Context contextT = recyclerView.getContext();

        final TextAdapter topicAdapter = new TextAdapter(contextT, topics);
        recyclerView.setAdapter(topicAdapter);
        return rootView;
    }
}
