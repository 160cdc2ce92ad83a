// Stand-in: the mobile ads service's AdRequest under the name some callers use.
package ads;

import com.google.android.gms.ads.AdRequest;

import adsconfig.RequestBuilder;

public final class AdRequestData extends AdRequest {
    public AdRequestData(RequestBuilder builder) {
        super(builder);
    }
}
