// Stand-in for the privacy-sandbox topics request (androidx GetTopicsRequest).
package J0;

public final class GetTopicsRequestCompat {
  public final String adsSdkName;
  public final boolean shouldRecordObservation;

  public GetTopicsRequestCompat(String adsSdkName, boolean shouldRecordObservation) {
    this.adsSdkName = adsSdkName;
    this.shouldRecordObservation = shouldRecordObservation;
  }
}
