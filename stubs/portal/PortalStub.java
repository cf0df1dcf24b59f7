// Stand-in for the portal's API, which can't be reached from here: serves login.php and
// dashboard.php at the address in the system property api.base, from stubs/members.json.
package portal;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.util.*;

public class PortalStub {

    public static void start() throws IOException {
        Map<String, String>[] members = new Gson().fromJson(new FileReader("stubs/members.json"), Map[].class);
        URI base = URI.create(System.getProperty("api.base"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.createContext(base.getPath() + "login.php", exchange -> {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes()));
            reply(exchange, Arrays.stream(members).anyMatch(m -> form.equals(
                    Map.of("username", m.get("username"), "password", m.get("password")))) ? "success" : "failed");
        });
        server.createContext(base.getPath() + "dashboard.php", exchange -> {
            String username = form(exchange.getRequestURI().getRawQuery()).get("username");
            reply(exchange, new Gson().toJson(Arrays.stream(members).filter(m -> m.get("referral_id").equals(username))
                    .map(HashMap::new).peek(row -> row.remove("password")).toArray()));
        });
        server.start();
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("&")) {
            String[] field = pair.split("=", 2);
            fields.put(field[0], URLDecoder.decode(field[1], "UTF-8"));
        }
        return fields;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        exchange.sendResponseHeaders(200, 0);
        exchange.getResponseBody().write(body.getBytes());
        exchange.close();
    }
}
