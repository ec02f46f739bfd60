// Stand-in for the ads SDK's one-time initializer (the MobileAds client and its setting manager), with no ad server.
package adsclient;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterProvider;
import com.google.android.gms.internal.ads.InitCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSetup {
  private static final MobileAdsSetup instance = new MobileAdsSetup();
  public final Object lock = new Object();
  public final Object settingManagerLock = new Object();
  public boolean initializing;
  public boolean initialized;
  public SettingManager settingManager;
  public final Bundle configuration = new Bundle();

  public static MobileAdsSetup getInstance() {
    return instance;
  }

  public void prepareSettingManager(Context context) {
    if (settingManager == null) settingManager = new SettingManager();
  }

  public void initialize(Context context) {
    // Unlike the SDK, starts nothing and tells the listener at once, so prepareSettingManager and
    // setInitializationListener must come first.
    settingManager.listener.a();
  }

  public static final class SettingManager {
    public InitCompleteListener listener;
    public final List<AdapterProvider> providers = new ArrayList<>();

    public void setInitializationListener(InitCompleteListener listener) throws RemoteException {
      this.listener = listener;
    }

    public void registerProvider(AdapterProvider provider) throws RemoteException {
      providers.add(provider);
    }
  }
}
