// Stand-in for the privacy-sandbox measurement helpers that start the platform requests' builders.
package I0;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebTriggerParams;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementRequests {
  public static DeletionRequest.Builder m() {
    return new DeletionRequest.Builder();
  }

  public static List<WebSourceParams> t() {
    return new ArrayList<>();
  }

  public static List<WebTriggerParams> u() {
    return new ArrayList<>();
  }
}
