// Stand-in for the licence server, for tries on this machine only: it refuses every licence.
// It answers each request (savelic.php, upgradelic.php, ...) with "0" and prints the request it got.
// Start: java stubs/LicenseServer.java [port]   (port 8089 by default, on 127.0.0.1 only)
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class LicenseServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            System.out.println(exchange.getRequestURI());
            byte[] refused = "0\n".getBytes();
            exchange.sendResponseHeaders(200, refused.length);
            exchange.getResponseBody().write(refused);
            exchange.close();
        });
        server.start();
        System.out.println("Licence server stand-in refusing every licence on http://127.0.0.1:" + port + "/");
    }
}
