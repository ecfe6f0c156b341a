/*
 * Counts launches, login days and in-game actions, keeps those counters in a private
 * SharedPreferences file, and turns game events into Adjust events. Building it with the Activity
 * fills the event registry, loads the saved state and counts one launch; onResume then updates the
 * login streak and the days since first start, and onPause saves. of_track takes a numeric type
 * code plus the current game state and builds event names from them. It passes each name to
 * of_track_adjust, which looks the name up in list_events, drops names that are not registered,
 * skips once-only events it has already sent, and sends the rest. While the stored enable flag is
 * missing, both methods return at once.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.ArrayList;
import java.util.Date;

import org.cocos2dx.cpp.AppActivity;

/*
 * Adjust 事件统计：登录天数、关卡、道具、复活、内购等事件的上报
 * */
public class PubAdjustNew 
{	
	/**
	 * Registry of every event name this class may send, filled by of_init_data on each
	 * construction and never persisted. A runtime-built name that has no entry here is dropped
	 * without a log line.
	 */
	ArrayList<PubAdjustEvent> list_events = new ArrayList<PubAdjustNew.PubAdjustEvent>();
	
	
	/* 统计数据 */	
	public static int pub_left_beforelineline;
	public static int pub_left_beforebombbomb;
	public static int pub_left_beforesame;
	
	public static int pub_left_hammer;
	public static int pub_left_bomb;
	public static int pub_left_same;	
		
	/**
	 * These statics are shared by every instance and overwritten by each enabled of_track call;
	 * of_track_adjust reads pub_level and pub_left_coin from here, so an event sent from onResume
	 * carries whatever the last of_track call left.
	 */
	public static int pub_level;
	public static int pub_left_coin;
	public static int pub_left_life;	
	
	/* 当前页面，通过 of_set_page 修改，默认为游戏首页 */
	String is_page = "home";
	
	/**
	 * Name of the SharedPreferences file (mode 0, private) used by of_read, of_save and
	 * of_need_record_set_true; changing it makes existing installs start from zero counters and
	 * resend all once-only events.
	 */
	public String is_file_saved = "pub_adjust_new_info_saved";
	/**
	 * Persisted launch count: it is 1 only during the very first launch after install, which is
	 * how of_track tells first-session level events apart.
	 */
	public long il_start_times_oncreate = 0;
	public long il_start_times_onresume = 0;
	
	/**
	 * Day values in yyyymmdd integer form as produced by DreamPub; a stored 0 (below 10000) marks
	 * "not yet set" in onResume.
	 */
	public long il_date_first = 0;
	public long il_date_last = 0;
	/**
	 * Consecutive-day streak, reset to 1 whenever a day is skipped; il_date_total is instead the
	 * calendar span since il_date_first, counting the first day as 1.
	 */
	public long il_date_continue = 0;
	public long il_date_total = 0;
	
	/**
	 * Comma-wrapped names of once-only events already sent, e.g. ",n_pass_1,,n_than_3d,"; it only
	 * grows and is saved with the other counters.
	 */
	public String is_adjust_events_all_once = "";
	public long    il_goon_coin_times_total = 0;
	
	/**
	 * Wall-clock seconds of the first launch, compared against now to decide the first-day-payment
	 * event.
	 */
	public long il_first_start_second = 0;
	
	/**
	 * Running spend in dollars, summed from of_get_price on verified purchases; its integer part
	 * picks the n_money_all_N milestone name.
	 */
	public float if_money_all = 0;	
	/**
	 * Lifetime counters; their current value becomes part of the event name, so only counts with a
	 * registered name (for example 5, 10, 15, 20 uses) produce an event.
	 */
	public long ii_count_usetool = 0;
	public long ii_count_buytool = 0;
	public long ii_count_goon    = 0;
	
	/**
	 * Version code of the build that first saved this file; written once and kept across updates.
	 */
	public long ii_versioncode_first = 0;
	
	
	/**
	 * Used for SharedPreferences and PackageManager access; must stay valid for the life of this
	 * object.
	 */
	Activity _activity;
	
	/**
	 * Order matters: the registry must exist before anything is tracked, and of_read must run
	 * before onCreate so the launch counter is incremented from the saved value and not from 0.
	 */
	public PubAdjustNew(Activity act)
	{
		_activity = act;	
		
		of_init_data();	
		of_read();
		
		onCreate();
	}	
	
	/**
	 * Called from the constructor, so each construction counts as a launch, and the count is saved
	 * immediately so the first-launch test survives a crash.
	 */
	public void onCreate()
	{
		il_start_times_oncreate ++;		
		of_save();		
	}
	
	/**
	 * Also counts resumes and then recomputes the streak and the day total from today's and
	 * yesterday's day numbers before sending their events.
	 */
	public void onResume()
	{
		il_start_times_onresume++;		
		
		long ll_today = DreamPub.of_get_today_number();
		long ll_yesterday = DreamPub.of_get_yesterday_number();
		
		// Three cases: last seen yesterday extends the streak (3 becomes 4); last seen today
		// leaves it unchanged on a second resume; any other value, including the 0 of a fresh
		// install, restarts it at 1.
		if(ll_yesterday == il_date_last )
		{
			//连续登陆天数
			il_date_continue ++;			
			il_date_last = ll_today;
		}		
		else if (ll_today != il_date_last)
		{
			// A gap of one day or more loses the streak; the new streak counts today as day 1.
			il_date_continue = 1;
			il_date_last = ll_today;
		}	
		
		// 玩了几天；第一次启动游戏时 il_date_first 小于 10000
		if(il_date_first <10000 )
		{
			// A fresh install sets the first day to today; when the first day equals today on
			// later resumes, neither branch runs and the total stays 1.
			il_date_total = 1;
			il_date_first = ll_today;
		}
		else if (il_date_first != ll_today)
		{
			Date date_now = of_get_date((int) ll_today);
			Date date_first = of_get_date((int) il_date_first);
			// This counts whole days between the first day and today, plus one, so the first day
			// counts as day 1. For example, a difference of 2 days gives il_date_total = 3. Both
			// dates are local midnights, so the division is rounded: a clock-change day of 23 or
			// 25 hours still counts as one whole day.
			il_date_total = 1 + Math.round((date_now.getTime()/1000- date_first.getTime()/1000) /(24*60*60.0));
		}
		
		/* 统计连续登陆天数和距第一次启动的天数 */
		String ls_login_continue = "n_login_continue_" + il_date_continue + "d";
		// For example, a streak of 4 and a total of 7 give "n_login_continue_4d" and "n_when_7d".
		// Streak 1 or totals without an entry (such as 6) match nothing in the registry and send
		// nothing. Registered ones are once-only, so repeat resumes do not resend them.
		String ls_when_login = "n_when_" + il_date_total + "d";
		of_track_adjust(ls_login_continue);
		of_track_adjust(ls_when_login);
		// Sent on every resume from the third day on, but as a once-only event it reaches Adjust a
		// single time.
		if(il_date_total >= 3)
		{
			of_track_adjust("n_than_3d");
		}
	
		// Reads a separate preferences file written elsewhere; a positive paymoney_count marks a
		// paying user and reports a resume through DreamPub.
		SharedPreferences paymoney_count = _activity.getSharedPreferences("pub_adjust_count", 0);
		if(paymoney_count.getLong("paymoney_count", 0)>0 )
			DreamPub.of_umeng_use("user_pay_resume", 1, 1);
		
		Log.d("ori_ad_facebook",
			"onResume : il_date_total = "+il_date_total
				+", il_date_continue = "+il_date_continue
				+", il_date_first = " + il_date_first
				+" , il_date_last = "+il_date_last
				+", ll_today = "+ ll_today
				+", ll_yesterday ="+ ll_yesterday);
			
		// Saves the updated dates before the award call below, so the day counters are stored even
		// if that call fails.
		of_save();	
		
		//首次启动日期不晚于 20180723 的老用户发放奖励
		if(il_date_first<= 20180723)
		{
			// Made on each onResume for installs whose first recorded day is on or before the
			// cutoff; nothing in this class records that the award was already given.
			AppActivity.buyItemOk("pub_error_award_string_63");
		}
	}
		
	/**
	 * Persists counters that were incremented in memory since the last save, such as the tool and
	 * revive counters.
	 */
	public void onPause()
	{
		of_save();
	}
	

