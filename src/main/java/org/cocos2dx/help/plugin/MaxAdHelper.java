/*
 * Manages the app's interstitial, rewarded video and banner ads from AppLovin MAX, kept in static
 * fields so game code can call it without an instance. init_max_ad builds all three once, guarded
 * by ii_init_state reaching 2, and starts their first loads. Later calls go through the of_*
 * methods, which check readiness, level and timing and move to the UI thread to show an ad. The
 * listeners reload after each show or failure, report the video outcome to AppActivity and
 * DreamPub, and send revenue and impression events to Adjust and YFDataAgent.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.AppActivity;

public class MaxAdHelper {

    /**
     * Assigned by init_max_ad even when that call returns early. The video and interstitial
     * methods return, or report false, while it is null.
     */
    public static Activity _activity;


    public static final String MAX_AD_ID_BANNER = "YOUR_MAX_BANNER_AD_UNIT_ID";

    public static final String MAX_AD_ID_VIDEO = "YOUR_MAX_REWARDED_AD_UNIT_ID";


    public static final String MAX_AD_ID_INTER = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";


    public static final String ADJUST_LTV_TOKEN = "YOUR_ADJUST_EVENT_TOKEN";

    /**
     * Stays 0 until the AppLovin init callback in PubApplication sets it to 1, and becomes 2 once
     * init_max_ad starts building ads. Only the value 2 is checked, so a call made while it is
     * still 0 goes ahead.
     */
    public static int ii_init_state = 0;


    public static MaxAdView ad_banner; // 横幅

    public static MaxRewardedAd ad_video; // 视频广告

    /**
     * Reset to 0 on each successful load. For video this count sets the backoff delay; the
     * interstitial counter below caps immediate retries.
     */
    public static int ad_video_reload_count = 0; // 加载失败次数

    public static MaxInterstitialAd ad_inter; // 插页广告

    public static int ad_inter_reload_count = 0; // 加载失败次数


    /**
     * True only between onRewardedVideoCompleted and the next onAdHidden. Both
     * onRewardedVideoStarted and onAdHidden clear it, so a video closed early reports a cancel.
     */
    public static boolean ib_video_rewarded = false;


    /**
     * Epoch milliseconds of the last interstitial show request. Because it starts at 0, the first
     * request is not held back by the 120-second gap.
     */
    public static long il_time_inter_shown_last = 0L;


    public static void init_max_ad(Activity act) {
        try {

            _activity = act;

            if (_activity == null) {
                Log.d("XXXXX", "  MaxAdHelper.init_max_ad()  _activity == null  ");
                return;
            }

            // This check comes after _activity is stored, so a repeat call still updates the
            // activity reference, while listeners and views are built only once.
            if (ii_init_state == 2) {
                Log.d("XXXXX", "  MaxAdHelper.init_max_ad()  ii_init_state == 2  ");
                return;
            }
            // Set before any ad object is created. If construction below throws, the catch leaves
            // the state at 2, and later calls do not build again.
            ii_init_state = 2;

            Log.d("XXXXX", "  MaxAdHelper.init_max_ad()  begin  ");


            //  -------------    创建 inter ->  start_--------------------

            ad_inter = new MaxInterstitialAd(MAX_AD_ID_INTER, _activity);
            ad_inter .setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.d("maxadlog", "[inter] onAdLoaded");
                    ad_inter_reload_count = 0;
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Log.d("XXXXX", "[inter] onAdDisplayed ad="+ad);
                    try {


                        String network_name = ad.getNetworkName();
                        // This network name is replaced by a shorter label only in the callback
                        // parameter sent to Adjust. The revenue record below still receives the
                        // raw name from getNetworkName.
                        if ("Liftoff+Monetize".equals(network_name)) {
                            network_name = "vungle";
                        }

                        if (DreamPub._adjustnew != null){
                            DreamPub._adjustnew.of_track_adjust("2_all_all_ad_imp");
                        }



                        // -------     track impression begin -----------------
                        double ad_value =ad.getRevenue();

                        // Revenue is reported in USD under the MAX source name, together with
                        // network, ad unit and placement, so Adjust can attribute it to each
                        // impression.
                        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
                        adRevenue.setRevenue(ad_value, "USD");
                        adRevenue.setAdRevenueNetwork(ad.getNetworkName());
                        adRevenue.setAdRevenueUnit(ad.getAdUnitId());
                        adRevenue.setAdRevenuePlacement(ad.getPlacement());
                        Adjust.trackAdRevenue(adRevenue);

                        AdjustEvent adjust_event=new AdjustEvent(ADJUST_LTV_TOKEN);
                        adjust_event.addCallbackParameter("ad_pid",  ad.getNetworkPlacement()); //placement id
                        adjust_event.addCallbackParameter("ad_adtype",  "interstitial"); //广告类型
                        adjust_event.addCallbackParameter("ad_adnet",  network_name); //广告源
                        adjust_event.addCallbackParameter("ad_event",  "1");
                        // Seconds since the epoch, cast to int and sent as a string; for example,
                        // 12 345 678 ms gives "12345".
                        adjust_event.addCallbackParameter("ad_date",  "" + (int) ( System.currentTimeMillis() / 1000));
                        Adjust.trackEvent(adjust_event);


                        //----------------- YF Data track Value begin ---------

                        String adtype = "inter";

                        // The same ad_show event is used for both ad types and is told apart only
                        // by ad_adtype, with DreamPub.il_max_level sent as u_level.
                        Map<String,Object> eventObject = new HashMap();
                        eventObject.put("u_level",DreamPub.il_max_level);
                        eventObject.put("ad_adtype", adtype);
                        eventObject.put("ad_value", ad_value);
                        YFDataAgent.trackEvents("ad_show",eventObject);

                        //----------------- YF Data track Value end ---------
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdHidden(final MaxAd ad) {
                    Log.d("XXXXX", "[inter] onAdHidden");
                    if ( ad_inter != null) {
                        // Loading the next interstitial as soon as one closes keeps one ready for
                        // the next of_show_inter call.
                        ad_inter.loadAd();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    Log.d("maxadlog", "[inter] onAdClicked");
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {

                    try {
                        Log.d("XXXXX", "[inter] onAdLoadFailed adUnitId=" + adUnitId + " error=" + error.toString());
                        ad_inter_reload_count += 1;
                        // Immediate retries stop after three: failures one to three each reload at
                        // once, and the fourth returns. The count goes back to 0 only on a
                        // successful load, though closing an interstitial or failing to display
                        // one still starts a fresh load.
                        if (ad_inter_reload_count > 3) return;
                        if (ad_inter != null) {
                            ad_inter.loadAd();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.d("XXXXX", "[inter] onAdDisplayFailed");
                    if ( ad_inter != null) {
                        ad_inter.loadAd();
                    }
                }
            });

            // Load the first ad
            ad_inter.loadAd();

            //  -------------    创建 inter ->  end   --------------------








            //  -------------    创建 video ->  start_--------------------

            ad_video = MaxRewardedAd.getInstance(MAX_AD_ID_VIDEO, _activity);
            ad_video.setListener(new MaxRewardedAdListener() {
                @Override
                public void onRewardedVideoStarted(MaxAd maxAd) {
                    Log.d("XXXXX", "[reward] (12) onRewardedVideoStarted");
                    // Clearing the flag here discards any completion left from an earlier video,
                    // so the reward decision in onAdHidden depends only on this playback.
                    ib_video_rewarded = false;
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    Log.d("XXXXX", "[reward] (12) onAdDisplayed");
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd maxAd) {
                    Log.d("XXXXX", "[reward] 3 onRewardedVideoCompleted");
                    ib_video_rewarded = true;
                }

                @Override
                public void onUserRewarded(final MaxAd ad, MaxReward reward) {
                    Log.d("XXXXX", "[reward] 4 onUserRewarded ad=" + ad + " reward=" + reward);
                    try {
                        if ( ad_video != null) {
                            // Reloads as soon as the reward is granted; onAdHidden calls loadAd
                            // again after the ad closes.
                            ad_video.loadAd();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    Log.d("XXXXX", "[reward] 5 onAdHidden ad=" + maxAd);
                    try {
                        // The game learns the result only here, after the ad closes. It gets
                        // "VIDEO_PLAY_SUCC" with il_vedio_state 1 when onRewardedVideoCompleted
                        // set the flag, and "VIDEO_PLAY_CANCEL" with state 2 otherwise.
                        // onUserRewarded itself grants nothing.
                        if (ib_video_rewarded) {
                            AppActivity.buyItemOk("VIDEO_PLAY_SUCC");
                            DreamPub.il_vedio_state = 1;
                        } else {
                            AppActivity.buyItemOk("VIDEO_PLAY_CANCEL");
                            DreamPub.il_vedio_state = 2;
                        }

                        ib_video_rewarded = false;


                        if ( ad_video != null) {
                            ad_video.loadAd();
                        }


                        // The interstitial listener tracks on display, but video impression and
                        // revenue tracking happens on close. A video that fails to display is
                        // therefore not counted.
                        String network_name = maxAd.getNetworkName();
                        if ("Liftoff+Monetize".equals(network_name)) {
                            network_name = "vungle";
                        }

                        AdjustEvent adjust_event=new AdjustEvent(ADJUST_LTV_TOKEN);
                        adjust_event.addCallbackParameter("ad_pid",  maxAd.getNetworkPlacement()); //placement id
                        adjust_event.addCallbackParameter("ad_adtype",  "video"); //广告类型
                        adjust_event.addCallbackParameter("ad_adnet",  network_name); //广告源
                        adjust_event.addCallbackParameter("ad_event",  "1");
                        adjust_event.addCallbackParameter("ad_date",  "" + (int) ( System.currentTimeMillis() / 1000));
                        Adjust.trackEvent(adjust_event);



                        if (DreamPub._adjustnew != null){
                            DreamPub._adjustnew.of_track_adjust("2_all_all_ad_imp");
                        }




                        // -------     track impression begin -----------------
                        double ad_value =maxAd.getRevenue();

                        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
                        adRevenue.setRevenue(ad_value, "USD");
                        adRevenue.setAdRevenueNetwork(maxAd.getNetworkName());
                        adRevenue.setAdRevenueUnit(maxAd.getAdUnitId());
                        adRevenue.setAdRevenuePlacement(maxAd.getPlacement());
                        Adjust.trackAdRevenue(adRevenue);


                        //----------------- YF Data track Value begin ---------
                        // 广告类型
                        String adtype = "video";

                        Map<String,Object> eventObject = new HashMap();
                        eventObject.put("u_level",DreamPub.il_max_level);
                        eventObject.put("ad_adtype", adtype);
                        eventObject.put("ad_value", ad_value);
                        YFDataAgent.trackEvents("ad_show",eventObject);
                        //----------------- YF Data track Value end ---------


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    Log.d("XXXXX", "[reward] x onAdLoaded");
                    ad_video_reload_count = 0;
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    Log.d("XXXXX","[reward] onAdClicked");
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError maxError) {

                    Log.d("XXXXX","[reward] onAdLoadFailed adUnitId="+adUnitId + " error="+maxError.toString() + " retryAttempt="+ad_video_reload_count);

                    // Retry with exponentially higher delays, up to a maximum delay of 64 seconds
                    ad_video_reload_count++;
                    // Worked values: the first failure gives 2^1 = 2 s, then 4, 8, 16 and 32 s.
                    // From the sixth failure on, min caps the exponent at 6, giving 64 s. The
                    // number of retries has no limit.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min( 6, ad_video_reload_count)));

                    // Handler() with no argument binds to the calling thread's Looper, so this
                    // callback must arrive on a thread that has one, such as the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ( ad_video != null) {
                                ad_video.loadAd();
                            }
                        }
                    }, delayMillis );
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    try {
                        Log.d("XXXXX", "[reward] onAdDisplayFailed ad=" + ad + " error=" + error);
                        if ( ad_video != null) {
                            ad_video.loadAd();
                        }
                        // A failed display is reported to the game as a cancel, so the game is not
                        // left waiting. If anything above throws, the catch sends the same cancel
                        // but does not set il_vedio_state.
                        AppActivity.buyItemOk("VIDEO_PLAY_CANCEL");
                        DreamPub.il_vedio_state = 2;
                    } catch (Exception ex) {
                        AppActivity.buyItemOk("VIDEO_PLAY_CANCEL");
                        ex.printStackTrace();
                    }
                }
            });

            // Load the first ad
            ad_video.loadAd();

            //  -------------    创建 video ->  end   --------------------






            //  -------------    创建 banner ->  start_--------------------

            ad_banner = new MaxAdView(MAX_AD_ID_BANNER, _activity );
            ad_banner.setListener(new MaxAdViewAdListener()
            {
                @Override
                public void onAdExpanded(final MaxAd ad) {}

                @Override
                public void onAdCollapsed(final MaxAd ad) {}

                @Override
                public void onAdLoaded(final MaxAd ad) {
                    Log.d("XXXXX", "  onAdLoaded banner   ");
                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {}

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}

                @Override
                public void onAdHidden(final MaxAd ad) {}

                @Override
                public void onAdClicked(final MaxAd ad) {}
            });

            // Banner height on phones and tablets is 50 and 90, respectively
            boolean isTablet = AppLovinSdkUtils.isTablet(_activity );
            // dpToPx converts the density-independent height to pixels, the unit
            // FrameLayout.LayoutParams expects.
            int heightPx = AppLovinSdkUtils.dpToPx( _activity , isTablet ? 90 : 50 );

            FrameLayout.LayoutParams banner_param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx );

            // The banner spans the full width, anchored bottom-centre over the content view, and
            // the black background fills any width the creative does not cover.
            banner_param.gravity = Gravity.BOTTOM |  Gravity.CENTER_HORIZONTAL;

            ad_banner .setLayoutParams( banner_param );

            ad_banner.setBackgroundColor( Color.BLACK );

            // MAX Add the ad view to your activity layout
            final ViewGroup rootView = _activity.findViewById( android.R.id.content );
            // The view is attached and loaded only when the activity's content root exists.
            // Otherwise the banner object is created but neither added nor loaded.
            if(rootView != null){
                rootView.addView( ad_banner );

                ad_banner.loadAd();
            }

            // Hiding uses INVISIBLE (see of_banner_hide), so for an ad-free user the banner is
            // still loaded and still takes its layout space.
            if(DreamPub.ib_noad){
                of_banner_hide();
            }


            //  -------------    创建 banner ->  end   --------------------



            Log.d("XXXXX", "  MaxAdHelper.init_max_ad()  end  ");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when an activity is set, the rewarded ad exists and MAX reports a loaded
     * ad. Any exception gives false.
     */
    public static boolean of_can_show_video() {
        boolean rst = false;
        try {

            if (_activity != null && ad_video!=null && ad_video.isReady()) {
                rst = true;
            }

            Log.d("XXXXX", "  MaxAdHelper.of_can_show_video()  " + rst);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rst;
    }

    public static void of_show_video() {
        try {

            if (_activity == null) return;

            if (ad_video == null) return;

            // MAX ads are shown on the UI thread, so the call is posted there. ad_video is checked
            // again inside because the runnable runs later.
            _activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {

                        Log.d("XXXXX", "  MaxAdHelper.of_show_video()  begin ");
                        if (ad_video != null) {
                            ad_video.showAd();
                        }
                        Log.d("XXXXX", "  MaxAdHelper.of_show_video()  end ");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when an activity is set and MAX reports a loaded interstitial. Any
     * exception gives false.
     */
    public static boolean of_can_show_inter(String as_page) {

        boolean rst = false;
        try {

            if (_activity != null && ad_inter!=null && ad_inter.isReady()) {
                rst = true;
            }

            Log.d("XXXXX", "  MaxAdHelper.of_can_show_inter()  " + rst);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rst;
    }

    public static void of_show_inter() {
        try {
            // Two checks come before any show: DreamPub.il_max_level must be at least 10, and at
            // least 120 000 ms must have passed since the last show request. For example, a
            // request 90 s after the previous one returns without showing.
            if (DreamPub.il_max_level < 10) {
                Log.d("XXXXX", "  MaxAdHelper.of_show_inter   DreamPub.il_max_level < 5 ");
                return;
            }
            Log.d("XXXXX", "  MaxAdHelper.of_show_inter() begin; ");

            long ll_c1 = System.currentTimeMillis();
            if (ll_c1 - il_time_inter_shown_last < 120 * 1000) {
                Log.d("XXXXX", "  MaxAdHelper.of_show_inter    ll_c1 - il_time_inter_shown_last < 120 *1000 ");
                return;
            }
            if (_activity == null) return;

            _activity.runOnUiThread(new Runnable() {
                public void run() {

                    if (ad_inter != null) {

                        // The 120-second gap counts from this point, which is set on the UI thread
                        // just before showAd.
                        il_time_inter_shown_last = System.currentTimeMillis();
                        ad_inter.showAd();

                        Log.d("XXXXX", "  MaxAdHelper.ad_inter.showAd(); ");
                    }

                }
            });

            Log.d("XXXXX", "  MaxAdHelper.of_show_inter() begin; ");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the banner's space in the layout and leaves it in the view
     * tree, so of_banner_show can bring it back without reloading.
     */
    public static void of_banner_hide() {
        try {

            Log.d("XXXXX", "  MaxAdHelper.of_banner_hide() begin; ");

            if (ad_banner != null) {
                ad_banner.setVisibility(View.INVISIBLE);
            }

            Log.d("XXXXX", "  MaxAdHelper.of_banner_hide() end; ");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void of_banner_show() {
        try {

            Log.d("XXXXX", "  MaxAdHelper.of_banner_show() begin; ");

            // DreamPub.ib_noad overrides a show request, so while it is true the banner stays
            // hidden whatever the game asks.
            if(!DreamPub.ib_noad){
                if (ad_banner != null) {
                    ad_banner.setVisibility(View.VISIBLE);
                }
            }

            Log.d("XXXXX", "  MaxAdHelper.of_banner_show() end; ");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
