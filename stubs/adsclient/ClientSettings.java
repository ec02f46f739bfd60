// Stand-in for the ads SDK's client flag values.
package adsclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientSettings {
  public static final ClientSettings instance = new ClientSettings();
  public final Map<String, Object> flags = new ConcurrentHashMap<>();
}
