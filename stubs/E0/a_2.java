// Stand-in for the privacy-sandbox AdServicesInfo (the ad services extension version).
package E0;

import android.os.ext.SdkExtensions;

public final class a_2 {
  public static final a_2 a = new a_2();

  public int a() {
    return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
  }
}
