// Stand-in for the ads SDK's load error (LoadAdError).
package adapi;

public final class AdError {
  public final String code;
  public final String message;

  public AdError(String code, String message) {
    this.code = code;
    this.message = message;
  }

  @Override
  public String toString() {
    return "Code: " + code + ", Message: " + message;
  }
}
