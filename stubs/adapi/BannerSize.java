// Stand-in for the ads SDK's banner size (AdSize).
package adapi;

import android.content.Context;
import android.util.TypedValue;

public final class BannerSize {
  /**
   * Only the height is kept here; the ads SDK's standard banner is 320 by 50 dp.
   */
  public static final BannerSize standard = new BannerSize(50);
  public final int heightDp;

  BannerSize(int heightDp) {
    this.heightDp = heightDp;
  }

  public int getHeightInPixels(Context context) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics());
  }
}
