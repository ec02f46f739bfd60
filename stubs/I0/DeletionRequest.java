// Stand-in for the privacy-sandbox measurement deletion request (DeletionRequest).
package I0;

public final class DeletionRequest {
}
