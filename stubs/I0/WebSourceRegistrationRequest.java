// Stand-in for the privacy-sandbox web source registration request (WebSourceRegistrationRequest).
package I0;

public final class WebSourceRegistrationRequest {
}
