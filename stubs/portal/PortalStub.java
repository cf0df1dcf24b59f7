// Stand-in for the portal's API, which can't be reached from here: serves login.php and
// dashboard.php on the address that the system property api.base names, from stubs/members.json.
package portal;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class PortalStub {

    private static boolean started;

    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        started = true;
        List<Map<String, String>> members = new Gson().fromJson(new FileReader("stubs/members.json"),
                new TypeToken<List<Map<String, String>>>() {}.getType());
        URI base = URI.create(System.getProperty("api.base"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.createContext(base.getPath() + "login.php", exchange -> {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            boolean ok = members.stream().anyMatch(m -> m.get("username").equals(form.get("username"))
                    && m.get("password").equals(form.get("password")));
            reply(exchange, ok ? "success" : "failed");
        });
        server.start();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("&")) {
            String[] field = pair.split("=", 2);
            fields.put(URLDecoder.decode(field[0], UTF_8), field.length > 1 ? URLDecoder.decode(field[1], UTF_8) : "");
        }
        return fields;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
