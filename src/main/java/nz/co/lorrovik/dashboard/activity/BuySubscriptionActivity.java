/*
 * Shows four pass-bundle purchase buttons and drives Google Play Billing through a
 * BillingClientLifecycle taken from the application and a BillingViewModel. Button clicks call the
 * view model, and the activity observes three streams. SKU details relabel the buttons with
 * prices, buyEvent parameters launch the billing flow, and purchase updates are logged by SKU. The
 * billing lifecycle object is registered as an observer of this activity's lifecycle before any
 * stream is observed.
 */
package nz.co.lorrovik.dashboard.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.billing.BillingClientLifecycle;
import nz.co.lorrovik.billing.BillingViewModel;

public class BuySubscriptionActivity extends AppCompatActivity {

    private Button purchase_single_pass_bundle;
    private Button purchase_two_pass_bundle;
    private Button purchase_three_pass_bundle;
    private Button purchase_five_pass_bundle;
    private BillingClientLifecycle billingClientLifecycle;
    private BillingViewModel billingViewModel;
    private String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_subscription);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The buttons must be looked up before the SKU observer can set their text. The click
        // handlers use billingViewModel, which is assigned later in onCreate; that works because
        // clicks arrive only after onCreate returns.
        initViews();

        // The billing client comes from the application object rather than being created per
        // activity; this activity only registers it on its own lifecycle.
        billingClientLifecycle = ((MainApplication) getApplication()).getBillingClientLifecycle();
        getLifecycle().addObserver(billingClientLifecycle);
        billingViewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        // Each observer is bound to this activity as LifecycleOwner, so LiveData delivers values
        // only while the activity is started and drops the observer when it is destroyed.
        billingClientLifecycle.purchaseUpdateEvent.observe(this,
                new Observer<List<Purchase>>() {
                    @Override
                    public void onChanged(List<Purchase> purchases) {
                        if (purchases != null) {
                            registerPurchases(purchases);
                        }
                    }
                });

        billingViewModel.buyEvent.observe(this,
                new Observer<BillingFlowParams>() {
                    @Override
                    public void onChanged(BillingFlowParams billingFlowParams) {
                        // A null value is skipped, so only real parameters start the purchase UI.
                        if (billingFlowParams != null) {
                            // Launch the billing flow
                            billingClientLifecycle.launchBillingFlow(BuySubscriptionActivity.this, billingFlowParams);
                        }
                    }
                });


        // Each map entry is keyed by product ID: the four known IDs update their own button, and
        // any other ID is ignored.
        billingViewModel.getSkusWithSkuDetails().observe(this,
                new Observer<Map<String, SkuDetails>>() {
                    @Override
                    public void onChanged(Map<String, SkuDetails> skuDetailsMap) {

                        for (Map.Entry<String, SkuDetails> entry : skuDetailsMap.entrySet()) {
                            String productID = entry.getKey();
                            SkuDetails product = entry.getValue();

                            switch (productID) {
                                case "single_pass_bundle":
                                    purchase_single_pass_bundle.setText(buttonText(R.string.purchase_single_pass_bundle, product));
                                    break;

                                case "two_pass_bundle":
                                    purchase_two_pass_bundle.setText(buttonText(R.string.purchase_two_pass_bundle ,product));
                                    break;

                                case "three_pass_bundle":
                                    purchase_three_pass_bundle.setText(buttonText(R.string.purchase_three_pass_bundle , product));
                                    break;

                                case "five_pass_bundle":
                                    purchase_five_pass_bundle.setText(buttonText(R.string.purchase_five_pass_bundle, product));
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Joins the label resource and the store-formatted price with a space; for example, a label
     * "Buy 2 passes" and a price "$9.99" give "Buy 2 passes $9.99".
     */
    private CharSequence buttonText(@StringRes int id, SkuDetails sku) {
        String text = getString(id);
        sku.getPrice();

        return text + " " + sku.getPrice();
    }

    /**
     * Only logs the purchases: a purchase carrying several SKUs yields one log line per SKU.
     */
    private void registerPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            for (String sku : purchase.getSkus()) {
                Log.d(TAG, "Register purchase with sku: " + sku);
            }
        }
    }

    /**
     * Each button maps to exactly one buy method on billingViewModel; the resulting purchase then
     * reaches this activity through the observed streams.
     */
    private void initViews(){
        purchase_single_pass_bundle = findViewById(R.id.purchase_single_pass_bundle);
        purchase_two_pass_bundle = findViewById(R.id.purchase_two_pass_bundle);
        purchase_three_pass_bundle = findViewById(R.id.purchase_three_pass_bundle);
        purchase_five_pass_bundle = findViewById(R.id.purchase_five_pass_bundle);

        purchase_single_pass_bundle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingViewModel.buySinglePassBundle();
            }
        });

        purchase_two_pass_bundle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingViewModel.buyTwoPassBundle();
            }
        });

        purchase_three_pass_bundle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingViewModel.buyThreePassBundle();
            }
        });

        purchase_five_pass_bundle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                billingViewModel.buyFivePassBundle();
            }
        });
    }

}
