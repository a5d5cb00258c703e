// Stand-in for the app's cloud service: routers, topology, speed tests, onboarding, primary SSID, secondary/guest Wi-Fi.
package com.jalnenor.smarthome.cloud;

import static com.jalnenor.smarthome.cloud.CloudServer.merge;
import static com.jalnenor.smarthome.cloud.CloudServer.need;
import static com.jalnenor.smarthome.cloud.CloudServer.obj;
import static com.jalnenor.smarthome.cloud.CloudServer.pick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NetworkRoutes {

    private static final String[] NETWORK_FIELDS = {"eventName", "ssid", "password", "encryptionType", "indefinite",
            "duration", "smartQos", "isolated"};

    private NetworkRoutes() {
    }

    static void register(CloudServer s) {
        s.on("GET", "routers", r -> {
            JsonArray routers = new JsonArray();
            for (JsonElement e : s.list("routers")) {
                JsonObject router = e.getAsJsonObject();
                JsonObject m = pick(router, "routerId", "name", "modelNumber", "status", "routerMac", "defaultSsid",
                        "fsanSerialNumber", "password", "encryptType", "type", "order");
                JsonObject last = latest(router);
                m.add("speed", last == null ? obj("upload", 0.0, "download", 0.0, "ping", 0.0)
                        : pick(last, "upload", "download", "ping"));
                routers.add(m);
            }
            return obj("routers", routers);
        });
        s.on("GET", "topology", r -> {
            JsonArray routers = new JsonArray();
            for (JsonElement e : s.list("routers")) {
                JsonObject router = e.getAsJsonObject();
                JsonArray devices = new JsonArray();
                for (JsonElement d : s.list("devices")) {
                    if (d.getAsJsonObject().get("routerId").equals(router.get("routerId"))) {
                        devices.add(pick(d.getAsJsonObject(), "deviceId", "name"));
                    }
                }
                routers.add(obj("routerId", router.get("routerId"), "routerName", router.get("name"), "status",
                        router.get("status"), "type", router.get("type"), "speedResults", router.get("speedResults"),
                        "devices", devices));
            }
            return obj("routers", routers);
        });

        // a speed test run: started by POST, finished after N polls or a short time (state "speedTest")
        s.on("POST", "routers/{routerId}/speedtest", r -> {
            s.find("routers", "routerId", r.p("routerId"), "Router");
            s.state().getAsJsonObject("speedTests").add(r.p("routerId"),
                    obj("startedAt", System.currentTimeMillis(), "polls", 0, "done", false));
            return null;
        });
        s.on("GET", "routers/{routerId}/speedtest", r -> {
            JsonObject router = s.find("routers", "routerId", r.p("routerId"), "Router");
            JsonObject run = s.state().getAsJsonObject("speedTests").getAsJsonObject(r.p("routerId"));
            if (run == null) throw new CloudServer.Fail(404, "No speed test run for this router");
            if (!run.get("done").getAsBoolean()) {
                int polls = run.get("polls").getAsInt() + 1;
                run.addProperty("polls", polls);
                JsonObject cfg = s.state().getAsJsonObject("speedTest");
                if (polls >= cfg.get("pollsToFinish").getAsInt()
                        || System.currentTimeMillis() - run.get("startedAt").getAsLong() >= cfg.get("msToFinish").getAsLong()) {
                    finish(router, run);
                }
            }
            JsonObject reply = obj("routerId", router.get("routerId"), "isFinal", run.get("done"),
                    "failure", run.has("failureReason"), "hitCpuLimit", 0);
            merge(reply, run, "failureReason");
            if (run.has("result")) {
                JsonObject res = run.getAsJsonObject("result");
                reply.add("dateTime", res.get("timestamp"));
                reply.add("downloadRate", res.get("download"));
                reply.add("uploadRate", res.get("upload"));
                merge(reply, res, "ping", "hitCpuLimit", "phyLinkRate");
            }
            return reply;
        });
        s.on("DELETE", "routers/{routerId}/speedtest", r -> {
            s.find("routers", "routerId", r.p("routerId"), "Router").add("speedResults", new JsonArray());
            s.state().getAsJsonObject("speedTests").remove(r.p("routerId"));
            return null;
        });

        s.on("POST", "routers/onboard", r -> {
            JsonObject body = r.json();
            String account = need(body, "accountNumber").trim();
            JsonObject known = null;
            for (JsonElement e : s.list("onboarding")) {
                if (e.getAsJsonObject().get("accountNumber").getAsString().equals(account)) known = e.getAsJsonObject();
            }
            if (known == null) throw new CloudServer.Fail(404, "Account number " + account + " was not found");
            return obj("routerId", known.get("routerId"), "spid", s.state().get("spid"),
                    "referrer", s.state().getAsJsonObject("user").get("referrer"));
        });
        s.on("GET", "routers/{routerId}/ssid/primary", r ->
                obj("primary", s.find("routers", "routerId", r.p("routerId"), "Router").get("primary")));
        s.on("PUT", "routers/{routerId}/ssid/primary", r -> {
            JsonObject router = s.find("routers", "routerId", r.p("routerId"), "Router");
            JsonObject body = r.json();
            need(body, "ssid");
            JsonObject primary = router.getAsJsonObject("primary");
            merge(primary, body, body.keySet().toArray(new String[0]));
            return obj("primary", primary);
        });

        s.on("GET", "wifi/encryption-types", r -> obj("types", s.list("encryptionTypes")));
        s.on("GET", "wifi/secondary/types", r -> obj("types", s.list("secondaryTypes")));
        s.on("GET", "wifi/secondary", r -> {
            JsonArray wifis = new JsonArray();
            for (JsonElement e : s.list("networks")) wifis.add(network(e.getAsJsonObject()));
            return obj("availability", availability(s), "wifis", wifis);
        });
        s.on("GET", "wifi/secondary/{eventId}", r -> network(s.find("networks", "eventId", r.p("eventId"), "Network")));
        s.on("POST", "wifi/secondary", r -> {
            JsonObject body = r.json();
            need(body, "ssid");
            JsonObject n = obj("eventId", s.nextId("ev-"), "eventName", "", "password", "", "encryptionType", 0,
                    "type", 3, "indefinite", true, "duration", obj("startTime", 0, "endTime", 0), "isolated", false, "smartQos", false);
            merge(n, body, NETWORK_FIELDS);
            merge(n, body, "type");
            checkEncryption(s, n);
            s.list("networks").add(n);
            return pick(n, "eventId", "eventName", "ssid", "password", "encryptionType", "indefinite", "duration",
                    "smartQos", "isolated", "type");
        });
        s.on("PUT", "wifi/secondary/{eventId}", r -> {
            JsonObject n = s.find("networks", "eventId", r.p("eventId"), "Network");
            merge(n, r.json(), NETWORK_FIELDS); // the type cannot change
            checkEncryption(s, n);
            return null;
        });
        s.on("DELETE", "wifi/secondary/{eventId}", r -> {
            s.list("networks").remove(s.find("networks", "eventId", r.p("eventId"), "Network"));
            return null;
        });

        // guest networks are the type-1 entries of the same list, in the guest shape
        s.on("GET", "wifi/guest", r -> {
            JsonArray wifis = new JsonArray();
            for (JsonElement e : s.list("networks")) {
                if (e.getAsJsonObject().get("type").getAsInt() <= 1) wifis.add(guest(e.getAsJsonObject()));
            }
            return obj("wifis", wifis);
        });
        s.on("POST", "wifi/guest", r -> {
            JsonObject body = r.json();
            need(body, "guestWifiName");
            JsonObject n = obj("eventId", s.nextId("ev-"), "type", 1, "indefinite", true, "duration", obj("startTime", 0, "endTime", 0),
                    "isolated", true, "smartQos", false);
            fromGuest(s, n, body);
            s.list("networks").add(n);
            return guest(n);
        });
        s.on("PUT", "wifi/guest/{eventId}", r -> {
            JsonObject n = s.find("networks", "eventId", r.p("eventId"), "Network");
            fromGuest(s, n, r.json());
            return guest(n);
        });
    }

    private static JsonObject latest(JsonObject router) {
        JsonArray results = router.getAsJsonArray("speedResults");
        return results.size() == 0 ? null : results.get(0).getAsJsonObject();
    }

    /** Ends a run: the router's line figures (seed data) become its latest result; a disconnected router fails. */
    private static void finish(JsonObject router, JsonObject run) {
        run.addProperty("done", true);
        if ("DISCONNECTED".equals(router.get("status").getAsString())) {
            run.addProperty("failureReason", "Router is disconnected");
            return;
        }
        JsonObject line = router.getAsJsonObject("line");
        JsonObject result = pick(line, "download", "upload", "ping", "hitCpuLimit", "phyLinkRate");
        result.addProperty("timestamp", System.currentTimeMillis());
        result.addProperty("gbps", line.get("download").getAsDouble() >= 1000);
        JsonArray results = new JsonArray();
        results.add(result);
        results.addAll(router.getAsJsonArray("speedResults"));
        router.add("speedResults", results);
        run.add("result", result);
    }

    private static JsonObject network(JsonObject n) {
        JsonObject out = n.deepCopy();
        int type = n.get("type").getAsInt();
        out.addProperty("band24", type <= 4);
        out.addProperty("band5", type <= 3 || type == 5);
        out.addProperty("band6", type == 6);
        return out;
    }

    private static JsonObject availability(CloudServer s) {
        int[] used = new int[7];
        for (JsonElement e : s.list("networks")) used[Math.min(e.getAsJsonObject().get("type").getAsInt(), 6)]++;
        JsonObject lim = s.state().getAsJsonObject("networkLimits");
        return obj("maxUnifiedAvailable", Math.max(0, lim.get("unified").getAsInt() - used[0] - used[1] - used[2] - used[3]),
                "maxBand24Available", Math.max(0, lim.get("band24").getAsInt() - used[4]),
                "maxBand5Available", Math.max(0, lim.get("band5").getAsInt() - used[5]),
                "maxBand6Available", Math.max(0, lim.get("band6").getAsInt() - used[6]),
                "smartQosAllowed", lim.get("smartQosAllowed"));
    }

    private static void checkEncryption(CloudServer s, JsonObject n) {
        s.find("encryptionTypes", "value", n.get("encryptionType").getAsString(), "Encryption type");
    }

    private static JsonObject guest(JsonObject n) {
        return obj("eventId", n.get("eventId"), "eventName", n.get("eventName"), "guestWifiName", n.get("ssid"),
                "guestWifiPassword", n.get("password"), "encryptionType", n.get("encryptionType").getAsString(),
                "indefinite", n.get("indefinite"), "duration", n.get("duration"));
    }

    private static void fromGuest(CloudServer s, JsonObject n, JsonObject body) {
        merge(n, body, "eventName", "indefinite", "duration");
        if (!n.has("eventName")) n.addProperty("eventName", "");
        if (body.has("guestWifiName")) n.add("ssid", body.get("guestWifiName"));
        if (body.has("guestWifiPassword")) n.add("password", body.get("guestWifiPassword"));
        if (!n.has("password")) n.addProperty("password", "");
        try {
            if (body.has("encryptionType")) n.addProperty("encryptionType", Integer.parseInt(body.get("encryptionType").getAsString()));
        } catch (NumberFormatException e) {
            throw new CloudServer.Fail(400, "encryptionType must be a number");
        }
        if (!n.has("encryptionType")) n.addProperty("encryptionType", 0);
        checkEncryption(s, n);
    }
}
