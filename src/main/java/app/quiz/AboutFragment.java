/*
 * Builds the about screen. onCreateView inflates fragment_about, creates the UserPrefs that the
 * dialogs read, shows a fixed version string, and wires three buttons to SettingsClickListener
 * with actions 0, 1 and 2: theme chooser, about dialog and more-apps screen. The theme chooser's
 * ThemeChoiceListener saves the chosen theme and then calls showRestartDialog here. So
 * onCreateView must have run, setting userPrefs, before any of those clicks reach this fragment.
 */
package app.quiz;

import soltelin.intersci.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.handlers.DialogClickHandler;
import app.handlers.NoOpDialogClickListener;

import app.prefs.UserPrefs;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;

public final class AboutFragment extends BaseFragment {
    /**
     * Set only in onCreateView and read by showRestartDialog and by SettingsClickListener's about
     * dialog, which both throw if it is still null.
     */
    public UserPrefs userPrefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_about, container, false);

        Context context = getContext();
        // Until this runs, userPrefs is null, and the about dialog and showRestartDialog throw
        // UninitializedPropertyAccessException.
        UserPrefs prefs = context != null ? new UserPrefs(context, 1) : null;
        // With no attached context, prefs is null and this check throws, so view creation fails
        // rather than leaving userPrefs unset.
        checkNotNull(prefs);
        userPrefs = prefs;
        // Each lookup is checked and then cast, so fragment_about must hold these ids with exactly
        // these widget types, or inflation is followed by an exception here.
        View appVer = root.findViewById(R.id.tv_app_ver);
        checkNotNullExpressionValue(appVer, "rootView.findViewById(R.id.tv_app_ver)");
        TextView tvAppVer = (TextView) appVer;
        View themeBtn = root.findViewById(R.id.themeBtn);
        checkNotNullExpressionValue(themeBtn, "rootView.findViewById(R.id.themeBtn)");
        Button btnTheme = (Button) themeBtn;
        View abtBtn = root.findViewById(R.id.abtBtn);
        checkNotNullExpressionValue(abtBtn, "rootView.findViewById(R.id.abtBtn)");
        Button btnAbtApp = (Button) abtBtn;
        View moreBtn = root.findViewById(R.id.moreBtn);
        checkNotNullExpressionValue(moreBtn, "rootView.findViewById(R.id.moreBtn)");
        Button btnMoreApps = (Button) moreBtn;

        tvAppVer.setText("version 55 build 10.3.f");

        // The action code passed here picks the branch in SettingsClickListener.onClick: 0 theme
        // chooser, 1 about dialog, anything else the more-apps screen.
        btnTheme.setOnClickListener(new SettingsClickListener(this, 0));
        btnAbtApp.setOnClickListener(new SettingsClickListener(this, 1));
        btnMoreApps.setOnClickListener(new SettingsClickListener(this, 2));

        return root;
    }

    /**
     * Asks the user to reopen the app after a theme change, with dialog styling picked from the
     * stored theme. Called by ThemeChoiceListener right after it writes the new theme.
     */
    public final void showRestartDialog() {
        UserPrefs userPrefs = this.userPrefs;
        AlertDialog.Builder restartDialog = null;
        if (userPrefs == null) {
            throwUninitializedPropertyAccessException("userPrefs");
            throw null;
        }
        // When the stored theme equals the theme_dark string, the builder takes the context's
        // default dialog theme. Any other value, including one that matches neither theme string,
        // gets DarkDialogTheme.
        if (areEqual(userPrefs.getTheme(), getString(R.string.theme_dark))) {
            Context context = getContext();
            if (context != null) {
                restartDialog = new AlertDialog.Builder(context);
            }
        } else {
            Context context = getContext();
            if (context != null) {
                restartDialog = new AlertDialog.Builder(context, R.style.DarkDialogTheme);
            }
        }
        // Both branches leave the builder null when getContext() returns null, and this check then
        // throws instead of showing a dialog.
        checkNotNull(restartDialog);
        restartDialog.setMessage("You need to close and re-open the app to apply the selected theme.");
        restartDialog.setTitle("Restart to Apply Theme");
        restartDialog.setIcon(R.mipmap.ic_launcher);
        restartDialog.setCancelable(true);
        // The positive button's action is left entirely to DialogClickHandler, which is handed
        // this fragment.
        restartDialog.setPositiveButton("Restart", new DialogClickHandler(1, this));
        NoOpDialogClickListener cancelListener = new NoOpDialogClickListener(1);
        restartDialog.setNegativeButton("Cancel", cancelListener);
        restartDialog.create().show();
    }
}
