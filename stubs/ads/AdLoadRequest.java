// Stand-in: the mobile ads service's AdRequest under the name some callers use.
package ads;

import com.google.android.gms.ads.AdRequest;

import adconfig.AdRequestOptions;

public final class AdLoadRequest extends AdRequest {
    public AdLoadRequest(AdRequestOptions builder) {
        super(builder);
    }
}
