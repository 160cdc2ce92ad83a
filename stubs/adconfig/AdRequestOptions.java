// Stand-in: the mobile ads service's AdRequest.Builder under the name some callers use. The
// number the callers pass picks nothing here.
package adconfig;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestOptions extends AdRequest.Builder {
    public AdRequestOptions(int kind) {
    }
}
