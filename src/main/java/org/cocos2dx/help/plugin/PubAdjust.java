/*
 * Reports game analytics to Adjust by mapping internal event names, including store product IDs,
 * to Adjust event tokens kept in an in-memory list that is filled at construction. Every tracking
 * path resolves its name through a case-insensitive lookup and does nothing for names it cannot
 * find. Launch streaks, purchase counts and cumulative coin spending are stored in the preferences
 * file "pub_adjust_count", so milestone events such as run_N, money_pay_N and coinuse_N depend on
 * totals that survive restarts. Purchases are also forwarded to YFDataAgent and to DreamPub. The
 * list must be filled before any tracking runs, because tracking depends on it.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.content.SharedPreferences;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PubAdjust
{
    /**
     * Used only to open the shared preferences file, so it must be set before any tracking that
     * persists counters.
     */
    Activity _activity;
    public PubAdjust( Activity act )
    {
        _activity = act;

        // Order matters: of_track_run_game looks names up in list_events. Run before of_init_data,
        // it would send no launch events, yet it would still store the streak and mark the run_N
        // milestone as sent.
        of_init_data();
        of_track_run_game();
    }

    // obj 初始化
    public class PubAdjustEvent
    {
        /**
         * Holds one mapping from an internal name to an Adjust event token. money_dollar is the
         * USD revenue attached to purchases and is 0 for non-purchase events.
         */
        public PubAdjustEvent( String as_name, String as_adjust_id , double af_price )
        {
            name = as_name;
            adjust_id = as_adjust_id;
            money_dollar = af_price;
        }
        // 事件名
        public String name;
        // 表中ID
        public String adjust_id;
        // 充值对应真实价格
        public double money_dollar;
    }
    /**
     * Registry that is searched linearly in insertion order. It is filled by of_init_data and is
     * not changed anywhere else in this class.
     */
    ArrayList<PubAdjustEvent> list_events = new ArrayList<PubAdjustEvent>();

    // 支付成功
    public void of_track_moneypay( String as_orderid, String as_goodid ) {
        // Any exception in the steps below is caught and dropped at the end of the method, so a
        // failure part way through leaves the later reports and the purchase counter untouched.
        try {
            PubAdjustEvent event_moneypay = null;
            PubAdjustEvent event_paydetail = of_get_by_id(as_goodid);
            // A product ID that is not in the list ends the method before anything is reported or
            // counted.
            if (event_paydetail == null) {
                return;
            }
            {
                // The generic purchase event carries the product's price rather than its own
                // money_dollar, which is 0, together with the caller's order id.
                event_moneypay = of_get_by_id("money_pay");
                AdjustEvent adjustEvent = new AdjustEvent(event_moneypay.adjust_id);
                adjustEvent.setRevenue(event_paydetail.money_dollar, "USD");
                adjustEvent.setOrderId(as_orderid);
                Adjust.trackEvent(adjustEvent);
            }

            // 购买后追踪 product
            {
                // A second, product-specific event is sent with the same revenue and order id, so
                // one purchase produces two revenue events.
                AdjustEvent event = new AdjustEvent( event_paydetail.adjust_id );
                event.setRevenue(event_paydetail.money_dollar, "USD");
                event.setOrderId( as_orderid );
                Adjust.trackEvent(event);
            }

            // yfa
            Map<String, Object> value = new HashMap<String, Object>();
            // u_level is read from DreamPub.il_max_level at the moment of purchase.
            value.put("u_level", DreamPub.il_max_level );
            value.put("purchase_order_id", as_orderid );
            value.put("purchase_good_id", as_goodid );
            value.put("purchase_price", event_paydetail.money_dollar );
            YFDataAgent.trackEvents("purchase_succ", value);
            // umeng
            DreamPub.of_umeng_pay_adjust( as_orderid, as_goodid, event_paydetail.money_dollar );

            // 统计充值次数
            {
                String value_money_pay_times = "money_pay_times";
                // money_pay_times is sent on every purchase, while money_pay_N below marks which
                // purchase this is.
                of_track( value_money_pay_times);
                // 第 N 次充值
                String value_money_pay = "money_pay";
                SharedPreferences adjustShare = _activity.getSharedPreferences("pub_adjust_count", 0);
                // The count persists across launches. A missing key reads as 0, so the first
                // purchase becomes 1.
                long paymoney_count = adjustShare.getLong("paymoney_count", 0);
                paymoney_count++;
                SharedPreferences.Editor adjustEditor = adjustShare.edit();
                adjustEditor.putLong("paymoney_count", paymoney_count);
                adjustEditor.commit();
                // Example: a stored count of 2 becomes 3 and money_pay_3 is sent. From the ninth
                // purchase on, the name is not registered, so of_track sends nothing while the
                // count keeps growing.
                value_money_pay = value_money_pay + "_" + paymoney_count;
                of_track(value_money_pay);
            }
        } catch (Exception e) {
        }
    }

    // 计数追踪
    public void of_track( String as_key )
    {
        // Unknown keys, including null, find no entry and make this a no-op.
        PubAdjustEvent event = of_get_by_id( as_key );
        if( event == null ) return;
        Adjust.trackEvent(new AdjustEvent( event.adjust_id));
    }
    // 主动分享-facebook
    public void of_track_facebook( String as_key )
    {
        // indexOf == 0 accepts only names that begin with facebook_. Any other key is ignored even
        // if it is registered.
        if( as_key.indexOf("facebook_") != 0 ) return;
        of_track(as_key);
    }
    // 游戏开始的一些调用，写在一个函数内
    public void of_track_run_game()
    {
        // 统计启动次数
        String value_run_times = "run_times";
        // Sent on every launch and needs no stored state.
        of_track( value_run_times );

        // 统计连续登录
        long today = DreamPub.of_get_today_number();
        // Both day numbers come from DreamPub and are only compared for equality with the stored
        // last day.
        long yesterday = DreamPub.of_get_yesterday_number();

        SharedPreferences adjustShare = _activity.getSharedPreferences("pub_adjust_count", 0);
        SharedPreferences.Editor adjustEditor = adjustShare.edit();

        // With nothing stored, both values read as 0.
        long run_continue_days_count = adjustShare.getLong("run_continue_days_count", 0);
        long run_continue_last_day = adjustShare.getLong("run_continue_last_day", 0);

        long new_days_count;
        // A streak continues only if the last recorded launch was yesterday. A second launch on
        // the same day keeps the count.
        if (run_continue_last_day == yesterday) {
            new_days_count = run_continue_days_count + 1;
        } else if (run_continue_last_day == today) {
            new_days_count = run_continue_days_count;
        } else {
            // 不管啥情况都直接 1
            new_days_count = 1;
        }

        // Example: a last launch yesterday with a count of 3 gives 4 and run_4, while a launch
        // after a two-day gap gives 1.
        String value_run_n = "run_" + new_days_count;
        // 如果连续天数 count 已经 统计过
        boolean hasCount = adjustShare.getBoolean( value_run_n, false );
        // Each run_N flag is kept permanently, so a milestone is sent at most once even if the
        // streak breaks and later reaches the same length again.
        if( !hasCount ) {
            // 最大偏移值只能加 1 天，不能一下子加很多
            if( new_days_count > run_continue_days_count ) {
                // A same-day launch keeps the count equal, and a reset to 1 is never above an
                // earlier count, so only a one-day increase or the very first count reaches this
                // line. run_1 is not registered, so its flag is set without an event being sent.
                of_track(value_run_n);
                adjustEditor.putBoolean( value_run_n, true );
            }
        }

        // The streak and the last day are written on every launch, even when no event was sent.
        adjustEditor.putLong("run_continue_days_count", new_days_count);
        adjustEditor.putLong("run_continue_last_day", today );
        adjustEditor.commit();
    }

    // 消耗金币adjust
    public void of_track_coinpay( String as_key, Double ad_use_sum )
    {
        // Only the exact key coinuse_adjust, ignoring case, is accepted. Any other key returns
        // before anything is sent or stored.
        if( !as_key.equalsIgnoreCase("coinuse_adjust" )) return;
        PubAdjustEvent event = of_get_by_id( as_key );
        if( event == null ) return;

        AdjustEvent adjustEvent = new AdjustEvent( event.adjust_id );
        // Revenue is sent with the currency code "coin" rather than a real currency.
        adjustEvent.setRevenue( ad_use_sum, "coin" );
        Adjust.trackEvent(adjustEvent);

        // 金币相加
        SharedPreferences adjustShare = _activity.getSharedPreferences("pub_adjust_count", 0);
        // 之前已消耗的金币数
        long before_coinused_count = adjustShare.getLong("coinused_count", 0);
        // The running total is stored as a long, and the cast drops the fraction: 250 before plus
        // 40.7 spent stores 290.
        long after_coinused_count = (long) ( before_coinused_count + ad_use_sum );
        SharedPreferences.Editor adjustEditor = adjustShare.edit();
        adjustEditor.putLong( "coinused_count", after_coinused_count );
        adjustEditor.commit();

        // 遍历 list_events 发现是否有满足的
        for( int i = 0; i < list_events.size(); i ++ )
        {
            String named = list_events.get(i).name;
            if( named.indexOf("coinuse_") == 0 )
            {
                // 8 is the length of coinuse_, so coinuse_1000 yields 1000. coinuse_adjust yields
                // adjust, which fails to parse and is handled by the catch below.
                String intvals = named.substring(8);
                try
                {
                    long coin_threshold = Long.parseLong( intvals );
                    // The range is open below and closed above, so a threshold fires on the call
                    // that first reaches or passes it and not again while the total only grows.
                    // Going from 250 to 300 sends coinuse_300, and a later call starting at 300
                    // does not.
                    if( coin_threshold > before_coinused_count && coin_threshold <= after_coinused_count )
                    {
                        AdjustEvent event2 = new AdjustEvent( list_events.get(i).adjust_id );
                        Adjust.trackEvent( event2 );
                        // Every threshold crossed by this call is sent: going from 0 to 600 sends
                        // coinuse_100, coinuse_300 and coinuse_500.
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }


    // 获取事件
    public PubAdjustEvent of_get_by_id( String as_id )
    {
        // Names are matched ignoring case, and the first match in insertion order wins, so a later
        // entry with the same name would never be returned.
        for( int i=0;i<list_events.size();i++ )
        {
            if( list_events.get(i).name.equalsIgnoreCase(as_id))
                return list_events.get(i);
        }
        return null;
    }

    /**
     * Appends every entry on each call, so a second call would add duplicates that lookups never
     * reach.
     */
    public void of_init_data()
    {

        // 消耗金币
        list_events.add( new PubAdjustEvent( "coinuse_adjust", "ykxjrp", 0 ) );
        // Names of the form coinuse_<number> are read by of_track_coinpay as cumulative coin
        // thresholds, and coinuse_adjust is the entry used for each spend.
        list_events.add( new PubAdjustEvent( "coinuse_100", "uhvxkq", 0 ) );
        list_events.add( new PubAdjustEvent( "coinuse_300", "bybfas", 0 ) );
        list_events.add( new PubAdjustEvent( "coinuse_500", "qjpbj4", 0 ) );
        list_events.add( new PubAdjustEvent( "coinuse_1000", "72hhqh", 0 ) );
        list_events.add( new PubAdjustEvent( "coinuse_2000", "rk3w42", 0 ) );

        // 购买统计相关
        list_events.add( new PubAdjustEvent( "money_pay", "l92exz", 0 ) );
        list_events.add( new PubAdjustEvent( "money_pay_times", "hnlyo0", 0 ) );
        // money_pay_1 to money_pay_8 are the only purchase ordinals that can be sent.
        list_events.add( new PubAdjustEvent( "money_pay_1", "esufav", 0 ) );
        list_events.add( new PubAdjustEvent( "money_pay_2", "o30ond", 0 ) );
        list_events.add( new PubAdjustEvent( "money_pay_3", "go8x3o", 0 ) );
        list_events.add( new PubAdjustEvent( "money_pay_4", "nzthe6", 0 ) );
        list_events.add( new PubAdjustEvent( "money_pay_5", "lltlwy", 0 ) );
        list_events.add( new PubAdjustEvent( "money_pay_6", "tkan7o", 0 ) );
        list_events.add( new PubAdjustEvent( "money_pay_7", "rhtxtx", 0 ) );
        list_events.add( new PubAdjustEvent( "money_pay_8", "rli9oa", 0 ) );

        // 支付价格与具体商品
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.coin100", "z81r4h", 0.99 ) );
        // Product names must match the IDs passed to of_track_moneypay, ignoring case. The prices
        // here are the revenue that gets reported.
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.coin200", "qxx8sh", 1.99 ) );
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.coin525", "qynwpz", 4.99 ) );
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.coin1100", "clcsbm", 9.99 ) );
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.coin2300", "tqpr5t", 19.99 ) );
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.coin6000", "p7xu7b", 49.99 ) );
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.coin12500", "9u08wr", 99.99 ) );

        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.themea0199", "b6m5zy", 1.99 ) );
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.themeb0199", "q6yk1u", 1.99 ) );

        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.gift", "49duu3", 4.99 ) );

        list_events.add( new PubAdjustEvent( "g7_cpba1705002.gift.0199", "fgn57c", 1.99 ) );
        list_events.add( new PubAdjustEvent( "g7_cpba1705002.gift.0999", "3vksjo", 9.99 ) );
        list_events.add( new PubAdjustEvent( "g7_cpba1705002.gift.4999", "dta6um", 49.99 ) );
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.coin2400", "a00000", 19.99 ) );
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.coin5200", "a00000", 39.99 ) );
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.coin14000", "a00000", 99.99 ) );
        // christmas
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.christmas2999", "hu36iu", 29.99 ) );
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.christmas0499", "8j3sx4", 4.99 ) );

        // vip
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.noads0099", "ko7zyc", 0.99 ) );
        list_events.add( new PubAdjustEvent( "g7_cpba1705002.vip_1.0199", "a00000", 1.99 ) );
        list_events.add( new PubAdjustEvent( "g7_cpba1705002.vip_2.0799", "a00000", 7.99 ) );
        list_events.add( new PubAdjustEvent( "g7_cpba1705002.vip_4.2499", "a00000", 24.99 ) );
        list_events.add( new PubAdjustEvent( "g7_cpba1705002.vip_5.1699", "a00000", 16.99 ) );

        //halloween
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.halloween2999", "hu36iu", 29.99 ) );
        list_events.add( new PubAdjustEvent( "com.gameone.candywitch.halloween0499", "8j3sx4", 4.99 ) );



        // Several names share a token with other entries. Lookup is by name, so each one still
        // resolves, but Adjust receives the same event for all of them.
        list_events.add( new PubAdjustEvent( "g7_cpba1705002.1st.0199", "8j3sx4", 1.99 ) );
        list_events.add( new PubAdjustEvent( "g7_cpba1705002.1st.2999", "8j3sx4", 29.99 ) );
        list_events.add( new PubAdjustEvent( "g7_cpba1705002.1st.9999", "8j3sx4", 99.99 ) );

        list_events.add( new PubAdjustEvent( "g7_cpba1705002.pig.0499", "gx2089", 4.99 ) );

        list_events.add( new PubAdjustEvent( "g7_cpba1705002.valentine.0099", "85gb7t", 0.99 ) );
        list_events.add( new PubAdjustEvent( "g7_cpba1705002.valentine.2999", "8mtufu", 29.99 ) );
        // 社交统计相关
        list_events.add( new PubAdjustEvent( "facebook_invite", "2rskfa", 0 ) );
        list_events.add( new PubAdjustEvent( "facebook_login", "2n91cr", 0 ) );
        list_events.add( new PubAdjustEvent( "facebook_logout", "2lvgbc", 0 ) );
        // 启动
        list_events.add( new PubAdjustEvent( "run_times", "etxg2f", 0 ) );
        // run_1 is absent, so streak milestones start at 2 and stop at 15.
        list_events.add( new PubAdjustEvent( "run_2", "dxxtby", 0 ) );
        list_events.add( new PubAdjustEvent( "run_3", "ezx1bk", 0 ) );
        list_events.add( new PubAdjustEvent( "run_4", "p2bg2h", 0 ) );
        list_events.add( new PubAdjustEvent( "run_5", "o27775", 0 ) );
        list_events.add( new PubAdjustEvent( "run_6", "8ejhii", 0 ) );
        list_events.add( new PubAdjustEvent( "run_7", "visch7", 0 ) );
        list_events.add( new PubAdjustEvent( "run_8", "1un8qs", 0 ) );
        list_events.add( new PubAdjustEvent( "run_9", "t82e0j", 0 ) );
        list_events.add( new PubAdjustEvent( "run_10", "yg9yy2", 0 ) );
        list_events.add( new PubAdjustEvent( "run_11", "7eiek8", 0 ) );
        list_events.add( new PubAdjustEvent( "run_12", "nzk21u", 0 ) );
        list_events.add( new PubAdjustEvent( "run_13", "5vlfgu", 0 ) );
        list_events.add( new PubAdjustEvent( "run_14", "74icg9", 0 ) );
        list_events.add( new PubAdjustEvent( "run_15", "i64535", 0 ) );
        // 自定义关卡开始
        list_events.add( new PubAdjustEvent( "start_level_20", "8u37co", 0 ) );
        // Level names are sent only when of_track is called with them, and no method in this class
        // does so.
        list_events.add( new PubAdjustEvent( "start_level_50", "dqrbnv", 0 ) );
        list_events.add( new PubAdjustEvent( "start_level_70", "hvqaro", 0 ) );
        list_events.add( new PubAdjustEvent( "start_level_90", "45fsn0", 0 ) );
        list_events.add( new PubAdjustEvent( "start_level_110", "9q2dar", 0 ) );
        list_events.add( new PubAdjustEvent( "start_level_130", "72h21x", 0 ) );
        list_events.add( new PubAdjustEvent( "start_level_150", "582fns", 0 ) );
        list_events.add( new PubAdjustEvent( "start_level_170", "2ohcei", 0 ) );
        list_events.add( new PubAdjustEvent( "start_level_190", "gua8pl", 0 ) );
        // 自定义成功过关
        list_events.add( new PubAdjustEvent( "succ_level_200", "yo00j0", 0 ) );
    }
}
