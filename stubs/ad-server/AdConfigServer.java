package com.pelrovan.adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad web service that AdConfigClient posts to, written from the client's calls.
 * It serves POST /ads.svc/gbm/ with the form field packageName and answers, as plain text, the
 * code set for that package on its command line (package=code arguments), and 404 for a package
 * it was not given. It binds the loopback address, port 80 unless -Dport=N says otherwise.
 * Run: java stubs/ad-server/AdConfigServer.java com.elderel.shadkudakane=X0110Y
 */
public class AdConfigServer {

    public static HttpServer start(int port, Map<String, String> codes) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ads.svc/gbm/", exchange -> answer(exchange, codes));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Map<String, String> codes) throws IOException {
        String code = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2 && URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8).equals("packageName")) {
                    code = codes.get(URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
                }
            }
        }
        if (code == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] reply = code.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> codes = new HashMap<>();
        for (String arg : args) {
            String[] packageCode = arg.split("=", 2);
            codes.put(packageCode[0], packageCode[1]);
        }
        int port = Integer.getInteger("port", 80);
        start(port, codes);
        System.out.println("Ad web service stand-in on port " + port + ": " + codes);
    }
}
