package player;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.valnemex.lullabies.ui.main_activity.MusicPlayerActivity;
import com.google.android.gms.internal.ads.BillingFlowParamsBuilder;


import logging.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import k0.DialogFragment;

import y1.BillingDataSource;
import y1.BillingSourceHolder;
import y1.BillingRepository;

public class SubscriptionDialogFragment extends DialogFragment {

  @Override
  public final void J(View view, Bundle bundle) {
    Button btn_month = (Button) view.findViewById(2131428021);
    Button btn_year = (Button) view.findViewById(2131428023);
    var br_text = (TextView) view.findViewById(2131427456);

    Context context = view.getContext();
    // Country code from the SIM, else from the network (not on CDMA phones).
    String country;
    try {
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
      String simCountryIso = telephonyManager.getSimCountryIso();
      if (simCountryIso != null && simCountryIso.length() == 2) {
        country = simCountryIso.toLowerCase(Locale.US);
      } else if (telephonyManager.getPhoneType() != 2) {
        String networkCountryIso = telephonyManager.getNetworkCountryIso();
        if (networkCountryIso != null && networkCountryIso.length() == 2) {
          country = networkCountryIso.toLowerCase(Locale.US);
        } else {
          country = null;
        }
      } else {
        country = null;
      }
    } catch (Exception e) {
      country = null;
    }
    if (Objects.equals(country, "br")) {
      br_text.setVisibility(View.VISIBLE);
      btn_month.setText("N/A");
      btn_year.setText("N/A");
    } else {
      btn_month.setOnClickListener(new SubscriptionClickListener(this, 0));
      btn_year.setOnClickListener(new SubscriptionClickListener(this, 1));

      String priceMonth = F_3.getString("ads_free_subscription");
      if (priceMonth != null && !priceMonth.isEmpty()) {
        btn_month.setText(priceMonth);
      }

      String priceYear = F_3.getString("ads_free_subscription_yearly");
      if (priceYear != null && !priceYear.isEmpty()) {
        btn_year.setText(priceYear);
      }

      TextView about = view.findViewById(2131428022);
      String priceCode = F_3.getString("PriceCurrencyCode");
      Object[] formatArgs = new Object[2];
      formatArgs[0] = priceCode;
      formatArgs[1] = String.format("%.2f", Double.valueOf(F_3.getLong("PriceAmountMicros") / 1.2E7));
      about.setText(this.o().getString(2132017592, formatArgs));
    }
  }

  public final void startPurchase(String sku) {
    MusicPlayerActivity activity = (MusicPlayerActivity) this.i();
    if (activity != null) {
      PurchaseManager purchaseManager = activity.purchaseManager;
      HashMap skuRows = purchaseManager.skuRows;
      r1.ProductDetails productDetails = (r1.ProductDetails) skuRows.get(sku);
      if (purchaseManager.host != null && productDetails != null) {
        BillingRepository billing = purchaseManager.billing;
        MusicPlayerActivity hostActivity = (MusicPlayerActivity) purchaseManager.host;
        billing.getClass();
        String productId = productDetails.c;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(productId, "productDetails.productId");
        BillingSourceHolder wrapper = billing.b;
        wrapper.getClass();
        String[] products = new String[0];
        BillingDataSource client = wrapper.a;
        client.getClass();
        MutableStateFlow detailsState = (MutableStateFlow) client.J.get(productId);
        SkuDetails details;
        if (detailsState != null) {
          details = (SkuDetails) detailsState.getValue();
        } else {
          details = null;
        }
        if (details != null) {
          BillingFlowParamsBuilder params = new BillingFlowParamsBuilder('\u0000', 18);
          E4.SubscriptionUpdateParamsBuilder flow = new E4.SubscriptionUpdateParamsBuilder(4);
          flow.c = 0;
          flow.b = true;

          params.C = flow;
          ArrayList skuDetails = new ArrayList();
          skuDetails.add(details);
          params.B = skuDetails;
          String[] listOfProducts = Arrays.copyOf(products, 0);
          y1.LaunchBillingFlowTask purchaseActivity = new y1.LaunchBillingFlowTask(client, hostActivity, params, listOfProducts, null);
          kotlinx.coroutines.BuildersKt.launch(client.A, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, purchaseActivity);
        } else {
          Log.e("p", "SkuDetails not found for: ".concat(productId));
        }
        LogUtils.debug(PurchaseManager.LOG_TAG, "starting purchase flow for SkuDetails " + skuRows);
      }
    }
    this.R(false, false);
  }

  @Override
  public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Dialog dialog = this.H0;
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    return layoutInflater.inflate(2131624155, viewGroup);
  }
}
