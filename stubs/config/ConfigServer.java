// Stand-in for the config host (config-host.example), which can't be had here: HTTPS on 127.0.0.1:443
// with config-host.p12. GET /?app_id=A&fungsi=F answers <data dir>/A/F.json, read at each request, or 404.
// Run from the project's root: java stubs/config/ConfigServer.java <data dir>
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.net.ssl.SSLContext;

public class ConfigServer {
  public static void main(String[] args) throws Exception {
    System.setProperty("javax.net.ssl.keyStore", "stubs/config/config-host.p12");
    System.setProperty("javax.net.ssl.keyStorePassword", "changeit");
    HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
    server.createContext("/", exchange -> {
      String query = "&" + exchange.getRequestURI().getQuery() + "&";
      Path file = Path.of(args[0], param(query, "app_id"), param(query, "fungsi") + ".json");
      byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
      exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    System.out.println("Serving " + args[0]);
  }

  private static String param(String query, String name) {
    return query.replaceFirst(".*&" + name + "=([^&]*)&.*", "$1");
  }
}
