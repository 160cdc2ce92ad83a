/*
 * Routes a tap on a list row to the action for the adapter that bound it. Each adapter in this
 * package builds one listener per bound row, passing itself, the row position and a kind code.
 * onClick casts the owner back to that adapter type and reads the row's data at the position. Kind
 * 0 opens a URL, 1 pushes a navigation destination, 2 shows a tip dialog, and any other value
 * opens a link in WebViewActivity.
 */
package app.ui;

import soltelin.intersci.R;
import soltelin.intersci.activities.WebViewActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ClickHandler;
import app.model.FlashCard;
import app.navigation.Destination;

import com.zhuinden.simplestack.Backstack;
import com.zhuinden.simplestack.navigator.BackstackHost;
import com.zhuinden.simplestack.navigator.Navigator;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Must match the adapter type of owner, because onClick casts on it; a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter<?> owner;
    /**
     * Row position captured at bind time, used as the index into the owner's list.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter<?> owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // kind tells which adapter created this listener
        switch (kind) {
            case 0:
                {
                    MoreAppsAdapter owner = (MoreAppsAdapter) this.owner;
                    // The row count of MoreAppsAdapter comes from titles, so urls must hold an
                    // entry at the same index or this throws IndexOutOfBoundsException.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.urls.get(position)));
                    owner.context.startActivity(intent);
                    break;
                }
            case 1:
                {
                    TextAdapter owner = (TextAdapter) this.owner;
                    Context context = owner.context;
                    // Backstack held by the navigator's host fragment
                    Backstack backstack = ((BackstackHost) Navigator.findActivity(context).getFragmentManager().findFragmentByTag("NAVIGATOR_BACKSTACK_HOST")).backstack;
                    // The row's text becomes the Destination pushed on top of the backstack.
                    backstack.goTo(new Destination(owner.items.get(position)));
                }
                break;
            case 2:
                {
                    TipAdapter owner = (TipAdapter) this.owner;
                    FlashCard card = owner.tips.get(position);
                    final Dialog dialog = new Dialog(owner.context);
                    // The title feature has to be requested before setContentView, or Android
                    // throws.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.tips_dialog);
                    dialog.setCancelable(true);
                    View findViewById = dialog.findViewById(R.id.title);
                    final TextView textView = (TextView) findViewById;
                    View findViewById2 = dialog.findViewById(R.id.info);
                    final TextView textView2 = (TextView) findViewById2;
                    View findViewById3 = dialog.findViewById(R.id.btn_ok);
                    View button = (Button) findViewById3;
                    textView.setText(card.question);
                    textView2.setText(card.answer);
                    button.setOnClickListener(new ClickHandler(2, dialog));
                    dialog.show();
                    break;
                }
            default:
                {
                    LinkAdapter owner = (LinkAdapter) this.owner;
                    Intent intent = new Intent(owner.context, WebViewActivity.class);
                    Context context = owner.context;
                    // The extra's key is read from a string resource, so WebViewActivity must read
                    // it with the same resource.
                    intent.putExtra(context.getString(R.string.unit), owner.links.get(position));
                    context.startActivity(intent);

                }

                break;
        }
    }
}
