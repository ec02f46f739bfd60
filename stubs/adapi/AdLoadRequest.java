// Stand-in for the ads SDK's ad request (AdRequest).
package adapi;

import builder.RequestBuilder;

public final class AdLoadRequest {
  public AdLoadRequest(RequestBuilder builder) {
  }
}
