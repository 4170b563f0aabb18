/*
 * Checks Util.getNetTime through a one-shot local HTTP proxy. The http.proxyHost and
 * http.proxyPort system properties route its request to a socket that answers with a fixed Date
 * header. getNetTime should return that time in epoch milliseconds, and null once the port is
 * closed.
 */
package com.midenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class UtilTest {

    @After
    public void clearProxy() {
        // Cleared after each test so that later requests in the same JVM are not sent to the
        // closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void getNetTimeGivesTheDateHeaderAndNullWithoutAnAnswer() throws Exception {
        // Port 0 picks any free port; a backlog of 1 is enough for the single request.
        try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
            Thread server = new Thread(() -> {
                try (Socket socket = proxy.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // If the client hangs up early, readLine gives null; the resulting exception
                    // ends the thread through the catch.
                    while (!request.readLine().isEmpty()) {
                        // the request's head is read whole before the answer
                    }
                    socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nDate: Wed, 16 Dec 2026 08:00:00 GMT\r\n"
                            + "Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes());
                } catch (Exception ignored) {
                }
            });
            server.start();
            // 1797408000000 is the Date header's instant in milliseconds since the epoch.
            assertEquals("1797408000000", Util.getNetTime());
            // Waits until the answer is written before the listening socket closes.
            server.join();
        }
        // the proxy's port is closed now, so the request fails
        assertNull(Util.getNetTime());
    }
}
