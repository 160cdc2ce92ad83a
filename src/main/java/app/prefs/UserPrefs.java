package app.prefs;

import soltelin.intersci.R;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One of the app's two preference files: kind 0 is "quiz_prefs", the quiz counters; kind 1 is
 * "share_pref", the settings.
 */
public final class UserPrefs {
    public final Context context;
    public final SharedPreferences preferences;

    public UserPrefs(Context context, int kind) {
        this.context = context;
        this.preferences = context.getSharedPreferences(kind == 0 ? "quiz_prefs" : "share_pref", Context.MODE_PRIVATE);
        FirebaseAnalytics.getInstance(context);
    }

    public final SharedPreferences getPrefs() {
        return preferences;
    }

    /** The stored theme name; the light one until a theme is chosen. */
    public final String getTheme() {
        return preferences.getString("theme", context.getString(R.string.theme_light));
    }

    /** Requests the full-screen ad that users who have not paid get. */
    public final void requestAds() {
        InterstitialAd.load(context, new AdRequest.Builder().build());
    }
}
