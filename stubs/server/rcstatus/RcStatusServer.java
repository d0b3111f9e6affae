// Small working replacement for the registration status web service, which can't be had here: answers
// GET .../rcStatus?reg1=..&reg2=.. from a records file read on each request; reg_no echoes the number asked.
// Alone: java stubs/server/rcstatus/RcStatusServer.java 8085 stubs/vehicles.tsv
package rcstatus;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RcStatusServer {

    /**
     * Serves on 127.0.0.1:port (0 takes a free port); records is tab-separated, a header row of
     * Veh_dts field names with regn_no first, then one vehicle a row.
     */
    public static HttpServer start(int port, Path records) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rcdlstatus/vahsar/vahsarStatus/rcStatus", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", "UTF-8"));
            }
            String reg = query.getOrDefault("reg1", "") + query.getOrDefault("reg2", "");
            List<String> lines = Files.readAllLines(records, StandardCharsets.UTF_8);
            String[] names = lines.get(0).split("\t");
            String xml = "<rcServiceResponse><status>not found</status></rcServiceResponse>";
            for (String line : lines.subList(1, lines.size())) {
                String[] values = line.split("\t", -1);
                if (values[0].equalsIgnoreCase(reg)) {
                    StringBuilder details = new StringBuilder();
                    for (int i = 0; i < names.length; i++) {
                        details.append('<').append(names[i]).append('>').append(escape(values[i])).append("</").append(names[i]).append('>');
                    }
                    xml = "<rcServiceResponse><status>success</status><reg_no>" + escape(reg) + "</reg_no><veh_dts>" + details + "</veh_dts></rcServiceResponse>";
                }
            }
            byte[] body = xml.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }
}
