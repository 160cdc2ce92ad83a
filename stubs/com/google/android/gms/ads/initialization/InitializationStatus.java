// Stand-in for the mobile ads service's initialization result.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
