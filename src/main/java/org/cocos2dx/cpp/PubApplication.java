/*
 * Starts the app's analytics and ad services when the process starts, before any activity exists.
 * Adjust is set up first and receives resume and pause events from every activity. AppLovin is
 * then configured with a terms-and-privacy flow and the MAX mediation provider. Its asynchronous
 * init callback marks MaxAdHelper as ready, builds the ads if DreamPub already holds an activity,
 * and passes the user's region and consent state to Adjust. YFDataAgent is started last, with its
 * logging switched on.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.cocos2dx.help.plugin.DreamPub;
import org.cocos2dx.help.plugin.MaxAdHelper;

public class PubApplication extends Application {
    @Override
    public void onCreate() {

        super.onCreate();
        MultiDex.install(this);


        // Any exception thrown here is only printed. Because the AppLovin block has its own try, a
        // failure there still lets YFDataAgent start, but a failure during Adjust setup skips
        // every step after it.
        try {

            // ---------     adjust init begin -------------------


            Log.d("XXXXX","XXXXX   adjust init begin ;");

            String adj_app_token = "YOUR_ADJUST_APP_TOKEN";
            // The production environment makes Adjust count events from this build as live traffic
            // rather than sandbox data.
            AdjustConfig adj_config = new AdjustConfig(this, adj_app_token, AdjustConfig.ENVIRONMENT_PRODUCTION);

            Adjust.onCreate(adj_config);
            // Adjust session tracking relies on onResume and onPause. Registering the callbacks
            // here makes every activity report them without code in each activity.
            registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());


            Log.d("XXXXX","XXXXX   adjust init end ;");

            //      ----------    adjust init end -----------------------



            try{


                AppLovinSdkSettings sdk_setting = new AppLovinSdkSettings(this);

                // Enabling this flow lets the SDK run its terms and privacy consent prompt as part
                // of initialisation, using the two documents set on the next lines.
                sdk_setting.getTermsAndPrivacyPolicyFlowSettings().setEnabled( true );
                sdk_setting.getTermsAndPrivacyPolicyFlowSettings().setPrivacyPolicyUri( Uri.parse( "https://studio.example/privacy-policy/" ) );
                sdk_setting.getTermsAndPrivacyPolicyFlowSettings().setTermsOfServiceUri( Uri.parse( "https://studio.example/terms-of-use" ) );


                AppLovinSdk oil_sdk = AppLovinSdk.getInstance(sdk_setting,this);

                oil_sdk.setMediationProvider( "max" );


                // Initialisation is asynchronous, so the ads are built either here, when
                // DreamPub._activity is already set, or by a later call to
                // MaxAdHelper.init_max_ad. That method's own check on state 2 stops a second
                // build. Setting ii_init_state to 1 records that the SDK is up.
                oil_sdk.initializeSdk(configuration -> {

                    try{
                        Log.d("xxxxx maxadlog","onSdkInitialized begin ");

                        MaxAdHelper.ii_init_state = 1;

                        if(DreamPub._activity != null){
                            Log.d("xxxxx maxadlog","MaxAdHelper.init_max_ad call by sdk.initializeSdk");
                            MaxAdHelper.init_max_ad(DreamPub._activity);
                        }

                        // Defaults to "0", meaning outside the GDPR region. Only a GDPR geography
                        // answer from the SDK changes it to "1".
                        String gdpr_area = "0";
                        if ( configuration.getConsentFlowUserGeography() == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR )
                        {
                            // GDPR should apply to this user
                            Log.d("xxxxx maxadlog","AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR  yes ");

                            gdpr_area = "1";
                        }else{
                            Log.d("xxxxx maxadlog","AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR no ");

                        }



                        String gdpr_consent;
                        // canRequestAds from the Google consent SDK serves as the single consent
                        // answer: "1" when true, "0" otherwise. The same value is sent below for
                        // both ad_personalization and ad_user_data.
                        ConsentInformation consent_tool = UserMessagingPlatform.getConsentInformation(this);

                        if(consent_tool.canRequestAds()){
                            gdpr_consent = "1";
                            Log.d("xxxxx maxadlog","ConsentInformation canRequestAds true ");
                        }else{
                            gdpr_consent = "0";
                            Log.d("xxxxx maxadlog","ConsentInformation canRequestAds false ");
                        }

                        // Pass the region and consent state on to Adjust for Google DMA
                        AdjustThirdPartySharing adtp_share = new AdjustThirdPartySharing(null);
                        adtp_share.addGranularOption("google_dma", "eea", gdpr_area);
                        adtp_share.addGranularOption("google_dma", "ad_personalization", gdpr_consent);
                        adtp_share.addGranularOption("google_dma", "ad_user_data", gdpr_consent);
                        Adjust.trackThirdPartySharing(adtp_share);

                        Log.d("xxxxx maxadlog","onSdkInitialized end ");

                    }catch(Exception ex){
                        ex.printStackTrace();
                    }

                });
            }catch(Exception ex){
                ex.printStackTrace();
            }





            // The callbacks below only log. Nothing waits for this init to finish, so onCreate
            // returns whatever its outcome.
            YFDataAgent.setLogSwitch(true);
            YFDataAgent.init(this, new AcquInitCallBack() {
                @Override
                public void onInitSuccess() {
                    Log.d("XXXXX","XXXXX   YFDataAgent.onInitSuccess( );");
                }

                @Override
                public void onInitFailed(String reason) {
                    Log.d("XXXXX","XXXXX   YFDataAgent.onInitFailed( );");
                }
            });


        }catch(Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing in attachBaseContext lets secondary dex files load before onCreate runs and
        // before any class from them is used.
        MultiDex.install(this);
    }

    /**
     * Only resume and pause are forwarded to Adjust; the other lifecycle events do nothing.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) { }

        @Override
        public void onActivityStarted(Activity activity) { }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

        @Override
        public void onActivityDestroyed(Activity activity) { }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    }
}
