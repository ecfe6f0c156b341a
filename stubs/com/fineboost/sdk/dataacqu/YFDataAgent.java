/*
 * Stand-in for the YF data agent (not served here): no upload. init reports success; every tracked
 * event is kept in EVENTS, as the real agent queues it, and logged while the log switch is on.
 */
package com.fineboost.sdk.dataacqu;

import android.content.Context;
import android.util.Log;

import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YFDataAgent {

    /** Each event tracked, in order: its name under "event", then its values. */
    public static final List<Map<String, Object>> EVENTS = new ArrayList<>();

    private static boolean logSwitch;

    public static void setLogSwitch(boolean on) {
        logSwitch = on;
    }

    public static void init(Context context, AcquInitCallBack callBack) {
        if (logSwitch) Log.d("YFDataAgent", "init " + context.getPackageName());
        callBack.onInitSuccess();
    }

    public static void trackEvents(String name, Map<String, Object> values) {
        Map<String, Object> event = new HashMap<>(values);
        event.put("event", name);
        EVENTS.add(event);
        if (logSwitch) Log.d("YFDataAgent", "trackEvents " + name + " " + values);
    }
}
