// Stand-in: the mobile ads service's AdRequest.Builder under the name some callers use. The
// number the callers pass picks nothing here.
package config;

import com.google.android.gms.ads.AdRequest;

public final class RequestOptions extends AdRequest.Builder {
    public RequestOptions(int kind) {
    }
}
