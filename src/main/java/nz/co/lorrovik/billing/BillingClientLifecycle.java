/*
 * Keeps one Play billing client for the application and ties its connection to the lifecycle of
 * the owner observing it: onCreate builds the client once and connects it, and onDestroy ends a
 * ready connection. When setup reports OK, it asks the store for the details of the four
 * pass-bundle SKUs and for the purchases already owned. The details come back through
 * onSkuDetailsResponse and are published as a map. Owned purchases and new ones from the purchase
 * screen both pass through onPurchasesUpdated into purchaseUpdateEvent. Results arrive on the
 * billing library's callbacks, so both LiveData are set with postValue.
 */
package nz.co.lorrovik.billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Play billing client of the application, connected while an observing screen is alive. It
 * publishes the store's details of the pass bundles and the purchases the store reports.
 */
public class BillingClientLifecycle implements DefaultLifecycleObserver, PurchasesUpdatedListener,
        BillingClientStateListener, SkuDetailsResponseListener {

    private static final String TAG = "BillingLifecycle";

    /**
     * Queried as in-app products; BillingViewModel looks up these same strings as keys of
     * skusWithSkuDetails.
     */
    public static final List<String> LIST_OF_SKUS = Arrays.asList(
            "single_pass_bundle", "two_pass_bundle", "three_pass_bundle", "five_pass_bundle");

    /**
     * Purchases the store reports, new or already owned.
     */
    public final MutableLiveData<List<Purchase>> purchaseUpdateEvent = new MutableLiveData<>();

    /**
     * Store details by SKU, for the SKUs the store knows.
     */
    public final MutableLiveData<Map<String, SkuDetails>> skusWithSkuDetails = new MutableLiveData<>();

    private final Application mApplication;
    /**
     * Null until the first onCreate, then kept for the life of this object; later onCreate calls
     * reuse it and only start a connection when it is not ready.
     */
    private BillingClient mBillingClient;

    public BillingClientLifecycle(Application application) {
        this.mApplication = application;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        Log.d(TAG, "ON_CREATE");
        if (mBillingClient == null) {
            mBillingClient = BillingClient.newBuilder(mApplication)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
        }
        // An owner created while the connection is already up does not start a second one.
        if (!mBillingClient.isReady()) {
            Log.d(TAG, "BillingClient: Start connection...");
            mBillingClient.startConnection(this);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Log.d(TAG, "ON_DESTROY");
        // The client reference is kept after ending, so a later onCreate finds it not ready and
        // calls startConnection on the same object.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        Log.d(TAG, "onBillingSetupFinished: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        // Both queries need a connected client, so they start only after an OK setup; any other
        // code leaves skusWithSkuDetails and purchaseUpdateEvent unset.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            querySkuDetails();
            // Already owned purchases go through the same handler as new ones, so observers of
            // purchaseUpdateEvent get both in the same way.
            mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                    (result, purchases) -> onPurchasesUpdated(result, purchases));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
    }

    public void querySkuDetails() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(LIST_OF_SKUS)
                .build();
        mBillingClient.querySkuDetailsAsync(params, this);
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // On a failed query nothing is posted, so any map published earlier stays the current
        // value.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "onSkuDetailsResponse: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            return;
        }
        // A fresh map is built on each response. SKUs the store does not return are absent, so
        // looking them up gives null, and a null list publishes an empty map.
        Map<String, SkuDetails> newSkusDetailList = new HashMap<>();
        if (skuDetailsList != null) {
            for (SkuDetails skuDetails : skuDetailsList) {
                newSkusDetailList.put(skuDetails.getSku(), skuDetails);
            }
        }
        skusWithSkuDetails.postValue(newSkusDetailList);
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        Log.d(TAG, "onPurchasesUpdated: " + billingResult.getResponseCode());
        // Cancelled or failed results, and an OK with a null list, post nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchaseUpdateEvent.postValue(purchases);
        }
    }

    /**
     * Opens the store's purchase screen; the outcome arrives through onPurchasesUpdated.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (mBillingClient == null) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not created");
            // With no client built yet there is nothing to call, so the disconnected code is
            // returned in place of a store result.
            return BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
        } else if (!mBillingClient.isReady()) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready");
        }
        // The code returned is that of opening the purchase screen, for example OK when the screen
        // opened, not the result of the purchase.
        BillingResult billingResult = mBillingClient.launchBillingFlow(activity, params);
        Log.d(TAG, "launchBillingFlow: " + billingResult.getResponseCode());
        return billingResult.getResponseCode();
    }
}
