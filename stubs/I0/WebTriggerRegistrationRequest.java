// Stand-in for the privacy-sandbox web trigger registration request (WebTriggerRegistrationRequest).
package I0;

public final class WebTriggerRegistrationRequest {
}
