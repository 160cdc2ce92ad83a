/*
 * Builds a list of notes for one subject, with a banner ad. onCreateView inflates the layout,
 * starts the ads SDK and loads a banner. It then reads a NotesArgs from the fragment arguments and
 * picks the string array that matches its subject. That array, as a List, goes to a LinkAdapter on
 * the RecyclerView under a vertical LinearLayoutManager. Arguments must be set before the view is
 * created, because a missing bundle or entry fails at once.
 */
package app.quiz;

import soltelin.intersci.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.NotesArgs;
import app.prefs.UserPrefs;
import app.ui.LinkAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotesFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        View rootView = layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
        Context context = this.getContext();

        if (context != null) {
            // Initialization starts only when the fragment has a context. Its completion callback
            // is empty, so the ad request below is sent without waiting for it to finish.
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                public final void onInitializationComplete(InitializationStatus status) {
                }
            });
        }

        // The layout must hold an AdView with id adView. The check throws if that view is absent,
        // and the cast fails if it has another type.
        View adViewRaw = rootView.findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(adViewRaw, "rootView.findViewById(R.id.adView)");
        AdView adView = (AdView)adViewRaw;
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        ArrayList notesItems = new ArrayList();
        List smslItem = CollectionsKt.listOf("");
        notesItems.clear();
        notesItems.addAll(smslItem);
        Context prefsContext = this.getContext();
        // Both checks throw a NullPointerException when the fragment has no context here, so the
        // view cannot be built while the fragment is detached.
        Intrinsics.checkNotNull(prefsContext != null ? new UserPrefs(prefsContext, 1) : null);

        prefsContext = this.getContext();
        Intrinsics.checkNotNull(prefsContext != null ? new UserPrefs(prefsContext, 1) : null);

        Bundle arguments = this.getArguments();
        // The subject comes only from the arguments, so a fragment created without a bundle fails
        // here with an IllegalStateException that names the fragment.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        } else {
            Parcelable parcelable = arguments.getParcelable("FRAGMENT_KEY");
            // The entry under FRAGMENT_KEY must be present and must be a NotesArgs. A missing
            // entry throws here, and an entry of another type fails at the cast.
            Intrinsics.checkNotNull(parcelable);
            NotesArgs args = (NotesArgs)parcelable;
            // This stays empty when the subject matches none of the three names, so the list then
            // shows no rows instead of failing.
            List notes = Collections.emptyList();
            String subject = args.getSubject();
            // Switches on the subject's hash and then confirms with equals, so another string that
            // shares a hash falls through with the empty list. Matching is case-sensitive:
            // "Physics" would not match.
            switch(subject.hashCode()) {
                case -586095033:
                    if (subject.equals("physics")) {
                        String[] physicsNotes = this.getResources().getStringArray(R.array.physics_notes);
                        Intrinsics.checkNotNullExpressionValue(physicsNotes, "resources.getStringArray(R.array.physics_notes)");
                        notes = ArraysKt.toList(physicsNotes);
                    }
                    break;
                case -107053379:
                    if (subject.equals("biology")) {
                        String[] biologyNotes = this.getResources().getStringArray(R.array.biology_notes);
                        Intrinsics.checkNotNullExpressionValue(biologyNotes, "resources.getStringArray(R.array.biology_notes)");
                        notes = ArraysKt.toList(biologyNotes);
                    }
                    break;
                case 683962532:
                    if (subject.equals("chemistry")) {
                        String[] chemistryNotes = this.getResources().getStringArray(R.array.chemistry_notes);
                        Intrinsics.checkNotNullExpressionValue(chemistryNotes, "resources.getStringArray(R.array.chemistry_notes)");
                        notes = ArraysKt.toList(chemistryNotes);
                    }
            }

            View recyclerRaw = rootView.findViewById(R.id.recyclerview);
            Intrinsics.checkNotNullExpressionValue(recyclerRaw, "rootView.findViewById(R.id.recyclerview)");
            RecyclerView recyclerView = (RecyclerView)recyclerRaw;
            // The layout manager and the adapter both use the RecyclerView's context. The adapter
            // receives the chosen list as it is, even when it is empty.
            Context layoutContext = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
            Context adapterContext = recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(adapterContext, "context");
            recyclerView.setAdapter(new LinkAdapter(adapterContext, notes));
            return rootView;
        }
    }
}
