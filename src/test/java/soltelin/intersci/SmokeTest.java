package soltelin.intersci;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soltelin.intersci.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView attempts = activity.findViewById(R.id.qCard_attempts);
        assertEquals("Total Attempts - 0", attempts.getText().toString());
    }
}
