/*
 * Converts and formats router data for display: it copies a server router list with missing fields
 * filled, looks up cached speed results in a JSON preference, maps service codes to labels, finds
 * a map key by its value and formats link rates. The link rate value and unit methods share the
 * 1000 Mbps threshold, so both must be given the same rate for the number and unit to agree.
 */
package com.jalnenor.smarthome.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.output.model.RouterMapEntity;
import com.jalnenor.smarthome.output.model.RouterMapResponse;
import com.jalnenor.smarthome.output.model.RouterMapV4Response;
import com.jalnenor.smarthome.output.model.SpeedEntity;
import com.jalnenor.smarthome.output.model.TopologyResponse;
import com.jalnenor.smarthome.output.model.V4RoutersEntity;
import com.jalnenor.smarthome.output.model.V4SpeedResultsEntity;

import java.text.DecimalFormat;
import java.util.Map;

public class TextUtil {
    private static final TextUtil sTextUtilInstance = new TextUtil();

    public static TextUtil getInstance() {
        return sTextUtilInstance;
    }

    /**
     * Copies the server's router list; every router gets a speed and a status ("" when absent).
     */
    public RouterMapResponse getRouterMapResponse(RouterMapV4Response response) {
        RouterMapResponse routerMapResponse = new RouterMapResponse();
        // A null response or a null router list returns the new response with nothing added.
        if (response != null && response.getRouters() != null) {
            for (RouterMapEntity router : response.getRouters()) {
                if (router.getSpeed() == null) {
                    // The routers are patched in place, so the caller's entities also gain these
                    // defaults.
                    router.setSpeed(new SpeedEntity());
                }
                if (router.getStatus() == null) {
                    router.setStatus("");
                }
                routerMapResponse.getRouters().add(router);
            }
        }
        return routerMapResponse;
    }

    /**
     * First stored speed result of the router in the "SPEED_RESULTS" cache, else null.
     */
    public V4SpeedResultsEntity getSpeedValue(String routerId, Context context) {
        try {
            // When nothing is cached or the JSON does not parse, the resulting exception lands in
            // the catch below and null is returned.
            TopologyResponse topology = new Gson().fromJson(PreferenceUtil.getStringValue(context, "SPEED_RESULTS"), TopologyResponse.class);
            for (V4RoutersEntity router : topology.getRouters()) {
                // Only the first router with this id that has results counts; a match with an
                // empty result list is skipped.
                if (router.getRouterId().equals(routerId) && router.getSpeedResults().size() > 0) {
                    return router.getSpeedResults().get(0);
                }
            }
        } catch (Exception e) {
            // nothing cached or not parsable
        }
        return null;
    }

    /**
     * Display name of a service code; an unknown code is shown as it is.
     */
    public String getName(String code, Context context) {
        // Matching ignores case, but an unmatched code is returned with its original case.
        switch (code.toLowerCase()) {
            case "ciep":
                return context.getString(R.string.utils_service_ciep);
            case "cies":
                return context.getString(R.string.utils_service_cies);
            case "mycommiq":
                return context.getString(R.string.utils_service_mycommiq);
            case "arlo":
                return context.getString(R.string.utils_service_arlo);
            case "servify":
                return context.getString(R.string.utils_service_servify);
            default:
                return code;
        }
    }

    public static String getKeyByValue(Map<String, Integer> map, int value) {
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            // The comparison unboxes the Integer, so large values still match; with several
            // matching keys, the first in the map's iteration order wins.
            if (entry.getValue() != null && entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Link rate (Mbps) as shown with getPhyLinkRateUnit: Gbps from 1000 Mbps on.
     */
    public static String getPhyLinkRateValue(double rateMbps) {
        // For example 1250 gives "1.25" (shown with Gbps) and 940.5 gives "940.5" (Mbps); at most
        // two decimals are kept and trailing zeros dropped, so 1000 gives "1", and the decimal
        // separator follows the default locale.
        return new DecimalFormat("#.##").format(rateMbps >= 1000 ? rateMbps / 1000 : rateMbps);
    }

    public static String getPhyLinkRateUnit(double rateMbps, Context context) {
        return context.getString(rateMbps >= 1000 ? R.string.gbps : R.string.mbps1);
    }

    /**
     * The period labels are already localised.
     */
    public static String getStringname(Context context, String name) {
        return name;
    }
}
