/*
 * Handles the three about-screen buttons for AboutFragment. Action 0 builds a custom two-button
 * dialog whose buttons get ThemeChoiceListener instances for dark and light. Action 1 shows the
 * about and licenses text in an AlertDialog, styled from the fragment's userPrefs. Any other
 * action starts MoreAppsActivity. Actions 0 and 1 need an attached context, and action 1 also
 * needs userPrefs to be set.
 */
package app.quiz;

import soltelin.intersci.R;
import soltelin.intersci.activities.MoreAppsActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.handlers.NoOpDialogClickListener;
import app.ui.StringUtils;

import app.prefs.UserPrefs;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final AboutFragment fragment;

    public SettingsClickListener(AboutFragment aboutFragment, int action) {
        this.action = action;
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        AboutFragment aboutFragment = this.fragment;
        switch (this.action) {
            case 0: {
                checkNotNullParameter(aboutFragment, "this$0");
                Context context = aboutFragment.getContext();
                // getContext() may yield no context, so the dialog and each setup call below are guarded.
                Dialog dialog = context != null ? new Dialog(context) : null;
                if (dialog != null) {
                    // No window title, leaving the layout's own title view as
                    // the only title.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                }
                if (dialog != null) {
                    dialog.setContentView(R.layout.two_button_dialog);
                }
                if (dialog != null) {
                    dialog.setCancelable(true);
                }
                // With no context the dialog is still null here, so this check throws and no
                // chooser is shown.
                checkNotNull(dialog);
                View title = dialog.findViewById(R.id.title);
                checkNotNullExpressionValue(title, "dialog!!.findViewById(R.id.title)");
                TextView tvTitle = (TextView) title;
                View info = dialog.findViewById(R.id.info);
                checkNotNullExpressionValue(info, "dialog.findViewById(R.id.info)");
                TextView tvInfo = (TextView) info;
                View btnOk = dialog.findViewById(R.id.btn_ok);
                checkNotNullExpressionValue(btnOk, "dialog.findViewById(R.id.btn_ok)");
                // The layout's ok button carries the dark choice and its cancel button the light
                // choice. The ids name positions, not meanings.
                Button btnDark = (Button) btnOk;
                View btnCancel = dialog.findViewById(R.id.btn_cancel);
                checkNotNullExpressionValue(btnCancel, "dialog.findViewById(R.id.btn_cancel)");
                Button btnLight = (Button) btnCancel;
                tvTitle.setText(aboutFragment.getString(R.string.set_theme));
                tvInfo.setText(aboutFragment.getString(R.string.select_theme_to_use));
                btnDark.setText(aboutFragment.getString(R.string.dark));
                btnLight.setText(aboutFragment.getString(R.string.light));
                // Each ThemeChoiceListener gets this dialog so it can dismiss it before the
                // restart prompt appears. Code 0 saves dark and code 1 saves light.
                btnDark.setOnClickListener(new ThemeChoiceListener(aboutFragment, dialog, 0));
                btnLight.setOnClickListener(new ThemeChoiceListener(aboutFragment, dialog, 1));
                dialog.show();
                return;
            }
            case 1: {
                checkNotNullParameter(aboutFragment, "this$0");
                // The about text and the licenses text are passed to StringUtils.concat with two
                // newlines between them.
                String about = StringUtils.concat(aboutFragment.getString(R.string.about_text), "\n\n", aboutFragment.getString(R.string.licenses_text));
                UserPrefs userPrefs = aboutFragment.userPrefs;
                if (userPrefs == null) {
                    throwUninitializedPropertyAccessException("userPrefs");
                    throw null;
                }
                // isLight is true only when the stored theme equals the theme_light string
                // exactly. Any other stored value takes the DarkDialogTheme branch.
                boolean isLight = areEqual(userPrefs.getTheme(), aboutFragment.getString(R.string.theme_light));
                Context context2 = aboutFragment.getContext();
                AlertDialog.Builder aboutDialog = isLight ? context2 != null ? new AlertDialog.Builder(context2) : null : context2 != null ? new AlertDialog.Builder(context2, R.style.DarkDialogTheme) : null;
                // A missing context leaves the builder null in either branch, and this check
                // throws.
                checkNotNull(aboutDialog);

                aboutDialog.setMessage(about);
                aboutDialog.setTitle("INFO");
                aboutDialog.setIcon(R.mipmap.ic_launcher);
                aboutDialog.setCancelable(true);
                aboutDialog.setPositiveButton("OK, GOT IT", new NoOpDialogClickListener(2));
                aboutDialog.create().show();
                return;
            }
            default: {
                checkNotNullParameter(aboutFragment, "this$0");
                // getContext() serves as the intent's context, and the launch goes through the fragment.
                aboutFragment.startActivity(new Intent(aboutFragment.getContext(), MoreAppsActivity.class));
                return;
            }
        }
    }
}