	/* 本地尚未记录 il_need_record 时，将其设为 1 并保存，开启统计 */
	public void of_need_record_set_true()
	{
		// Reads the stored flag with default 0, not 2. A missing key therefore enables tracking by
		// storing 1, and an existing nonzero value is copied into the field unchanged.
		SharedPreferences setting_local = _activity.getSharedPreferences(is_file_saved, 0);
		il_need_record = setting_local.getLong("il_need_record", 0);
		if(il_need_record != 0 )
			return;
		
		// commit() writes synchronously; from here on of_read loads 1 and tracking stays on across
		// launches.
		il_need_record = 1;
		
		Editor setting_editor = setting_local.edit();
		setting_editor.putLong("il_need_record", il_need_record);
		setting_editor.commit();		
	}

	
	/**
	 * Loads every persisted field. A missing key falls back to 0, except il_need_record, which
	 * falls back to 2 so that tracking stays off until it has been enabled.
	 */
	public void of_read()
	{
		/*从本地获取信息*/		
		SharedPreferences setting_local = _activity.getSharedPreferences(is_file_saved, 0);
		// il_need_record is not written by of_save; only of_need_record_set_true stores it.
		il_need_record = setting_local.getLong("il_need_record", 2);
		il_start_times_oncreate = setting_local.getLong("il_start_times_oncreate", 0);
		il_start_times_onresume = setting_local.getLong("il_start_times_onresume", 0);
		il_date_continue = setting_local.getLong("il_date_continue", 0);
		il_date_total = setting_local.getLong("il_date_total", 0);
		
		il_date_first = setting_local.getLong("il_date_first", 0);
		il_date_last = setting_local.getLong("il_date_last", 0);
		
		il_goon_coin_times_total = setting_local.getLong("il_goon_coin_times_total", 0);
		is_adjust_events_all_once = setting_local.getString("is_adjust_events_all_once", "");
		
		il_first_start_second = setting_local.getLong("il_first_start_second", 0);
		// A first launch gets the current time here; the constructor's onCreate then saves it at
		// once, so later launches read the stored value.
		if(il_first_start_second<=0)
		{
			//第1次启动游戏，写入。
			il_first_start_second = DreamPub.of_get_current_time_seconds();
		}
		
		if_money_all = setting_local.getFloat("if_money_all", 0);		
		ii_count_buytool = setting_local.getLong("ii_count_buytool", 0);
		ii_count_usetool = setting_local.getLong("ii_count_usetool", 0);
		ii_count_goon = setting_local.getLong("ii_count_goon", 0);
		
		ii_versioncode_first = setting_local.getLong("ii_versioncode_first", 0);
		
		// Any recorded spend calls DreamPub.of_noad_set on every construction, after the fields
		// above are loaded.
		if(if_money_all > 0)
		{
			DreamPub.of_noad_set();
		}
	}
	
