// Stand-in for the privacy-sandbox topics request (androidx GetTopicsRequest).
package J0;

public final class a_2 {
  public final String adsSdkName;
  public final boolean shouldRecordObservation;

  public a_2(String adsSdkName, boolean shouldRecordObservation) {
    this.adsSdkName = adsSdkName;
    this.shouldRecordObservation = shouldRecordObservation;
  }
}
