/*
 * Runs its setup in a fixed order. First the ApiClient is built from the base_url string and the
 * instance is not kept. Then MultiTypeFactory.variant0 runs as a transaction on the default Realm
 * and is also passed to the ad SDK's initialization. Only after that is the layout set.
 */
package net.xblacky.animexstream.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiClient;
import app.media.dispatch.MultiTypeFactory;
import com.applovin.sdk.AppLovinSdk;
import com.rurultd.ninanime.R;
import database.RealmProvider;

/**
 * The launcher: sets up the services, prunes old listings and hosts the screens.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ApiClient(getString(R.string.base_url));
        new RealmProvider().realm.executeTransaction(MultiTypeFactory.variant0);
        AppLovinSdk.initializeSdk(this, MultiTypeFactory.variant0);
        setContentView(R.layout.activity_main);
    }
}
