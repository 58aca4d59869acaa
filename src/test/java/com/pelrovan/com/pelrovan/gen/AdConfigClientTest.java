/*
 * Runs AdConfigClient.getCode against a server on loopback port 80 and checks both the returned
 * code and what CodePrefs holds afterwards. The assertions pin the mapping: reply X0110Y is stored
 * as 1011023 and returned as 110, and reply A7B gives 1723 and 7. With no usable reply, the saved
 * code without its leading zero comes back.
 */
package com.pelrovan.com.pelrovan.gen;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pelrovan.adserver.AdConfigServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.FutureTask;

/** getCode against the ad web service stand-in, which stubs/hosts puts on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigClientTest {
    private static final String PACKAGE = "com.elderel.shadkudakane";
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @After
    public void stopServer() {
        // A zero delay frees port 80 at once for the next test; the null check covers tests that
        // start no HttpServer.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void sevenCharacterReplyGivesItsCodeAndIsStored() throws Exception {
        server = AdConfigServer.start(80, Map.of(PACKAGE, "X0110Y"));
        assertEquals("110", new AdConfigClient(context).getCode(PACKAGE));
        assertEquals("1011023", new CodePrefs(context).getCode());
    }

    @Test
    public void serverDownFallsBackToStoredCode() {
        new CodePrefs(context).saveCode("0420");
        // Nothing listens on port 80 in this test, so the request fails and the saved 0420 is
        // used.
        assertEquals("420", new AdConfigClient(context).getCode(PACKAGE));
    }

    @Test
    public void threeCharacterReplyKeepsItsMiddleAndEmptyReplyFallsBack() throws Exception {
        server = AdConfigServer.start(80, Map.of(PACKAGE, "A7B"));
        assertEquals("7", new AdConfigClient(context).getCode(PACKAGE));
        assertEquals("1723", new CodePrefs(context).getCode());

        new CodePrefs(context).saveCode("0555");
        // The server answers 404 with no body for a package it was not given.
        assertEquals("555", new AdConfigClient(context).getCode("not.served.package"));
    }

    @Test
    public void connectionIsClosedOnceTheReplyIsRead() throws Exception {
        try (ServerSocket listener = new ServerSocket(80, 1, InetAddress.getLoopbackAddress())) {
            FutureTask<Void> closedByClient = new FutureTask<>(() -> {
                try (Socket socket = listener.accept()) {
                    // read blocks until the client closes the connection; if that does not happen
                    // within 5 s, the SocketTimeoutException surfaces from get below and fails the
                    // test.
                    socket.setSoTimeout(5000);
                    // The reply is written before the request is read, and Content-Length 6
                    // matches the six-byte body.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 6\r\n\r\nX0110Y".getBytes(StandardCharsets.US_ASCII));
                    InputStream in = socket.getInputStream();
                    while (in.read() != -1) {
                        // the request, then the end of the stream when the client closes
                    }
                }
                return null;
            });
            new Thread(closedByClient).start();
            assertEquals("110", new AdConfigClient(context).getCode(PACKAGE));
            closedByClient.get();
        }
    }
}
