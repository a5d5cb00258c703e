// Stand-in for the app's cloud service: account, sign-in, avatar, secondary admins, alerts, VPN, features.
package com.jalnenor.smarthome.cloud;

import static com.jalnenor.smarthome.cloud.CloudServer.merge;
import static com.jalnenor.smarthome.cloud.CloudServer.need;
import static com.jalnenor.smarthome.cloud.CloudServer.needBool;
import static com.jalnenor.smarthome.cloud.CloudServer.obj;
import static com.jalnenor.smarthome.cloud.CloudServer.pick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(CloudServer s) {
        s.on("GET", "dashboard", r -> obj("user", pick(user(s), "firstName", "lastName", "email", "avatarURL", "referrer"),
                "peopleVisible", s.state().get("peopleVisible"), "services", s.state().get("services")));
        s.on("GET", "features", r -> s.state().get("features"));
        s.on("GET", "router-models", r -> obj("menu", s.list("routerModels")));
        s.on("GET", "whitelabel/{spId}", r -> {
            JsonElement w = s.state().getAsJsonObject("whiteLabels").get(r.p("spId"));
            // the wording the app looks for (RouterAuthentication) when no white label exists
            if (w == null) throw new CloudServer.Fail(404, "whitelabel detail doesn\u2019t exist for this spId");
            return w;
        });

        // the sign-in service is a plain stand-in: the stored email and password get a fresh token
        s.on("POST", "login", r -> {
            JsonObject body = r.json();
            JsonObject u = s.state().getAsJsonObject("user");
            if (u.has("removed") || !need(body, "email").trim().equalsIgnoreCase(u.get("email").getAsString().trim())
                    || !need(body, "password").equals(u.get("password").getAsString())) {
                throw new CloudServer.Fail(401, "Invalid email or password");
            }
            JsonObject device = body.has("mobileDevice") && body.get("mobileDevice").isJsonObject()
                    ? body.getAsJsonObject("mobileDevice") : new JsonObject();
            String deviceId = device.has("id") && !device.get("id").getAsString().isEmpty()
                    ? device.get("id").getAsString() : s.nextId("md-");
            String token = s.nextId("token-");
            s.state().addProperty("token", token);
            return obj("token", token, "spid", s.state().get("spid"), "userId", s.state().get("userId"), "deviceId", deviceId);
        });

        s.on("PUT", "account", r -> {
            JsonObject body = r.json();
            for (String k : new String[]{"firstName", "lastName", "email", "password"}) need(body, k);
            merge(user(s), body, "firstName", "lastName", "email", "password");
            return null;
        });
        s.on("POST", "account/avatar", r -> {
            CloudServer.Raw file = filePart(r);
            String name = s.nextId("avatar-");
            s.files.put(name, file);
            String url = s.baseUrl() + "account/avatar/" + name;
            user(s).addProperty("avatarURL", url);
            return obj("filePath", url);
        });
        s.on("GET", "account/avatar/{name}", r -> {
            CloudServer.Raw file = s.files.get(r.p("name"));
            if (file == null) throw new CloudServer.Fail(404, "File not found");
            return file;
        });
        s.on("DELETE", "account/user/remove", r -> {
            user(s).addProperty("removed", true);
            return null;
        });
        // an invited (secondary) user leaves the account: PATH_V3
        s.on("DELETE", "/api/v3/account/secondary", r -> {
            String email = r.query.getOrDefault("email", "").trim();
            if (email.isEmpty()) throw new CloudServer.Fail(400, "email is required");
            s.list("admins").remove(s.find("admins", "email", email, "Secondary user"));
            return null;
        });

        s.on("GET", "account/admins", r -> obj("users", s.list("admins")));
        s.on("POST", "account/admins", r -> {
            JsonObject body = r.json();
            String email = need(body, "email").trim();
            boolean exists = email.equalsIgnoreCase(user(s).get("email").getAsString().trim());
            for (JsonElement e : s.list("admins")) exists |= email.equalsIgnoreCase(e.getAsJsonObject().get("email").getAsString());
            if (exists) throw new CloudServer.Fail(409, "A user with this email already exists");
            JsonObject admin = pick(body, "firstName", "lastName");
            admin.addProperty("email", email);
            admin.addProperty("created", System.currentTimeMillis());
            admin.addProperty("status", "PENDING");
            s.list("admins").add(admin);
            return null;
        });
        s.on("PUT", "account/admins/invite", r -> {
            JsonObject admin = s.find("admins", "email", r.query.getOrDefault("email", ""), "Secondary user");
            admin.addProperty("invitesSent", admin.has("invitesSent") ? admin.get("invitesSent").getAsInt() + 1 : 1);
            return null;
        });

        s.on("GET", "alerts/settings", r -> obj("alertTypes", s.list("alerts")));
        s.on("PUT", "alerts/settings/{id}", r -> {
            boolean enabled = needBool(r.json(), "enabled");
            JsonObject alert = s.find("alerts", "id", r.p("id"), "Alert type");
            alert.addProperty("enabled", enabled);
            return alert;
        });
        s.on("POST", "alerts/settings/reset", r -> {
            s.state().add("alerts", s.seedValue("alerts"));
            return null;
        });

        s.on("GET", "vpn", r -> vpn(s));
        s.on("PUT", "vpn", r -> {
            s.state().getAsJsonObject("vpn").addProperty("vpnEnabled", needBool(r.json(), "vpnEnabled"));
            return vpn(s);
        });
    }

    private static JsonObject user(CloudServer s) {
        JsonObject u = s.state().getAsJsonObject("user");
        if (u.has("removed")) throw new CloudServer.Fail(404, "Account not found");
        return u;
    }

    private static JsonObject vpn(CloudServer s) {
        return obj("userId", s.state().get("userId"), "vpnEnabled", s.state().getAsJsonObject("vpn").get("vpnEnabled"));
    }

    /** The bytes and content type of the multipart part named "file", else 400. */
    private static CloudServer.Raw filePart(CloudServer.Req r) {
        String ct = r.contentType == null ? "" : r.contentType;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (ct.startsWith("multipart/") && b.find()) {
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0 || !Pattern.compile("(?i)[;\\s]name=\"file\"").matcher(part.substring(0, h)).find()) continue;
                String data = part.substring(h + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                Matcher t = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(part.substring(0, h));
                return new CloudServer.Raw(t.find() ? t.group(1) : "application/octet-stream",
                        data.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        throw new CloudServer.Fail(400, "A multipart part named file is required");
    }
}
