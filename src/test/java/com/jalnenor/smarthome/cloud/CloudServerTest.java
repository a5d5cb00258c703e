package com.jalnenor.smarthome.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

/** The stand-in server's own rules that no screen test reaches. */
public class CloudServerTest {

    private final CloudServer server = new CloudServer(0);
    private int status;

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void speedTestRunsUntilFinalThenBecomesTheLatestResult() throws IOException {
        call("POST", "routers/r-2/speedtest", null);
        assertFalse(call("GET", "routers/r-2/speedtest", null).get("isFinal").getAsBoolean());
        JsonObject done = call("GET", "routers/r-2/speedtest", null);
        assertTrue(done.get("isFinal").getAsBoolean());
        assertEquals(236.4, done.get("downloadRate").getAsDouble(), 0);
        JsonObject latest = call("GET", "topology", null).getAsJsonArray("routers").get(1).getAsJsonObject()
                .getAsJsonArray("speedResults").get(0).getAsJsonObject();
        assertEquals(done.get("dateTime").getAsLong(), latest.get("timestamp").getAsLong());
        assertEquals(61.9, latest.get("upload").getAsDouble(), 0);

        call("POST", "routers/r-3/speedtest", null);
        call("GET", "routers/r-3/speedtest", null);
        assertTrue(call("GET", "routers/r-3/speedtest", null).get("failure").getAsBoolean());
        assertEquals(0, server.state().getAsJsonArray("routers").get(2).getAsJsonObject().getAsJsonArray("speedResults").size());

        call("DELETE", "routers/r-2/speedtest", null);
        assertEquals(0, call("GET", "topology", null).getAsJsonArray("routers").get(1).getAsJsonObject()
                .getAsJsonArray("speedResults").size());
        call("GET", "routers/r-2/speedtest", null);
        assertEquals(404, status);
    }

    @Test
    public void alertChangeIsReadBackAndResetRestoresTheSeed() throws IOException {
        call("PUT", "alerts/settings/101", "{\"enabled\":false}");
        assertFalse(call("GET", "alerts/settings", null).getAsJsonArray("alertTypes").get(0).getAsJsonObject()
                .get("enabled").getAsBoolean());
        call("POST", "alerts/settings/reset", null);
        assertTrue(call("GET", "alerts/settings", null).getAsJsonArray("alertTypes").get(0).getAsJsonObject()
                .get("enabled").getAsBoolean());
    }

    @Test
    public void errorsCarryErrorDescAndTheirStatus() throws IOException {
        String admin = "{\"email\":\"kim@example.com\",\"firstName\":\"Kim\",\"lastName\":\"Lee\"}";
        call("POST", "account/admins", admin);
        assertEquals(200, status);
        assertEquals("A user with this email already exists", call("POST", "account/admins", admin).get("errorDesc").getAsString());
        assertEquals(409, status);
        call("GET", "devices/nope", null);
        assertEquals(404, status);
        call("PUT", "alerts/settings/101", "not json");
        assertEquals(400, status);
        call("POST", "login", "{\"email\":\"dana.reyes@example.com\",\"password\":\"wrong\"}");
        assertEquals(401, status);
    }
}
