/*
 * Reads the ads file on each request and answers with the JSON value keyed by the path after the
 * base, or 404 when that key is absent.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's ad server (see README), on this machine.
 */
public class AdServerStandIn {

    public static HttpServer start(String baseUrl, Path adsFile) throws IOException {
        URI base = URI.create(baseUrl);
        HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext(base.getPath(), exchange -> {
            String packageName = exchange.getRequestURI().getPath().substring(base.getPath().length());
            JsonElement list = JsonParser.parseString(Files.readString(adsFile)).getAsJsonObject().get(packageName);
            byte[] body = String.valueOf(list).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(list == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
