// Stand-in for the coupon server: GET /coupon/draw?userId=ID answers a fresh code for that user as plain
// text, and 400 without a user id. Run: java stubs/coupon/CouponServer.java PORT (on loopback)
package coupon;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.UUID;

public class CouponServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/coupon/draw", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String userId = query != null && query.startsWith("userId=") ? query.substring(7) : "";
            byte[] body = (userId.isEmpty() ? "no user id" : userId + "-" + UUID.randomUUID().toString().substring(0, 8)).getBytes();
            exchange.sendResponseHeaders(userId.isEmpty() ? 400 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
