// Stand-in for the cast library's API client for a connected device.
package castinternal;

public class CastApiClient {
}
