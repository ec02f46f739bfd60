// Stand-in for the privacy-sandbox AdServicesInfo (the ad services extension version).
package E0;

import android.os.ext.SdkExtensions;

public final class AdServicesInfo {
  public static final AdServicesInfo a = new AdServicesInfo();

  public int a() {
    return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
  }
}
