// Stand-in for the CircleView library (an AAR, not on this class path): a centred title text;
// the layout gives the circle as its background.
package com.github.pavlospt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public final class CircleView extends TextView {
    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setTitleText(String title) {
        setText(title);
    }
}