	/**
	 * Writes all counters in one editor and commits synchronously; it is called on launch, resume,
	 * pause, after a paid purchase and whenever a once-only event is first sent.
	 */
	public void of_save()
	{
		/*存储信息到本地*/
		SharedPreferences setting_local = _activity.getSharedPreferences(is_file_saved, 0);
		Editor setting_editor = setting_local.edit();
		
		setting_editor.putLong("il_start_times_oncreate", il_start_times_oncreate);
		setting_editor.putLong("il_start_times_onresume", il_start_times_onresume);	
		
		setting_editor.putLong("il_first_start_second", il_first_start_second);	
		
		setting_editor.putLong("il_date_continue", il_date_continue);
		setting_editor.putLong("il_date_total", il_date_total);
		
		setting_editor.putLong("il_date_first", il_date_first);
		setting_editor.putLong("il_date_last", il_date_last);
		
		setting_editor.putLong("il_goon_coin_times_total", il_goon_coin_times_total);
		
		setting_editor.putString("is_adjust_events_all_once", is_adjust_events_all_once);
		
		setting_editor.putFloat("if_money_all", if_money_all);		
		setting_editor.putLong("ii_count_buytool", ii_count_buytool);
		setting_editor.putLong("ii_count_goon", ii_count_goon);
		setting_editor.putLong("ii_count_usetool", ii_count_usetool);		
		
		
		// The version code is captured only while the stored value is below 1. A lookup failure is
		// printed and skipped, so the next save tries again.
		if(ii_versioncode_first <1)
		{
			try {
				PackageInfo pi = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
				ii_versioncode_first = pi.versionCode;
				setting_editor.putLong("ii_versioncode_first", ii_versioncode_first);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
		// commit() blocks until the file is written, unlike apply(); the caller's thread waits on
		// disk for every save.
		setting_editor.commit();	
	}
	
	/**
	 * The page is only passed along as an argument in of_track; the default is "home".
	 */
	public void of_set_page(String as_page)
	{
		is_page = as_page;
	}
	
	/*传入20180520，返回日期类*/
	public Date of_get_date(int ai_date)
	{
		// Values below 10000 cannot be a yyyymmdd day and yield the current instant instead.
		if(ai_date < 10000)
			return new Date();
		
		int li_year = ai_date /10000;
		ai_date = ai_date % 10000;
		int li_month = ai_date /100;
		int li_day = ai_date % 100;
		
		// The deprecated Date(int,int,int) constructor takes years since 1900 and a zero-based
		// month and gives local midnight. For example, 20190315 splits into year 2019, month 3 and
		// day 15, passed as (119, 2, 15).
		Date date = new Date(li_year-1900, li_month-1, li_day );
		return date;
	} 
		
	/* 按统计类型上报关卡、复活、内购、道具等事件 */
	public void of_track(int type, int level, int move_used, int left_coin, int left_life, 
			int coin_used, int coin_get, int tool_amount,
			int left_beforelineline, int left_beforebombbomb, int left_beforesame, 
			int left_hammer,int left_bomb,int left_same,
			String as_name)
	{				
		//关闭统计
		if(il_need_record == 2 )
			return ;
		
		//记录最近一次统计时的关卡、金币、道具数据
		pub_level = level;
		// Runs only after the enable check above; the statics are set before any event is sent, so
		// every event from this call carries this call's level and coin count.
		pub_left_coin = left_coin;
		pub_left_life = left_life;
		
		pub_left_beforelineline = left_beforelineline;
		pub_left_beforebombbomb = left_beforebombbomb;
		pub_left_beforesame = left_beforesame;		
		
		pub_left_hammer = left_hammer;
		pub_left_bomb = left_bomb;
		pub_left_same = left_same;
		
		// Every enabled call is also forwarded with its readable type name and the current page
		// before the type-specific branches below. Those branches are separate ifs, but the type
		// codes are distinct, so at most one of them matches.
		of_track_facebook_all(type, of_get_type_name(type), level, move_used, left_coin, left_life, 
			coin_used, coin_get, tool_amount,
			left_beforelineline, left_beforebombbomb, left_beforesame,
			left_hammer,left_bomb,left_same,
			as_name, is_page, 1.0);
		
		
		//1、进入关卡
		if(type == TRACK_LEVEL_START )
		{			
			// First-session variants are sent only while the launch counter is 1. Only levels 1 to
			// 5 have such entries, so "n_first_start_7" is dropped.
			if(il_start_times_oncreate == 1)
				of_track_adjust("n_first_start_"+level);
			
			of_track_adjust("n_start_"+level);
		}
		
		//2、通过关卡
		if(type == TRACK_LEVEL_SUCC)
		{		
			if(il_start_times_oncreate == 1)
				of_track_adjust("n_first_pass_"+level);
			
			of_track_adjust("n_pass_"+level);
			
			//过关时，统计剩余金币数
			String ls_content ="";
			// Buckets the coins left at a pass: above 500, up to 100, 101 to 300, and 301 to 500.
			// For example, 250 coins at level 60 gives "n_coin_left_300_when_60". Only levels 30,
			// 60, 90, 120, 150 and 200 are registered.
			if(left_coin > 500)
			{
				ls_content = "n_coin_left_than500_when_"+level;
			}
			else if(left_coin <= 100)
				ls_content = "n_coin_left_100_when_"+level;
			else if(left_coin <= 300)
				ls_content = "n_coin_left_300_when_"+level;
			else if (left_coin <= 500)
				ls_content = "n_coin_left_500_when_"+level;
			
			// Every int falls into one of the four buckets, so the name is always set when this
			// point is reached.
			if(ls_content.length() > 1)
			{
				of_track_adjust(ls_content);
			}			
		}
		
		//金币购买复活
		if (type >= TRACK_GOONCOIN_1 && type <= 119)
		{	
			/* 统计金币购买复活的累计次数 */
			il_goon_coin_times_total ++;
			// The counter rises on every paid revive, in memory until the next of_save. Only
			// counts 3, 5, 7 and 15 have entries, so the third revive sends "n_buy_goon_count_3"
			// once.
			of_track_adjust("n_buy_goon_count_"+il_goon_coin_times_total);
			
			of_track_adjust("n_buy_goon");
		}
		
		
		//3、弹窗显示
		if(type == TRACK_COIN_SHOW)
		{
			// as_name here is a dialog or product stem such as "buycoin" or "buydiscount1", giving
			// names like "n_buycoin_dialog"; stems without entries send nothing.
			of_track_adjust("n_"+ as_name + "_dialog");
		}
		//3、点击购买
		if(type == TRACK_COIN_CLICK)
		{
			of_track_adjust("n_"+ as_name + "_click");
		}
		//3、购买成功
		if(type == TRACK_COIN_BUYSUCC)
		{
			of_track_adjust("n_"+ as_name + "_buy");
		}
		//4、付费验证成功
		if(type == TRACK_COIN_BUYSUCC_VERIFY)
		{
			//首日付费的玩家
			long ll_one_day = 24 *60 *60;
			// "First day" means within 86400 seconds of the first-launch timestamp, not the same
			// calendar day.
			if(DreamPub.of_get_current_time_seconds() - il_first_start_second<ll_one_day)
				of_track_adjust("n_firstday_pay");
			
			// Here as_name is a store product id, mapped to its stem; an id with no mapping yields
			// "n__verify", which has no entry and is dropped.
			String ls_adjust_name = "n_"+of_get_buyname_by_goodid(as_name)+"_verify";
			
			Log.d(" XXXXX ori_ad_facebook", "XXXXX of_track（405）: goodid = "+as_name);
			Log.d(" XXXXX ori_ad_facebook", "XXXXX of_track（405）: ls_adjust_name = "+ls_adjust_name);
			
			of_track_adjust(ls_adjust_name);			
						
			//累计付款金额，单位美元
			float lf_price_pay = (float) of_get_price(as_name);
			// Unknown ids are priced 0 and leave the total and the save untouched.
			if(lf_price_pay > 0 )
			{
				if_money_all += lf_price_pay;
				of_save();
								
				// The float total is truncated to pick the milestone. For example, 4.99 + 4.99 =
				// 9.98 sends "n_money_all_9". A total such as 6.98 maps to "n_money_all_6", which
				// has no entry, so only totals landing on a registered integer part fire.
				of_track_adjust("n_money_all_"+(int)if_money_all);
			}	
		}
		//弹窗停留
		if(type == TRACK_COIN_BUYSUCC_STAY5s)
		{
			// as_name is the dialog's stem, for example "buydiscount1" gives "n_buydiscount1_stay5s".
			of_track_adjust("n_"+as_name+"_stay5s");
		}
		// The same naming as the 5-second case, with a suffix of "_stay10s".
		if(type == TRACK_COIN_BUYSUCC_STAY10s)
		{
			of_track_adjust("n_"+as_name+"_stay10s");
		}
		
		
		//5、道具使用：每种道具的使用次数及累计使用次数
		if(type == TRACK_TOOL_USE)
		{
			// Per-item event first, for example "n_use_hammer", which is sent every time.
			of_track_adjust("n_use_"+as_name);
			
			ii_count_usetool ++;
			// Note there is no separator: the fifth use gives "n_use_tool5".
			of_track_adjust("n_use_tool"+ii_count_usetool);
		}
		
		//5、道具购买：每种道具的购买次数及累计购买次数
		if(type == TRACK_TOOL_COINBUY)
		{
			of_track_adjust("n_buy_"+as_name);
			
			ii_count_buytool ++;
			// Registered milestones are purchases 1, 3, 5, 7 and 9; for example, the third
			// purchase sends "n_buy_tool3" once.
			of_track_adjust("n_buy_tool"+ii_count_buytool);
		}
		
		//6、功能事件，as_name 即事件名
		if(type == TRACK_FUNCTION)
		{
			// For function events the caller supplies the full registry name, for example
			// "n_event_map", unchanged.
			of_track_adjust(as_name);
		}
	}
		
	
	/**
	 * Type codes passed into of_track, grouped by hundreds: 1xx level and revive, 2xx function,
	 * 3xx tools, 4xx purchase dialogs and payments.
	 */
	private final static int TRACK_LEVEL_START 		= 101;
	private final static int TRACK_LEVEL_SUCC 		= 102;
	private final static int TRACK_LEVEL_FAIL		= 103;
	private final static int TRACK_LEVEL_PAUSE_MAP 	= 104;
	private final static int TRACK_LEVEL_PAUSE_RETRY = 105;
	
	/**
	 * Paid-revive codes; of_track treats the whole span from 110 to 119 as a paid revive.
	 */
	private final static int TRACK_GOONCOIN_1		= 110;
	private final static int TRACK_GOONCOIN_2 		= 111;
	private final static int TRACK_GOONCOIN_3 		= 112;
	private final static int TRACK_GOONCOIN_4 		= 113;
	private final static int TRACK_GOONCOIN_5		= 114;
	private final static int TRACK_GOONCOIN_6MORE 	= 115;
	
	private final static int TRACK_LEVEL_GOON_VIDEO	= 120;
	private final static int TRACK_LEVEL_GOON_FREE	= 121;
		
	private final static int TRACK_FUNCTION = 201;
	
	private final static int TRACK_TOOL_USE			= 301;
	private final static int TRACK_TOOL_COINBUY		= 302;
	private final static int TRACK_TOOL_CASHBUY	 	= 303;
	private final static int TRACK_TOOL_AWARD_FREE 	= 304;
	private final static int TRACK_TOOL_AWARD_SPIN	= 305;

	private final static int TRACK_COIN_SHOW		 			= 401;
	private final static int TRACK_COIN_CLICK		 		= 402;
	private final static int TRACK_COIN_BUYSUCC	 			= 403;
	private final static int TRACK_COIN_AWARD_FREE 			= 404;
	private final static int TRACK_COIN_BUYSUCC_VERIFY		= 405;
	private final static int TRACK_COIN_BUYSUCC_STAY5s		= 406;
	private final static int TRACK_COIN_BUYSUCC_STAY10s	 	= 407;
	
	/* 2 表示关闭统计 */
	long il_need_record = 2;
	
	/**
	 * Maps a type code to the readable label forwarded from of_track; any code not listed returns
	 * "none".
	 */
	public String of_get_type_name( int type)
	{
		String ls_type = "none";
		if(type == TRACK_LEVEL_START)
			ls_type ="level_start";
		else if (type == TRACK_LEVEL_SUCC)
			ls_type ="level_succ";
		else if (type == TRACK_LEVEL_FAIL)
			ls_type ="level_fail";
		else if (type == TRACK_LEVEL_PAUSE_MAP)
			ls_type ="level_pause_exit";
		else if (type == TRACK_LEVEL_PAUSE_RETRY)
			ls_type ="level_pause_retry";
		
		else if (type == TRACK_GOONCOIN_1)
			ls_type ="level_gooncoin_1";
		else if (type == TRACK_GOONCOIN_2)
			ls_type ="level_gooncoin_2";
		else if (type == TRACK_GOONCOIN_3)
			ls_type ="level_gooncoin_3";
		else if (type == TRACK_GOONCOIN_4)
			ls_type ="level_gooncoin_4";
		else if (type == TRACK_GOONCOIN_5)
			ls_type ="level_gooncoin_5";
		else if (type == TRACK_GOONCOIN_6MORE)
			ls_type ="level_gooncoin_6more";
		
		else if (type == TRACK_LEVEL_GOON_VIDEO)
			ls_type ="level_goon_video";
		else if (type == TRACK_LEVEL_GOON_FREE)
			ls_type ="level_goon_free";
		else if (type == TRACK_FUNCTION)
			ls_type ="function";
		
		else if (type == TRACK_TOOL_USE)
			ls_type ="tool_use";
		else if (type == TRACK_TOOL_COINBUY)
			ls_type ="tool_coinbuy";
		else if (type == TRACK_TOOL_CASHBUY)
			ls_type ="tool_cashbuy";
		else if (type == TRACK_TOOL_AWARD_FREE)
			ls_type ="tool_award_free";
		else if (type == TRACK_TOOL_AWARD_SPIN)
			ls_type ="tool_award_spin";
		
		else if (type == TRACK_COIN_SHOW)
			ls_type ="coin_show";
		else if (type == TRACK_COIN_CLICK)
			ls_type ="coin_click";
		else if (type == TRACK_COIN_BUYSUCC)
			ls_type ="coin_buysucc";
		else if (type == TRACK_COIN_AWARD_FREE)
			ls_type ="coin_award_free";
		else if (type == TRACK_COIN_BUYSUCC_VERIFY)
			ls_type ="coin_buysucc_verify";
		else if (type == TRACK_COIN_BUYSUCC_STAY5s)
			ls_type ="coin_buysucc_stay5s";
		else if (type == TRACK_COIN_BUYSUCC_STAY10s)
			ls_type ="coin_buysucc_stay10s";
		
		return ls_type;
	}

	public void of_track_facebook_all(int type,String ls_type,int level,
			int move_used,
			int left_coin,int left_life, 
			int coin_used,int coin_get, 
			int tool_amount,
			int left_beforelineline,int left_beforebombbomb,int left_beforesame, 
			int left_hammer,int left_bomb,int left_same,
			String arg1,String arg2,double valToSum)
	{
	}	
	
	/* 上报 Adjust 事件；repeat_type 为 1 的事件只上报一次 */
	public void of_track_adjust(String as_id)
	{
		// 2 is the "off" value, read from storage by default; this guard also stops the event
		// calls made from onResume.
		if(il_need_record==2)
			return ;
		
		// The lookup ignores case, so callers may vary the casing, but the registry's own spelling
		// is what is stored in the once-only list.
		PubAdjustEvent event_data = of_get_by_id(as_id);
		if( event_data == null )
			return;
		
		// repeat_type 1 means once per install, across launches; any other value sends on every
		// call.
		if(event_data.repeat_type == 1)
		{
			// Commas on both sides keep names from matching inside longer ones: ",n_start_1," is
			// not found in ",n_start_10,".
			if(is_adjust_events_all_once.indexOf(","+event_data.name+",")>=0)
				return ;
			
			// The name is recorded and saved before sending, so if the send fails the event is
			// still treated as already sent.
			is_adjust_events_all_once += ","+event_data.name+",";
			of_save();		
			Log.d(" XXXXX ori_ad_facebook", "XXXXX of_track_adjust: is_adjust_events_all_once = "+is_adjust_events_all_once);
		}
		
    	// The callback parameters carry the level and coins of the latest of_track call.
    	AdjustEvent event = new AdjustEvent(event_data.adjust_id);
        event.addCallbackParameter("level", ""+pub_level);
        event.addCallbackParameter("coin", ""+pub_left_coin);
	    Adjust.trackEvent(event);

        Log.d("XXXXX ori_ad_facebook", "XXXXX of_track_adjust:" + as_id);
	}
	
	/* 按事件名查找（忽略大小写），找不到返回 null */
	public PubAdjustEvent of_get_by_id(String as_id)
	{	
		// A linear scan returning the first match; with duplicate names only the earliest entry
		// would ever be used.
		for(int i=0; i< list_events.size(); i++)
		{
			if(list_events.get(i).name.equalsIgnoreCase(as_id)) 
			{
				return list_events.get(i);
			}			
		}		
		return null;
	}
	
	/**
	 * Arguments are name, Adjust event token, repeat type (1 once, 2 every time), dollar amount,
	 * and a note. Names here must match exactly, apart from case, the strings of_track and
	 * onResume build.
	 */
	public void of_init_data()
	{
		//第1次启动游戏时，进入、完成第1~5关
		list_events.add(new PubAdjustEvent("n_first_start_1","my7dfn",1,0,"玩家在第1次启动游戏进入第1关时标记"));
		// First-session level events; of_track sends them only while the launch counter is 1.
		list_events.add(new PubAdjustEvent("n_first_pass_1","mbm07j",1,0,"玩家在第1次启动游戏完成第1关时标记"));
		
		list_events.add(new PubAdjustEvent("n_first_start_2","bcw2kg",1,0,"玩家在第1次启动游戏进入第2关时标记"));
		list_events.add(new PubAdjustEvent("n_first_pass_2","vvgdnn",1,0,"玩家在第1次启动游戏完成第2关时标记"));
		
		list_events.add(new PubAdjustEvent("n_first_start_3","sq0u0v",1,0,"玩家在第1次启动游戏进入第3关时标记"));
		list_events.add(new PubAdjustEvent("n_first_pass_3","lws6mm",1,0,"玩家在第1次启动游戏完成第3关时标记"));
		
		list_events.add(new PubAdjustEvent("n_first_start_4","tf8dkd",1,0,"玩家在第1次启动游戏进入第4关时标记"));
		list_events.add(new PubAdjustEvent("n_first_pass_4","gpslb7",1,0,"玩家在第1次启动游戏完成第4关时标记"));
		
		list_events.add(new PubAdjustEvent("n_first_start_5","w5zfwl",1,0,"玩家在第1次启动游戏进入第5关时标记"));
		list_events.add(new PubAdjustEvent("n_first_pass_5","7a6rav",1,0,"玩家在第1次启动游戏完成第5关时标记"));

		
		//进入、完成某个关卡
		list_events.add(new PubAdjustEvent("n_start_10","ywwti6",1,0,"玩家进入第10关时标记"));
		list_events.add(new PubAdjustEvent("n_pass_10","t8c2q9",1,0,"玩家完成第10关时标记"));
		
		list_events.add(new PubAdjustEvent("n_start_15","mep942",1,0,"玩家进入第15关时标记"));
		list_events.add(new PubAdjustEvent("n_pass_15","ki5ate",1,0,"玩家完成第15关时标记"));
		
		list_events.add(new PubAdjustEvent("n_start_20","km1jyg",1,0,"玩家进入第20关时标记"));
		list_events.add(new PubAdjustEvent("n_pass_20","18eokh",1,0,"玩家完成第20关时标记"));
		
		list_events.add(new PubAdjustEvent("n_start_30","wwd4be",1,0,"玩家进入第30关时标记"));
		list_events.add(new PubAdjustEvent("n_pass_30","b96x45",1,0,"玩家完成第30关时标记"));
		
		list_events.add(new PubAdjustEvent("n_start_50","tjzrc4",1,0,"玩家进入第30关时标记"));
		list_events.add(new PubAdjustEvent("n_pass_50","7y6dth",1,0,"玩家完成第30关时标记"));
		
		list_events.add(new PubAdjustEvent("n_start_70","xdjg5z",1,0,"玩家进入第70关时标记"));
		list_events.add(new PubAdjustEvent("n_start_90","ngtrgd",1,0,"玩家进入第90关时标记"));
		list_events.add(new PubAdjustEvent("n_start_110","piftwx",1,0,"玩家进入第110关时标记"));
		list_events.add(new PubAdjustEvent("n_start_130","qjcaq6",1,0,"玩家进入第130关时标记"));
		list_events.add(new PubAdjustEvent("n_start_150","ye01wg",1,0,"玩家进入第150关时标记"));
		list_events.add(new PubAdjustEvent("n_start_170","52m6ze",1,0,"玩家进入第170关时标记"));
		list_events.add(new PubAdjustEvent("n_start_190","6ox66u",1,0,"玩家进入第190关时标记"));
		list_events.add(new PubAdjustEvent("n_start_210","9rm36h",1,0,"玩家进入第210关时标记"));
		list_events.add(new PubAdjustEvent("n_start_230","5fzran",1,0,"玩家进入第230关时标记"));
		list_events.add(new PubAdjustEvent("n_start_250","m8lh40",1,0,"玩家进入第250关时标记"));
		list_events.add(new PubAdjustEvent("n_start_270","fyumt7",1,0,"玩家进入第270关时标记"));
		list_events.add(new PubAdjustEvent("n_start_290","fhuehv",1,0,"玩家进入第290关时标记"));
		
		
		// Plain start/pass entries for chosen levels; repeat type 1 makes each fire once per
		// install even when the level is replayed.
		list_events.add(new PubAdjustEvent("n_start_31","m9t1cw",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_31","tpzce4",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_51","79s6oy",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_51","uxrmt1",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_71","xkxhcx",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_71","v3tnxc",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_94","le6olc",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_94","hf7o3r",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_121","vha89w",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_121","6xypd7",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_161","y96wo3",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_161","vvic6i",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_252","yuvamy",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_252","vy661t",1,0,"0"));
		
		
		list_events.add(new PubAdjustEvent("n_start_1","9xq6ve",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_1","d9zyb1",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_2","ch78so",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_2","et4j2j",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_3","nklk89",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_3","806s23",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_4","fci5c1",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_4","6zz346",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_5","wt9ooq",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_5","67r331",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_6","gftbcr",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_6","g25pvj",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_7","tcmdwy",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_7","6ys8do",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_8","7fiqvw",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_8","ygsr9v",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_start_9","3dw47p",1,0,"0"));
		list_events.add(new PubAdjustEvent("n_pass_9","lv79i5",1,0,"0"));	
		
		//过关时剩余的金币数：n_coin_left_XXX（100、300、500、than500）_when_YYY（30、60、90、120、150、200）
		list_events.add(new PubAdjustEvent("n_coin_left_100_when_30","7vt4h9",1,0,"玩家完成第30关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_300_when_30","jxy78x",1,0,"玩家完成第30关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_500_when_30","3zbutm",1,0,"玩家完成第30关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_than500_when_30","ucocis",1,0,"玩家完成第30关时判断玩家的金币数，满足条件时标记"));
		
		list_events.add(new PubAdjustEvent("n_coin_left_100_when_60","w8v1u6",1,0,"玩家完成第60关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_300_when_60","z4xboj",1,0,"玩家完成第60关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_500_when_60","oq9zfk",1,0,"玩家完成第60关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_than500_when_60","2amrnc",1,0,"玩家完成第60关时判断玩家的金币数，满足条件时标记"));
		
		list_events.add(new PubAdjustEvent("n_coin_left_100_when_90","kzxq8o",1,0,"玩家完成第90关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_300_when_90","r1r5f0",1,0,"玩家完成第90关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_500_when_90","ou7ngl",1,0,"玩家完成第90关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_than500_when_90","2yee6p",1,0,"玩家完成第90关时判断玩家的金币数，满足条件时标记"));
		
		list_events.add(new PubAdjustEvent("n_coin_left_100_when_120","89dhle",1,0,"玩家完成第120关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_300_when_120","llp2lo",1,0,"玩家完成第120关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_500_when_120","yk0tu3",1,0,"玩家完成第120关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_than500_when_120","anuktn",1,0,"玩家完成第120关时判断玩家的金币数，满足条件时标记"));
		
		list_events.add(new PubAdjustEvent("n_coin_left_100_when_150","7w76hq",1,0,"玩家完成第150关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_300_when_150","3fotfv",1,0,"玩家完成第150关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_500_when_150","25cgkc",1,0,"玩家完成第150关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_than500_when_150","387oh3",1,0,"玩家完成第150关时判断玩家的金币数，满足条件时标记"));
		
		list_events.add(new PubAdjustEvent("n_coin_left_100_when_200","lak3kd",1,0,"玩家完成第200关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_300_when_200","am8zcy",1,0,"玩家完成第200关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_500_when_200","n4vc68",1,0,"玩家完成第200关时判断玩家的金币数，满足条件时标记"));
		list_events.add(new PubAdjustEvent("n_coin_left_than500_when_200","38n1gh",1,0,"玩家完成第200关时判断玩家的金币数，满足条件时标记"));
		
		
		//成功购买道具：n_buy_XXX（hammer、bomb、same、beforelineline、beforebombbomb、beforesame），以及累计购买次数
		list_events.add(new PubAdjustEvent("n_buy_hammer","k9vvmu",2,0,"玩家成功消耗金币购买锤子道具时标记"));
		list_events.add(new PubAdjustEvent("n_buy_bomb","wzo15n",2,0,"玩家成功消耗金币购买十字道具时标记"));
		list_events.add(new PubAdjustEvent("n_buy_same","pelqgz",2,0,"玩家成功消耗金币购买彩球道具时标记"));
		list_events.add(new PubAdjustEvent("n_buy_beforelineline","c49j09",2,0,"0"));
		list_events.add(new PubAdjustEvent("n_buy_beforebombbomb","tsengd",2,0,"0"));
		list_events.add(new PubAdjustEvent("n_buy_beforesame","qjvoj9",2,0,"0"));

		// Milestones for the running tool-purchase counter; counts without an entry send nothing.
		list_events.add(new PubAdjustEvent("n_buy_tool1","w49amg",1,0,"用户累计购买道具1次时标记"));
		list_events.add(new PubAdjustEvent("n_buy_tool3","nme0mn",1,0,"用户累计购买道具3次时标记"));
		list_events.add(new PubAdjustEvent("n_buy_tool5","v6zw0o",1,0,"用户累计购买道具5次时标记"));
		list_events.add(new PubAdjustEvent("n_buy_tool7","yimqxu",1,0,"用户累计购买道具7次时标记"));
		list_events.add(new PubAdjustEvent("n_buy_tool9","4qrusk",1,0,"用户累计购买道具9次时标记"));
		
		
		//金币购买+5步复活的统计
		list_events.add(new PubAdjustEvent("n_buy_goon","1phq42",2,0,"玩家成功消耗金币购买+5步复活时标记"));
		// Revive milestones keyed by il_goon_coin_times_total.
		list_events.add(new PubAdjustEvent("n_buy_goon_count_3","6kfnj4",1,0,"金币购买+5步复活=3次时标记"));
		list_events.add(new PubAdjustEvent("n_buy_goon_count_5","mw3uti",1,0,"金币购买+5步复活=5次时标记"));
		list_events.add(new PubAdjustEvent("n_buy_goon_count_7","qinnhr",1,0,"金币购买+5步复活=7次时标记"));
		list_events.add(new PubAdjustEvent("n_buy_goon_count_15","e7iow0",1,0,"金币购买+5步复活=15次时标记"));
		
		//使用道具：n_use_XXX（hammer、bomb、same、beforelineline、beforebombbomb、beforesame），以及累计使用5、10、15、20次
		list_events.add(new PubAdjustEvent("n_use_hammer","ljhoe9",2,0,"使用道具"));
		list_events.add(new PubAdjustEvent("n_use_bomb","ho49p6",2,0,"使用道具"));
		list_events.add(new PubAdjustEvent("n_use_same","rmq2oj",2,0,"使用道具"));
		list_events.add(new PubAdjustEvent("n_use_beforelineline","fyb83p",2,0,"使用道具"));
		list_events.add(new PubAdjustEvent("n_use_beforebombbomb","dycfft",2,0,"使用道具"));
		list_events.add(new PubAdjustEvent("n_use_beforesame","trvjqb",2,0,"使用道具"));
		
		list_events.add(new PubAdjustEvent("n_use_tool5","b755wa",1,0,"用户累计使用道具5次时标记"));
		list_events.add(new PubAdjustEvent("n_use_tool10","nynxg4",1,0,"用户累计使用道具10次时标记"));
		list_events.add(new PubAdjustEvent("n_use_tool15","okzw6r",1,0,"用户累计使用道具15次时标记"));
		list_events.add(new PubAdjustEvent("n_use_tool20","ekfdlf",1,0,"用户累计使用道具20次时标记"));
		
		
		//累计的内购金额
		list_events.add(new PubAdjustEvent("n_money_all","4ff46n",2,0,"总的内购金额"));
		// Spend milestones keyed by the truncated running total.
		list_events.add(new PubAdjustEvent("n_money_all_2","33rxl0",1,0,"用户累计付费金额>2$时标记"));
		list_events.add(new PubAdjustEvent("n_money_all_4","x3lowo",1,0,"用户累计付费金额>4$时标记"));
		list_events.add(new PubAdjustEvent("n_money_all_9","btm2w8",1,0,"用户累计付费金额>9$时标记"));
		list_events.add(new PubAdjustEvent("n_money_all_19","i7h88b",1,0,"用户累计付费金额>19$时标记"));		
		list_events.add(new PubAdjustEvent("n_money_all_29","cd62k1",1,0,"用户累计付费金额>29$时标记"));
		list_events.add(new PubAdjustEvent("n_money_all_49","cfb8f6",1,0,"用户累计付费金额>49$时标记"));
		list_events.add(new PubAdjustEvent("n_money_all_99","y7ybrt",1,0,"用户累计付费金额>99$时标记"));
		list_events.add(new PubAdjustEvent("n_money_all_149","3adl0z",1,0,"用户累计付费金额>149$时标记"));
		list_events.add(new PubAdjustEvent("n_money_all_199","ma8tnp",1,0,"用户累计付费金额>199$时标记"));
		list_events.add(new PubAdjustEvent("n_money_all_299","roir2g",1,0,"用户累计付费金额>299$时标记"));
		
		//购买弹窗的显示与停留
		list_events.add(new PubAdjustEvent("n_buycoin_dialog", "p5qswz", 2, 0, "买金币的窗口被显示"));		
		list_events.add(new PubAdjustEvent("n_buycoin_dialog_stay5s", "dvlyq3", 2, 0, "买金币的窗口被显示超5秒"));
		list_events.add(new PubAdjustEvent("n_buycoin_dialog_stay10s", "bipq8l", 2, 0, "买金币的窗口被显示超10秒"));
		
		list_events.add(new PubAdjustEvent("n_buyrole_dialog", "9g9bq8", 2, 0, "买角色的窗口被显示"));
		list_events.add(new PubAdjustEvent("n_buyrole_dialog_stay5s", "1wbi4g", 2, 0, "买角色的窗口被显示超5秒"));
		list_events.add(new PubAdjustEvent("n_buyrole_dialog_stay10s", "otef4z", 2, 0, "买角色的窗口被显示超10秒"));
		
		// 100金币
		list_events.add(new PubAdjustEvent("n_buy0099_click", "1qyqrm", 2, 0, "金币商店100金币点击时标记，无论是否购买成功"));
		// The dollar amount is stored in the entry, but of_track_adjust does not add it to the
		// event it sends.
		list_events.add(new PubAdjustEvent("n_buy0099_buy", "ts1vse", 2, 0.99, "金币商店100金币购买成功时标记"));
		list_events.add(new PubAdjustEvent("n_buy0099_verify", "u5kxk0", 2, 0, "该内购点被验证后"));
		
		list_events.add(new PubAdjustEvent("n_buy0199_click", "qq0d3c", 2, 0, "金币商店100金币点击时标记，无论是否购买成功"));
		list_events.add(new PubAdjustEvent("n_buy0199_buy", "ixwlkd", 2, 1.99, "金币商店100金币购买成功时标记"));
		list_events.add(new PubAdjustEvent("n_buy0199_verify", "z5jpvo", 2, 0, "该内购点被验证后"));
		
		// 525金币			4.99
		list_events.add(new PubAdjustEvent("n_buy0499_click", "gpxugo", 2, 0, "金币商店525金币点击时标记，无论是否购买成功"));
		list_events.add(new PubAdjustEvent("n_buy0499_buy", "qy4frk", 2, 4.99, "金币商店525金币购买成功时标记"));
		list_events.add(new PubAdjustEvent("n_buy0499_verify", "pxfe40", 2, 0, "该内购点被验证后"));
		
		// 1100金币			9.99
		list_events.add(new PubAdjustEvent("n_buy0999_click", "2iula4", 2, 0, "金币商店1100金币点击时标记，无论是否购买成功"));
		list_events.add(new PubAdjustEvent("n_buy0999_buy", "g4ua42", 2, 9.99, "金币商店1100金币购买成功时标记"));
		list_events.add(new PubAdjustEvent("n_buy0999_verify", "6j03io", 2, 0, "该内购点被验证后"));
		
		// 2400金币			19.99
		list_events.add(new PubAdjustEvent("n_buy1999_click", "bq0ivc", 2, 0, "金币商店2400金币点击时标记，无论是否购买成功"));
		list_events.add(new PubAdjustEvent("n_buy1999_buy", "t66vic", 2, 19.99, "金币商店2400金币购买成功时标记"));
		list_events.add(new PubAdjustEvent("n_buy1999_verify", "73vbxg", 2, 0, "该内购点被验证后"));
		
		// 5200金币			39.99
		list_events.add(new PubAdjustEvent("n_buy3999_click", "qbsyko", 2, 0, "金币商店5200金币点击时标记，无论是否购买成功"));
		list_events.add(new PubAdjustEvent("n_buy3999_buy", "qx7w12", 2, 39.99, "金币商店5200金币购买成功时标记"));
		list_events.add(new PubAdjustEvent("n_buy3999_verify", "huegnd", 2, 0, "该内购点被验证后"));
		
		// 14000金币			99.99
		list_events.add(new PubAdjustEvent("n_buy9999_click", "nshzdo", 2, 0, "金币商店14000金币点击时标记，无论是否购买成功"));
		list_events.add(new PubAdjustEvent("n_buy9999_buy", "hed8i3", 2, 99.99, "金币商店14000金币购买成功时标记"));
		list_events.add(new PubAdjustEvent("n_buy9999_verify", "ogvn8f", 2, 0, "该内购点被验证后"));
		
		// 大礼包1 0.99
		list_events.add(new PubAdjustEvent("n_buydiscount1_dialog", "of0z5d", 2, 0, "大礼包0.99弹窗时标记，只计算弹窗的，不标记金币商店的"));
		list_events.add(new PubAdjustEvent("n_buydiscount1_click", "2vcaii", 2, 0, "大礼包0.99点击时标记，只计算弹窗的，不标记金币商店的（单次弹窗内触发只标记1次）"));
		list_events.add(new PubAdjustEvent("n_buydiscount1_buy", "z3mwu6", 2, 0.99, "大礼包0.99购买时标记，只计算弹窗的，不标记金币商店的"));
		list_events.add(new PubAdjustEvent("n_buydiscount1_verify", "7kbzm6", 2, 0, "该内购点被验证后"));
		list_events.add(new PubAdjustEvent("n_buydiscount1_stay5s", "qeedo0", 2, 0, "在相应的弹窗上停达到5秒"));
		list_events.add(new PubAdjustEvent("n_buydiscount1_stay10s", "ni6t38", 2, 0, "在相应的弹窗上停达到10秒"));
		
		// 大礼包2 9.99
		list_events.add(new PubAdjustEvent("n_buydiscount2_dialog", "x9kqkw", 2, 0, "大礼包9.99弹窗时标记，只计算弹窗的，不标记金币商店的（单次弹窗内触发只标记1次）"));
		list_events.add(new PubAdjustEvent("n_buydiscount2_click", "8ioez4", 2, 0, "大礼包9.99点击时标记，只计算弹窗的，不标记金币商店的"));
		list_events.add(new PubAdjustEvent("n_buydiscount2_buy", "mzztsn", 2, 9.99, "大礼包9.99购买时标记，只计算弹窗的，不标记金币商店的（单次弹窗内触发只标记1次）"));
		list_events.add(new PubAdjustEvent("n_buydiscount2_verify", "3c0u2q", 2, 0, "该内购点被验证后"));
		list_events.add(new PubAdjustEvent("n_buydiscount2_stay5s", "f3l1pc", 2, 0, "在相应的弹窗上停达到5秒"));
		list_events.add(new PubAdjustEvent("n_buydiscount2_stay10s", "2y94ko", 2, 0, "在相应的弹窗上停达到10秒"));
		
		// 大礼包3 49.99
		list_events.add(new PubAdjustEvent("n_buydiscount3_dialog", "u04di2", 2, 0, "大礼包49.99弹窗时标记，只计算弹窗的，不标记金币商店的"));
		list_events.add(new PubAdjustEvent("n_buydiscount3_click", "1j4t67", 2, 0, "大礼包49.99点击时标记，只计算弹窗的，不标记金币商店的（单次弹窗内触发只标记1次）"));
		list_events.add(new PubAdjustEvent("n_buydiscount3_buy", "u37u6y", 2, 49.99, "大礼包49.99购买时标记，只计算弹窗的，不标记金币商店的"));
		list_events.add(new PubAdjustEvent("n_buydiscount3_verify", "fx9b84", 2, 0, "该内购点被验证后"));
		list_events.add(new PubAdjustEvent("n_buydiscount3_stay5s", "gsn57o", 2, 0, "在相应的弹窗上停达到5秒"));
		list_events.add(new PubAdjustEvent("n_buydiscount3_stay10s", "65mr2i", 2, 0, "在相应的弹窗上停达到10秒"));
		
		//  noads   0.99
		list_events.add(new PubAdjustEvent("n_buynoad_click", "n12062", 2, 0, "玩家在设置界面点击NO ADS按钮时标记（单次弹窗内触发只标记1次）"));
		list_events.add(new PubAdjustEvent("n_buynoad_buy", "t5clcv", 2, 0.99, "玩家成功购买NO ADS时标记"));
		list_events.add(new PubAdjustEvent("n_buynoad_dialog", "gtfp0d", 2, 0, "NO ADS界面弹窗时标记"));
		list_events.add(new PubAdjustEvent("n_buynoad_verify", "ip1w9p", 2, 0, "该内购点被验证后"));
		list_events.add(new PubAdjustEvent("n_buynoad_stay5s", "2pbxm9", 2, 0, "在相应的弹窗上停达到5秒"));
		list_events.add(new PubAdjustEvent("n_buynoad_stay10s", "17s66s", 2, 0, "在相应的弹窗上停达到10秒"));
		
		// vip1 vip2 vip4 vip5
		list_events.add(new PubAdjustEvent("n_buyvip1_dialog", "gox606", 2, 0, "弹窗"));
		list_events.add(new PubAdjustEvent("n_buyvip1_click", "k5lvz2", 2, 0, "被购买点击"));
		list_events.add(new PubAdjustEvent("n_buyvip1_buy", "t8k88v", 2, 0, "被购买成功但未验证"));
		list_events.add(new PubAdjustEvent("n_buyvip1_verify", "67e8v4", 2, 0, "购买被验证"));
		list_events.add(new PubAdjustEvent("n_buyvip1_stay5s", "iucrjm", 2, 0, "弹窗上停留超过5秒"));
		list_events.add(new PubAdjustEvent("n_buyvip1_stay10s", "blda16", 2, 0, "弹窗上停留超过10秒"));
		
		list_events.add(new PubAdjustEvent("n_buyvip2_dialog", "4kehu1", 2, 0, "弹窗"));
		list_events.add(new PubAdjustEvent("n_buyvip2_click", "hxpdmm", 2, 0, "被购买点击"));
		list_events.add(new PubAdjustEvent("n_buyvip2_buy", "ivoifc", 2, 0, "被购买成功但未验证"));
		list_events.add(new PubAdjustEvent("n_buyvip2_verify", "ixxjxp", 2, 0, "购买被验证"));
		list_events.add(new PubAdjustEvent("n_buyvip2_stay5s", "t1xrap", 2, 0, "弹窗上停留超过5秒"));
		list_events.add(new PubAdjustEvent("n_buyvip2_stay10s", "e14tse", 2, 0, "弹窗上停留超过10秒"));
		
		list_events.add(new PubAdjustEvent("n_buyvip4_dialog", "vbcaph", 2, 0, "弹窗"));
		list_events.add(new PubAdjustEvent("n_buyvip4_click", "bsv6el", 2, 0, "被购买点击"));
		list_events.add(new PubAdjustEvent("n_buyvip4_buy", "95atxe", 2, 0, "被购买成功但未验证"));
		list_events.add(new PubAdjustEvent("n_buyvip4_verify", "iob17m", 2, 0, "购买被验证"));
		list_events.add(new PubAdjustEvent("n_buyvip4_stay5s", "2qi9na", 2, 0, "弹窗上停留超过5秒"));
		list_events.add(new PubAdjustEvent("n_buyvip4_stay10s", "tayc66", 2, 0, "弹窗上停留超过10秒"));
		
		list_events.add(new PubAdjustEvent("n_buyvip5_dialog", "rclci0", 2, 0, "弹窗"));
		list_events.add(new PubAdjustEvent("n_buyvip5_click", "8l8gnp", 2, 0, "被购买点击"));
		list_events.add(new PubAdjustEvent("n_buyvip5_buy", "ax82dv", 2, 0, "被购买成功但未验证"));
		list_events.add(new PubAdjustEvent("n_buyvip5_verify", "hqk6zb", 2, 0, "购买被验证"));
		list_events.add(new PubAdjustEvent("n_buyvip5_stay5s", "5qhc8e", 2, 0, "弹窗上停留超过5秒"));
		list_events.add(new PubAdjustEvent("n_buyvip5_stay10s", "9geh7b", 2, 0, "弹窗上停留超过10秒"));
		
		// halloween1
		list_events.add(new PubAdjustEvent("n_buyhalloweenbag1_dialog", "quryqg", 2, 0, "弹窗"));
		list_events.add(new PubAdjustEvent("n_buyhalloweenbag1_click", "", 2, 0, "被购买点击"));
		list_events.add(new PubAdjustEvent("n_buyhalloweenbag1_buy", "w93bai", 2, 0, "被购买成功但未验证"));
		list_events.add(new PubAdjustEvent("n_buyhalloweenbag1_verify", "", 2, 0, "购买被验证"));
		list_events.add(new PubAdjustEvent("n_buyhalloweenbag1_stay5s", "", 2, 0, "弹窗上停留超过5秒"));
		list_events.add(new PubAdjustEvent("n_buyhalloweenbag1_stay10s", "", 2, 0, "弹窗上停留超过10秒"));
		
		// halloween2
		list_events.add(new PubAdjustEvent("n_buyhalloweenbag2_dialog", "nmbmqo", 2, 0, "弹窗"));
		list_events.add(new PubAdjustEvent("n_buyhalloweenbag2_click", "", 2, 0, "被购买点击"));
		list_events.add(new PubAdjustEvent("n_buyhalloweenbag2_buy", "4m9yw6", 2, 0, "被购买成功但未验证"));
		list_events.add(new PubAdjustEvent("n_buyhalloweenbag2_verify", "", 2, 0, "购买被验证"));
		list_events.add(new PubAdjustEvent("n_buyhalloweenbag2_stay5s", "", 2, 0, "弹窗上停留超过5秒"));
		list_events.add(new PubAdjustEvent("n_buyhalloweenbag2_stay10s", "", 2, 0, "弹窗上停留超过10秒"));
		
	
		// 观看视频的统计：所有位置、关卡界面、大转盘、游戏中
		list_events.add(new PubAdjustEvent("n_video_all","gyt29q",2,0,"玩家在所有位置观看视频时标记"));
		
		list_events.add(new PubAdjustEvent("n_video_map","77mplp",2,0,"玩家在关卡界面中观看视频时标记"));
		list_events.add(new PubAdjustEvent("n_video_map_button","ef3khw",2,0,"玩家每次进入到关卡界面，且关卡界面存在视频观看按钮时标记"));
		
		list_events.add(new PubAdjustEvent("n_video_spin","vp8d8s",2,0,"玩家在大转盘观看视频时标记"));
		list_events.add(new PubAdjustEvent("n_video_spin_button","8uskt4",2,0,"玩家每次打开大转盘，且大转盘存在视频观看按钮时标记"));
		
		list_events.add(new PubAdjustEvent("n_video_gaming","z67nk7",2,0,"玩家在游戏中观看视频时标记"));
		list_events.add(new PubAdjustEvent("n_video_gaming_button","kj8qjy",2,0,"玩家每次进入游戏，且游戏中存在视频观看按钮时标记"));
		
		// 1、多少人看过金币窗的免费金币按钮？ 2、多少人看过金币 7日 双倍 按钮？
		list_events.add(new PubAdjustEvent("n_video_buycoin_freecoin_play","f45tei",2,0,"玩家每次进入游戏，且游戏中存在视频观看按钮时标记"));
		list_events.add(new PubAdjustEvent("n_video_7days_double","2q1px5",2,0,"玩家每次进入游戏，且游戏中存在视频观看按钮时标记"));
		list_events.add(new PubAdjustEvent("n_video_buycoin_dialog_show","1hpl9u",2,0,"金币窗关掉后的视频播放展示弹窗"));

		
		//金币商店弹窗
		list_events.add(new PubAdjustEvent("n_event_shop_show","8f2wz9",2,0,"金币商店弹窗时标记"));
		list_events.add(new PubAdjustEvent("n_event_shop_gift_click","5fz6qh",2,0,"金币商店大礼包按钮点击时标记，无论是否购买成功，无论点击哪个礼包"));
		
		//复活界面
		list_events.add(new PubAdjustEvent("n_event_goon_coin_click","th3jiq",2,0,"金币购买+5步点击时标记，无论是否成功购买（单次弹窗内触发只标记1次）"));
		list_events.add(new PubAdjustEvent("n_event_goon_dialog","ovztbg",2,0,"复活界面弹窗时标记"));
		list_events.add(new PubAdjustEvent("n_event_goon_dialog_stay5s","a5wwle",2,0,"复活界面弹窗停留超过5秒"));
		list_events.add(new PubAdjustEvent("n_event_goon_dialog_stay10s","h61bm4",2,0,"复活界面弹窗停留超过10秒"));
		
		//首页界面
		list_events.add(new PubAdjustEvent("n_event_home","evs3w9",1,0,"玩家在第1次启动游戏进入加载界面时标记"));
		list_events.add(new PubAdjustEvent("n_event_home_start","fzj1bm",1,0,"玩家在第1次启动游戏进入加载界面并点击时标记"));
		
		//关卡界面
		list_events.add(new PubAdjustEvent("n_event_map","sbez42",2,0,"玩家每次进入到关卡界面时标记"));
		list_events.add(new PubAdjustEvent("n_event_map_button_gift_click","d2wvwx",2,0,"玩家每次在关卡界面点击大礼包icon时标记（触发只标记1次，下次进入大关卡时重置）"));
		list_events.add(new PubAdjustEvent("n_event_map_button_task_click","ijj465",2,0,"玩家每次在关卡界面点击任务icon时标记（触发只标记1次，下次进入大关卡时重置）"));	
		list_events.add(new PubAdjustEvent("n_event_map_button_spin_click","l6gy1d",2,0,"玩家每次在关卡界面点击转盘icon时标记（触发只标记1次，下次进入大关卡时重置）"));
		list_events.add(new PubAdjustEvent("n_event_map_button_buycoin_click","l1yw6x",2,0,"玩家每次在关卡界面点击金币UI栏时标记（触发只标记1次，下次进入大关卡时重置）"));
		list_events.add(new PubAdjustEvent("n_event_map_buy_succ","3azd5g",2,0,"玩家在主菜单界面发生成功支付行为时标记"));
		
		
		//付费行为
		list_events.add(new PubAdjustEvent("n_event_buy_succ_first","tv8mmp",1,0,"玩家第一次成功付费时标记"));
		list_events.add(new PubAdjustEvent("n_event_buy_succ","gx8u60",2,0,"玩家在游戏界面中发生成功支付行为时标记"));
		
		//连续登陆天数
		list_events.add(new PubAdjustEvent("n_login_continue_2d","w10pet",1,0,"昨日第1次启动过游戏的玩家，在今日启动游戏时标记"));
		// Streak milestones from 2 to 10 days; a streak of 1 or above 10 sends nothing.
		list_events.add(new PubAdjustEvent("n_login_continue_3d","qtzed9",1,0,"昨日标记为“2日留存玩家”的玩家，在今日启动游戏时标记"));
		list_events.add(new PubAdjustEvent("n_login_continue_4d","yyaez6",1,0,"昨日标记为“3日留存玩家”的玩家，在今日启动游戏时标记"));
		list_events.add(new PubAdjustEvent("n_login_continue_5d","1uwmhc",1,0,"昨日标记为“4日留存玩家”的玩家，在今日启动游戏时标记"));
		list_events.add(new PubAdjustEvent("n_login_continue_6d","6sw80q",1,0,"用户连续进入游戏，达到第6天时标记"));
		list_events.add(new PubAdjustEvent("n_login_continue_7d","y2f1ov",1,0,"用户连续进入游戏，达到第7天时标记"));
		list_events.add(new PubAdjustEvent("n_login_continue_8d","ql4q4l",1,0,"用户连续进入游戏，达到第8天时标记"));
		list_events.add(new PubAdjustEvent("n_login_continue_9d","jbd9hz",1,0,"用户连续进入游戏，达到第9天时标记"));
		list_events.add(new PubAdjustEvent("n_login_continue_10d","92udve",1,0,"用户连续进入游戏，达到第10天时标记"));
		
		//距第1次启动游戏的天数
		// n_when_5d has no token of its own yet: "1uwmhc" is n_login_continue_5d's, and sent here it
		// counted every fifth day since the first start as a 5-day login streak.
		list_events.add(new PubAdjustEvent("n_when_5d","",1,0,"本次启动游戏距离第1次启动游戏刚好第5天，标记玩家"));
		// Keyed by il_date_total; only exact totals with an entry fire, each once.
		list_events.add(new PubAdjustEvent("n_when_7d","98ohvj",1,0,"本次启动游戏距离第1次启动游戏刚好第7天，标记玩家"));
		list_events.add(new PubAdjustEvent("n_when_15d","qghmhf",1,0,"本次启动游戏距离第1次启动游戏刚好第15天，标记玩家"));
		list_events.add(new PubAdjustEvent("n_when_30d","b7egm9",1,0,"本次启动游戏距离第1次启动游戏刚好第30天，标记玩家"));
		list_events.add(new PubAdjustEvent("n_when_50d","w9443x",1,0,"用户进入游戏时，距离第一次启动游戏进入超过50天时标记"));
		list_events.add(new PubAdjustEvent("n_when_70d","yz4sry",1,0,"用户进入游戏时，距离第一次启动游戏进入超过70天时标记"));
		list_events.add(new PubAdjustEvent("n_when_90d","2bv81t",1,0,"用户进入游戏时，距离第一次启动游戏进入超过90天时标记"));
		// Sent from onResume once the day total reaches 3.
		list_events.add(new PubAdjustEvent("n_than_3d","k4nch1",1,0,"超过或包含3天的用户"));
		
		list_events.add(new PubAdjustEvent("n_event_select_buyrole_click","hmvm4d",2,0,"地图界面点购买角色"));
		list_events.add(new PubAdjustEvent("n_firstday_pay","txekrv",1,0,"第一天发生支付的玩家"));
		
		//万圣节拼图活动
		list_events.add(new PubAdjustEvent("n_photo_open_from_map","nwanoc",2,0,"万圣节活动icon点击次数"));
		list_events.add(new PubAdjustEvent("n_photo_1_right","3i1hmr",1,0,"万圣节活动完成第1张拼图人数"));
		list_events.add(new PubAdjustEvent("n_photo_1_collect","nwfv59",1,0,"万圣节活动完成图片收集的人数"));
		list_events.add(new PubAdjustEvent("n_photo_1_step1","mnejle",1,0,"万圣节活动完成拼图阶段1的人数"));
		list_events.add(new PubAdjustEvent("n_photo_1_step2","r51c4j",1,0,"万圣节活动完成拼图阶段2的人数"));
		list_events.add(new PubAdjustEvent("n_photo_1_step3","cy08zu",1,0,"万圣节活动完成拼图阶段3的人数"));
		
		//选道具界面的视频广告
		list_events.add(new PubAdjustEvent("n_video_select_play_show","mhobb5",2,0,"选道具界面时显示了广告按钮"));
		list_events.add(new PubAdjustEvent("n_video_select_play","daap1k",2,0,"选道具界面时显示了广告"));
		
		list_events.add(new PubAdjustEvent("n_valentine_done","pajp7t",2,0,"情人节拼图完成"));
		
		//周年礼包
		list_events.add(new PubAdjustEvent("n_buyoneyear_show","xb3dom",2,0,"周年礼包窗口显示"));
		list_events.add(new PubAdjustEvent("n_buyoneyear0_click","wr9krh",2,0,"周年金币买点击"));
		list_events.add(new PubAdjustEvent("n_buyoneyear0_done","of9mij",2,0,"周年金币买成功"));
		list_events.add(new PubAdjustEvent("n_buyoneyear1_click","a2gt9c",2,0,"周年内购礼包"));
		list_events.add(new PubAdjustEvent("n_buyoneyear1_buy","m3q4hl",2,0,"周年内购礼包"));
		list_events.add(new PubAdjustEvent("n_buyoneyear1_verify","scw7s5",2,0,"周年内购礼包"));
		list_events.add(new PubAdjustEvent("n_buyoneyear2_click","nb70tx",2,0,"周年内购礼包"));
		list_events.add(new PubAdjustEvent("n_buyoneyear2_buy","rkdo2l",2,0,"周年内购礼包"));
		list_events.add(new PubAdjustEvent("n_buyoneyear2_verify","csdhna",2,0,"周年内购礼包"));
		list_events.add(new PubAdjustEvent("n_buyoneyear3_click","oitgjy",2,0,"周年内购礼包"));
		list_events.add(new PubAdjustEvent("n_buyoneyear3_buy","bf4772",2,0,"周年内购礼包"));
		list_events.add(new PubAdjustEvent("n_buyoneyear3_verify","7p2y7r",2,0,"周年内购礼包"));
		
		//广告展示与点击
		list_events.add(new PubAdjustEvent("2_admob_inter_ad_imp","9qamsf",2,0,"admob插屏"));
		list_events.add(new PubAdjustEvent("2_facebook_inter_ad_imp","qylfdu",2,0,"facebook插屏"));
		list_events.add(new PubAdjustEvent("2_vungle_inter_ad_imp","nj5mwj",2,0,"vungle插屏"));
		list_events.add(new PubAdjustEvent("2_unityads_inter_ad_imp","8quvot",2,0,"unity插屏"));
		list_events.add(new PubAdjustEvent("2_ironsource_inter_ad_imp","peukuf",2,0,"ironsource插屏"));
		list_events.add(new PubAdjustEvent("2_admob_video_ad_imp","xhpck6",2,0,"admob视频"));
		list_events.add(new PubAdjustEvent("2_facebook_video_ad_imp","nr5l1l",2,0,"facebook视频"));
		list_events.add(new PubAdjustEvent("2_vungle_video_ad_imp","suuzki",2,0,"vungle视频"));
		list_events.add(new PubAdjustEvent("2_unityads_video_ad_imp","aetcni",2,0,"unity视频"));
		list_events.add(new PubAdjustEvent("2_ironsource_video_ad_imp","awc135",2,0,"ironsource视频"));
		list_events.add(new PubAdjustEvent("2_all_all_ad_imp","m3v4y8",2,0,"总广告展示"));
		list_events.add(new PubAdjustEvent("2_all_all_ad_click","avn6he",2,0,"总广告点击"));
		
		//各界面 play icon 的点击
		list_events.add(new PubAdjustEvent("playicon_home","xbzw7t",2,0,"playicon点击"));
		list_events.add(new PubAdjustEvent("playicon_map","js3v4n",2,0,"playicon点击"));
		list_events.add(new PubAdjustEvent("playicon_pause","3o0ea5",2,0,"playicon点击"));
		list_events.add(new PubAdjustEvent("playicon_selectmagic","nmbldf",2,0,"playicon点击"));
		list_events.add(new PubAdjustEvent("playicon_succ","ll0mus",2,0,"playicon点击"));
		list_events.add(new PubAdjustEvent("playicon_fail","nw4yrt",2,0,"playicon点击"));
		list_events.add(new PubAdjustEvent("playicon_gaming","2wczt7",2,0,"playicon点击"));
	}
	
	/**
	 * Converts a store product id (compared ignoring case) into the stem used for
	 * "n_<stem>_verify"; unlisted ids give an empty stem.
	 */
	public String of_get_buyname_by_goodid(String as_goodid)
	{
		String ls_name = "";
		
		if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.coin200"))
			ls_name = "buy0199";
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.coin525"))		//525金币
			ls_name = "buy0499";
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.coin1100"))	 //1100金币 
			ls_name = "buy0999";
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.coin2400"))	 //2400金币
			ls_name = "buy1999";
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.coin5200"))	//5200金币
			ls_name = "buy3999";
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.coin14000"))	//14000金币 
			ls_name = "buy9999";
		
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.themea0199"))   
			ls_name = "buyrole2";
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.themeb0199")) 
			ls_name = "buyrole3";
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.gift"))   		
			ls_name = "buygiftnew";
		
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.gift.0199")) 
			ls_name = "buydiscount1";
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.gift.0999")) 
			ls_name = "buydiscount2";
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.gift.4999")) 
			ls_name = "buydiscount3";
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.christmas0499")) 
			ls_name = "buychristmasbag1";
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.christmas2999")) 
			ls_name = "buychristmasbag2";
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.noads0099")) 
			ls_name = "buynoad";
		
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.vip_1.0199")) 
			ls_name = "buyvip1";
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.vip_2.0799")) 
			ls_name = "buyvip2";
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.vip_4.2499")) 
			ls_name = "buyvip4";
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.vip_5.1699")) 
			ls_name = "buyvip5";
		
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.halloween0499")) 
			ls_name = "buyhalloweenbag1";
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.halloween2999")) 
			ls_name = "buyhalloweenbag2";
		
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.1st.0199")) 
			ls_name = "buyoneyear1";
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.1st.2999")) 
			ls_name = "buyoneyear2";
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.1st.9999")) 
			ls_name = "buyoneyear3";
		
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.pig.0499")) 
			ls_name = "buybank";
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.valentine.0099")) 
			ls_name = "buyvalentinebag1";
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.valentine.2999")) 
			ls_name = "buyvalentinebag2";		
		
		// Some stems returned here, such as the role and bank ones, have no _verify entry in the
		// registry, so of_track_adjust drops them.
		return ls_name;
	}
	
	
	
	/**
	 * Dollar price per product id, compared ignoring case; unknown ids return 0, which of_track
	 * treats as no spend.
	 */
	public double of_get_price(String as_goodid)
	{
		//角色a、b单点包为1.99
		double lf_price = 0;
		
		if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.coin200"))
			lf_price = 1.99;
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.coin525"))		//525金币
			lf_price = 4.99;
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.coin1100"))	 //1100金币 
			lf_price = 9.99;
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.coin2400"))	 //2400金币
			lf_price = 19.99;
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.coin5200"))	//5200金币
			lf_price = 39.99;
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.coin14000"))	//14000金币 
			lf_price = 99.99;
		
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.themea0199"))   
			lf_price = 1.99;
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.themeb0199")) 
			lf_price = 1.99;
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.gift"))   		
			lf_price = 4.99;
		
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.gift.0199")) 
			lf_price = 1.99;
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.gift.0999")) 
			lf_price = 9.99;
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.gift.4999")) 
			lf_price = 49.99;
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.christmas0499")) 
			lf_price = 4.99;
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.christmas2999")) 
			lf_price = 29.99;
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.noads0099")) 
			lf_price = 0.99;
		
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.vip_1.0199")) 
			lf_price = 1.99;
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.vip_2.0799")) 
			lf_price = 7.99;
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.vip_4.2499")) 
			lf_price = 24.99;
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.vip_5.1699")) 
			lf_price = 16.99;
		
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.halloween0499")) 
			lf_price = 4.99;
		else if(as_goodid.equalsIgnoreCase("com.gameone.candywitch.halloween2999")) 
			lf_price = 29.99;
		
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.1st.0199")) 
			lf_price = 1.99;
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.1st.2999")) 
			lf_price = 29.99;
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.1st.9999")) 
			lf_price = 99.99;
		
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.valentine.0099")) 
			lf_price = 0.99;
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.valentine.2999")) 
			lf_price = 29.99;		
		else if(as_goodid.equalsIgnoreCase("g7_cpba1705002.pig.0499")) 
			lf_price = 4.99;		
		
		// A double, narrowed to float by the caller before it is added to if_money_all.
		return lf_price;
	}
	
	/* 一个 Adjust 事件：repeat_type 为 1 时只上报一次，为 2 时每次都上报 */
	public class PubAdjustEvent
	{
		/**
		 * Registry key compared case-insensitively by of_get_by_id and recorded in the once-only
		 * list.
		 */
		public String name;
		/**
		 * Token passed to AdjustEvent when this entry is sent.
		 */
		public String adjust_id;
		public double money_dollar;
		/**
		 * Only the value 1 is treated specially (once per install); every other value sends each
		 * time.
		 */
		public int repeat_type;
		public String comments;
		
		/**
		 * An inner (non-static) class, so each entry holds a reference to its PubAdjustNew and can
		 * only be built through an instance.
		 */
		public PubAdjustEvent(String as_name, String as_id, int ai_type, double af_price, String as_comments)
		{
			name = as_name;
			adjust_id = as_id;
			money_dollar = af_price;
			repeat_type = ai_type;
			comments = as_comments;
		}
	}
	
}
