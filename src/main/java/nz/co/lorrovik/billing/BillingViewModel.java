/*
 * Lets a screen buy one of the four pass bundles. Each buy method looks its SKU up in the store
 * details that BillingClientLifecycle publishes, then posts purchase parameters on buyEvent for
 * the screen to pass to launchBillingFlow.
 */
package nz.co.lorrovik.billing;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.Map;

import nz.co.lorrovik.MainApplication;

/**
 * Turns a pass-bundle button into the parameters of a store purchase, once the store has
 * described that bundle.
 */
public class BillingViewModel extends AndroidViewModel {

    private static final String TAG = "BillingViewModel";

    /**
     * Purchase parameters for the screen to launch.
     */
    public final MutableLiveData<BillingFlowParams> buyEvent = new MutableLiveData<>();

    private final LiveData<Map<String, SkuDetails>> skusWithSkuDetails;

    public BillingViewModel(@NonNull Application application) {
        super(application);
        // This is the same LiveData object the application's billing client posts to, so its
        // values show here. The application must be a MainApplication, or the cast throws.
        skusWithSkuDetails = ((MainApplication) application).getBillingClientLifecycle().skusWithSkuDetails;
    }

    public LiveData<Map<String, SkuDetails>> getSkusWithSkuDetails() {
        return skusWithSkuDetails;
    }

    public void buySinglePassBundle() {
        buy("single_pass_bundle");
    }

    public void buyTwoPassBundle() {
        buy("two_pass_bundle");
    }

    public void buyThreePassBundle() {
        buy("three_pass_bundle");
    }

    public void buyFivePassBundle() {
        buy("five_pass_bundle");
    }

    private void buy(String sku) {
        // Reads the latest value without observing it. Before the store has answered, the value is
        // null, and the purchase stops with only a log line.
        Map<String, SkuDetails> skuDetailsMap = skusWithSkuDetails.getValue();
        SkuDetails skuDetails = skuDetailsMap == null ? null : skuDetailsMap.get(sku);
        if (skuDetails == null) {
            Log.e(TAG, "Could not find SkuDetails to make purchase of " + sku);
            return;
        }
        // postValue lets buy be called from any thread; observers see only the latest parameters
        // if several are posted before delivery.
        buyEvent.postValue(BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }
}
