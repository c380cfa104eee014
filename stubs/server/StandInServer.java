/*
 * The server stand-in: a plain JDK HTTP server on 127.0.0.1 that answers the app's requests in
 * place of the real servers. It reads the posted request envelope, finds the route by the last
 * segment of the URL's path, and answers a response packet whose message the route computes from
 * the request and from the seed data file (JSON) it was started with. State that requests change
 * stays in memory. A GET under /files/ answers the package file of that path in the seed: generated
 * bytes, as many as the seed's "size".
 */
package server;

import com.app.proto.CommonProto;
import com.common.proto.RequestProto;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer {
    /** Computes the answer to one request. */
    public interface Route {
        MessageLite answer(RequestProto.RequestEnvelope request) throws Exception;
    }

    /** The seed that ships beside this file. */
    public static final File DEFAULT_SEED = new File("stubs/server/seed.json");

    final HttpServer http;
    final Map<String, Route> routes = new HashMap<>();
    final JSONObject seed;

    private StandInServer(JSONObject seed) throws IOException {
        this.seed = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        HomeRoutes.register(this);
        AccountRoutes.register(this);
        VoucherRoutes.register(this);
        CategoryRoutes.register(this);
        BillRoutes.register(this);
        HeavyRecommendRoutes.register(this);
        ExchangeRoutes.register(this);
        SearchRoutes.register(this);
        DetailRoutes.register(this);
        RecycleRoutes.register(this);
        UpdateRoutes.register(this);
        MainTabRoutes.register(this);
        MineRoutes.register(this);
    }

    /** Starts on a free port of 127.0.0.1 with the given seed file. */
    public static StandInServer start(File seedFile) throws IOException, JSONException {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8));
        StandInServer server = new StandInServer(seed);
        server.http.start();
        return server;
    }

    /** scheme://host:port of this server, the value of the app's "llgame.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void route(String pathSegment, Route route) {
        routes.put(pathSegment, route);
    }

    JSONArray array(String key) {
        return seed.optJSONArray(key) == null ? new JSONArray() : seed.optJSONArray(key);
    }

    /** The seed game with this id, or null. */
    JSONObject game(long id) throws JSONException {
        JSONArray games = array("games");
        for (int i = 0; i < games.length(); i++) {
            if (games.getJSONObject(i).getLong("id") == id) {
                return games.getJSONObject(i);
            }
        }
        return null;
    }

    /** The seed user with this uin, or null. */
    JSONObject user(String uin) throws JSONException {
        JSONArray users = array("users");
        for (int i = 0; i < users.length(); i++) {
            if (String.valueOf(users.getJSONObject(i).getLong("uin")).equals(uin)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The size in bytes the seed gives the package file at this path (a game's or the update's "apk"), or -1. */
    private int fileSize(String path) throws JSONException {
        JSONArray games = array("games");
        for (int i = 0; i <= games.length(); i++) {
            JSONObject file = i < games.length() ? games.getJSONObject(i) : seed.optJSONObject("update");
            if (file != null && path.equals(file.optString("apk"))) {
                return file.getInt("size");
            }
        }
        return -1;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Route route = routes.get(path.substring(path.lastIndexOf('/') + 1));
        byte[] body = new byte[0];
        int status = 200;
        try {
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                int size = fileSize(path);
                status = size < 0 ? 404 : 200;
                body = new byte[Math.max(size, 0)];
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                status = 404;
            } else {
                RequestProto.RequestEnvelope request = RequestProto.RequestEnvelope.parseFrom(exchange.getRequestBody());
                // A signed-in user the server does not know: the login is no longer valid.
                String uin = request.getHeader().getUin();
                if (!uin.isEmpty() && !"0".equals(uin) && user(uin) == null) {
                    throw new ServerError(1001);
                }
                if (route == null) {
                    status = 404;
                } else {
                    body = CommonProto.ResponsePacket.newBuilder()
                            .setPayload(route.answer(request).toByteString()).build().toByteArray();
                }
            }
        } catch (ServerError e) {
            body = CommonProto.ResponsePacket.newBuilder().setCode(e.code).build().toByteArray();
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A route's refusal, answered as a packet with this code (1001: the login is no longer valid). */
    static final class ServerError extends Exception {
        final int code;

        ServerError(int code) {
            super("code " + code);
            this.code = code;
        }
    }
}
