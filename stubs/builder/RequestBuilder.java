// Stand-in for the ads SDK's ad request builder (AdRequest.Builder).
package builder;

public final class RequestBuilder {
  public RequestBuilder(int kind) {
  }
}
