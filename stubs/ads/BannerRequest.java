// Stand-in: the mobile ads service's AdRequest under the name some callers use.
package ads;

import com.google.android.gms.ads.AdRequest;

import config.RequestOptions;

public final class BannerRequest extends AdRequest {
    public BannerRequest(RequestOptions builder) {
        super(builder);
    }
}
