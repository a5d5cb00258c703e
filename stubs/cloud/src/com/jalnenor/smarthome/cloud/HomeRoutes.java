// Stand-in for the app's cloud service: devices and their usage, people and bed times, traffic priorities (QoS).
package com.jalnenor.smarthome.cloud;

import static com.jalnenor.smarthome.cloud.CloudServer.merge;
import static com.jalnenor.smarthome.cloud.CloudServer.need;
import static com.jalnenor.smarthome.cloud.CloudServer.needBool;
import static com.jalnenor.smarthome.cloud.CloudServer.obj;
import static com.jalnenor.smarthome.cloud.CloudServer.pick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(CloudServer s) {
        s.on("GET", "devices/{deviceId}", r -> device(s, s.find("devices", "deviceId", r.p("deviceId"), "Device")));
        s.on("PUT", "devices/{deviceId}", r -> {
            String name = need(r.json(), "name").trim();
            s.find("devices", "deviceId", r.p("deviceId"), "Device").addProperty("name", name);
            return null;
        });
        s.on("PUT", "devices/{deviceId}/internet", r -> {
            boolean on = needBool(r.json(), "connected2network");
            s.find("devices", "deviceId", r.p("deviceId"), "Device").addProperty("connected2network", on);
            return null;
        });
        s.on("GET", "usage/filters", r -> {
            JsonArray filters = new JsonArray();
            for (JsonElement f : s.list("chartFilters")) filters.add(pick(f.getAsJsonObject(), "type"));
            return obj("filters", filters);
        });
        // usage points per filter from the device's data, one step apart, the last in the current step
        s.on("GET", "devices/{deviceId}/usage", r -> {
            JsonObject device = s.find("devices", "deviceId", r.p("deviceId"), "Device");
            long step = s.find("chartFilters", "type", r.query.getOrDefault("type", ""), "Usage filter").get("stepMs").getAsLong();
            JsonArray points = device.getAsJsonObject("usage").getAsJsonArray(r.query.get("type"));
            JsonArray data = new JsonArray();
            long end = System.currentTimeMillis() / step * step;
            for (int i = 0; points != null && i < points.size(); i++) {
                JsonArray p = points.get(i).getAsJsonArray();
                data.add(obj("download", p.get(0), "upload", p.get(1), "time", end - (points.size() - 1 - i) * step));
            }
            return obj("data", data);
        });

        s.on("GET", "people", r -> {
            JsonArray people = new JsonArray();
            for (JsonElement e : s.list("people")) {
                JsonObject person = e.getAsJsonObject();
                JsonArray stations = new JsonArray();
                for (JsonElement id : person.getAsJsonArray("devices")) {
                    stations.add(pick(s.find("devices", "deviceId", id.getAsString(), "Device"),
                            "deviceId", "name", "type", "online", "ifType"));
                }
                JsonObject out = pick(person, "id", "name", "paused");
                out.add("stations", stations);
                people.add(out);
            }
            return obj("people", people);
        });
        // bed times: a CIEP profile and a person are the same entry of "people"
        for (String kind : new String[]{"profiles", "persons"}) {
            s.on("GET", kind + "/{id}/bedtimes", r -> {
                JsonObject bt = bedTimes(s, r.p("id"));
                JsonArray days = new JsonArray();
                for (int d = 0; d < 7; d++) days.add(obj("day", d, "bedTime", day(bt, d)));
                return obj("allEnable", bt.get("allEnable"), "days", days);
            });
            s.on("DELETE", kind + "/{id}/bedtimes", r -> {
                JsonObject bt = bedTimes(s, r.p("id"));
                bt.add("days", new JsonArray());
                bt.addProperty("allEnable", false);
                return null;
            });
            s.on("DELETE", kind + "/{id}/bedtimes/{day}", r -> {
                JsonObject bt = bedTimes(s, r.p("id"));
                day(bt, dayOf(r.p("day"))).asList().clear();
                bt.addProperty("allEnable", false);
                return null;
            });
            s.on("DELETE", kind + "/{id}/bedtimes/{day}/{idx}", r -> {
                JsonObject bt = bedTimes(s, r.p("id"));
                JsonObject entry = entry(day(bt, dayOf(r.p("day"))), Integer.parseInt(r.p("idx")));
                if (entry == null) throw new CloudServer.Fail(404, "Bed time not found");
                day(bt, dayOf(r.p("day"))).remove(entry);
                bt.addProperty("allEnable", false);
                return null;
            });
            s.on("PUT", kind + "/{id}/bedtimes/all", r -> {
                JsonObject bt = bedTimes(s, r.p("id"));
                JsonObject range = bedTime(r.json());
                bt.add("days", new JsonArray());
                for (int d = 0; d < 7; d++) {
                    day(bt, d).add(obj("startTime", range.get("startTime"), "endTime", range.get("endTime"),
                            "day", d, "idx", 0, "enable", true));
                }
                bt.addProperty("allEnable", true);
                return null;
            });
            s.on("PUT", kind + "/{id}/bedtimes", r -> {
                JsonObject bt = bedTimes(s, r.p("id"));
                JsonObject in = bedTime(r.json());
                int d = in.has("day") ? dayOf(in.get("day").getAsString()) : dayOf("");
                int idx = in.has("idx") ? in.get("idx").getAsInt() : day(bt, d).size();
                JsonObject entry = entry(day(bt, d), idx);
                if (entry == null) day(bt, d).add(entry = new JsonObject());
                merge(entry, in, "startTime", "endTime");
                entry.addProperty("day", d);
                entry.addProperty("idx", idx);
                entry.addProperty("enable", !in.has("enable") || in.get("enable").getAsBoolean());
                bt.addProperty("allEnable", false);
                return null;
            });
        }

        s.on("GET", "qos/default", r -> obj("profiles", categories(qos(s).getAsJsonArray("defaultOrder"))));
        s.on("PUT", "qos/default", r -> {
            qos(s).add("defaultOrder", categoryList(r.json()));
            return null;
        });
        s.on("GET", "qos/profiles", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : qos(s).getAsJsonArray("profiles")) {
                list.add(pick(e.getAsJsonObject(), "id", "name", "day", "startTime", "endTime"));
            }
            return obj("profiles", list);
        });
        s.on("GET", "qos/profiles/{id}", r -> {
            JsonObject p = profile(s, r.p("id"));
            JsonObject out = pick(p, "id", "name", "day", "startTime", "endTime");
            out.add("profiles", categories(p.getAsJsonArray("categories")));
            return out;
        });
        s.on("POST", "qos/profiles", r -> {
            JsonObject body = r.json();
            JsonObject p = obj("id", s.nextId("q-"), "name", need(body, "name").trim(), "day", need(body, "day"),
                    "startTime", need(body, "startTime"), "endTime", need(body, "endTime"),
                    "categories", body.has("categories") ? categoryList(body) : qos(s).get("defaultOrder").deepCopy());
            qos(s).getAsJsonArray("profiles").add(p);
            return obj("id", p.get("id"));
        });
        s.on("PUT", "qos/profiles/{id}", r -> {
            JsonObject p = profile(s, r.p("id"));
            JsonObject body = r.json();
            merge(p, body, "name", "day", "startTime", "endTime");
            if (body.has("categories")) p.add("categories", categoryList(body));
            return null;
        });
        s.on("DELETE", "qos/profiles/{id}", r -> {
            qos(s).getAsJsonArray("profiles").remove(profile(s, r.p("id")));
            return null;
        });
    }

    /** A device as the app reads it: its router's latest speed and its person as profile are filled in. */
    private static JsonObject device(CloudServer s, JsonObject d) {
        JsonObject out = d.deepCopy();
        out.remove("usage");
        JsonArray results = s.find("routers", "routerId", d.get("routerId").getAsString(), "Router").getAsJsonArray("speedResults");
        JsonObject last = results.size() > 0 ? results.get(0).getAsJsonObject()
                : obj("timestamp", 0, "download", 0.0, "upload", 0.0, "ping", 0.0, "hitCpuLimit", 0, "phyLinkRate", 0.0, "gbps", false);
        out.add("router", obj("speed", obj("upload", last.get("upload").getAsString(), "download", last.get("download").getAsString())));
        out.add("speed", last.deepCopy());
        for (JsonElement e : s.list("people")) {
            JsonObject person = e.getAsJsonObject();
            if (person.getAsJsonArray("devices").contains(d.get("deviceId"))) {
                out.add("profile", obj("id", person.get("id"), "name", person.get("name"), "avatarUrl", "",
                        "blocked", person.get("paused")));
            }
        }
        return out;
    }

    private static JsonObject bedTimes(CloudServer s, String personId) {
        return s.find("people", "id", personId, "Person").getAsJsonObject("bedTimes");
    }

    /** The live bed-time list of one day (created when missing). */
    private static JsonArray day(JsonObject bedTimes, int d) {
        for (JsonElement e : bedTimes.getAsJsonArray("days")) {
            if (e.getAsJsonObject().get("day").getAsInt() == d) return e.getAsJsonObject().getAsJsonArray("bedTime");
        }
        JsonObject day = obj("day", d, "bedTime", new JsonArray());
        bedTimes.getAsJsonArray("days").add(day);
        return day.getAsJsonArray("bedTime");
    }

    private static JsonObject entry(JsonArray day, int idx) {
        for (JsonElement e : day) if (e.getAsJsonObject().get("idx").getAsInt() == idx) return e.getAsJsonObject();
        return null;
    }

    private static int dayOf(String day) {
        if (!day.matches("[0-6]")) throw new CloudServer.Fail(400, "day must be 0 (Sunday) to 6");
        return Integer.parseInt(day);
    }

    /** The bedTime member of a SetBetTimeResponse-shaped body, with "HHmm" start and end, else 400. */
    private static JsonObject bedTime(JsonObject body) {
        JsonElement bt = body.get("bedTime");
        if (bt == null || !bt.isJsonObject()) throw new CloudServer.Fail(400, "bedTime is required");
        for (String k : new String[]{"startTime", "endTime"}) {
            if (!need(bt.getAsJsonObject(), k).matches("([01]\\d|2[0-3])[0-5]\\d")) throw new CloudServer.Fail(400, k + " must be HHmm");
        }
        return bt.getAsJsonObject();
    }

    private static JsonObject qos(CloudServer s) {
        return s.state().getAsJsonObject("qos");
    }

    private static JsonObject profile(CloudServer s, String id) {
        for (JsonElement e : qos(s).getAsJsonArray("profiles")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new CloudServer.Fail(404, "Priority schedule not found");
    }

    private static JsonArray categories(JsonArray names) {
        JsonArray out = new JsonArray();
        for (JsonElement n : names) out.add(obj("category", n));
        return out;
    }

    private static JsonArray categoryList(JsonObject body) {
        JsonElement c = body.get("categories");
        if (c == null || !c.isJsonArray() || c.getAsJsonArray().isEmpty()) throw new CloudServer.Fail(400, "categories are required");
        return c.getAsJsonArray().deepCopy();
    }
}
