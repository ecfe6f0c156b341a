/*
 * Test shadow of Adjust's entry points: keeps what the app hands to Adjust, so that tests and the
 * launcher see it (with the placeholder app token the real SDK drops it).
 */
package org.cocos2dx.cpp;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustThirdPartySharing;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Adjust.class)
public class ShadowAdjust {

    /**
     * These lists are static and outlive each test; reset them before a test's own checks, or the
     * launch events stay in them.
     */
    public static final List<AdjustEvent> EVENTS = new ArrayList<>();
    public static final List<AdjustAdRevenue> REVENUES = new ArrayList<>();
    public static final List<AdjustThirdPartySharing> SHARINGS = new ArrayList<>();
    public static final List<String> SESSION = new ArrayList<>();

    @Implementation
    protected static void trackEvent(AdjustEvent event) {
        // Events are kept even without a token, so tests can see one the real SDK would refuse.
        System.out.println("Adjust <- event " + event.eventToken + " " + event.callbackParameters);
        EVENTS.add(event);
    }

    @Implementation
    protected static void trackAdRevenue(AdjustAdRevenue revenue) {
        System.out.println("Adjust <- ad revenue " + revenue.source + " " + revenue.revenue + " " + revenue.currency);
        REVENUES.add(revenue);
    }

    @Implementation
    protected static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        System.out.println("Adjust <- third-party sharing " + sharing.granularOptions);
        SHARINGS.add(sharing);
    }

    /**
     * Only the order of resume and pause is kept, as tests compare it with a list.
     */
    @Implementation
    protected static void onResume() {
        SESSION.add("resume");
    }

    @Implementation
    protected static void onPause() {
        SESSION.add("pause");
    }

    /** The tokens of the events tracked, in order. */
    public static List<String> tokens() {
        // A null token becomes a null entry, so positions match EVENTS.
        List<String> tokens = new ArrayList<>();
        for (AdjustEvent event : EVENTS) tokens.add(event.eventToken);
        return tokens;
    }

    public static void reset() {
        EVENTS.clear();
        REVENUES.clear();
        SHARINGS.clear();
        SESSION.clear();
    }
}
