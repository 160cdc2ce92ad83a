/*
 * Applies a theme picked in the chooser dialog that SettingsClickListener builds. It writes the
 * chosen theme string under the "theme" key of the private "share_pref" preferences, closes the
 * chooser, and asks AboutFragment to show its restart prompt. Action 0 stores the dark theme and
 * every other action the light one.
 */
package app.quiz;

import soltelin.intersci.R;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class ThemeChoiceListener implements View.OnClickListener {
    public final int action;
    public final AboutFragment fragment;
    /**
     * The chooser dialog, kept so it can be dismissed after the choice is saved.
     */
    public final Dialog dialog;

    public ThemeChoiceListener(AboutFragment aboutFragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = aboutFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AboutFragment aboutFragment = this.fragment;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0: {
                // Dark theme chosen
                checkNotNullParameter(aboutFragment, "this$0");
                Context context = aboutFragment.getContext();
                // Without a context nothing is saved, yet the dialog is still dismissed and
                // showRestartDialog still runs, and it throws at its own null check.
                if (context != null) {
                    SharedPreferences prefs = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE);
                    checkNotNullExpressionValue(prefs, "context.getSharedPreferences(\"share_pref\", 0)");
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                    checkNotNullExpressionValue(instance, "getInstance(context)");
                    String theme = aboutFragment.getString(R.string.theme_dark);
                    checkNotNullExpressionValue(theme, "getString(R.string.theme_dark)");
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("theme", theme);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so a read right after this sees the new value.
                    editor.apply();
                }
                // Dismissing before showRestartDialog keeps the chooser from staying on screen
                // under the restart prompt.
                dialog.dismiss();
                aboutFragment.showRestartDialog();
                return;
            }
            default: {
                // Light theme chosen
                checkNotNullParameter(aboutFragment, "this$0");
                // Any action code other than 0 lands here and stores the light theme.
                Context context = aboutFragment.getContext();
                if (context != null) {
                    SharedPreferences prefs = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE);
                    checkNotNullExpressionValue(prefs, "context.getSharedPreferences(\"share_pref\", 0)");
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                    checkNotNullExpressionValue(instance, "getInstance(context)");
                    String theme = aboutFragment.getString(R.string.theme_light);
                    checkNotNullExpressionValue(theme, "getString(R.string.theme_light)");
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("theme", theme);
                    editor.apply();
                }
                dialog.dismiss();
                aboutFragment.showRestartDialog();
                return;
            }
        }
    }
}
