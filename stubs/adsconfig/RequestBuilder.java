// Stand-in: the mobile ads service's AdRequest.Builder under the name some callers use. The
// number the callers pass picks nothing here.
package adsconfig;

import com.google.android.gms.ads.AdRequest;

public final class RequestBuilder extends AdRequest.Builder {
    public RequestBuilder(int kind) {
    }
}
