/*
 * Checks that ApiClient reports a refused connection through onError with an IOException and never
 * calls onMessage. A free port is found by binding a ServerSocket to port 0 and closing it, so
 * nothing listens there when the request goes out.
 */
package com.jalrevio.global.shaogood.money;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.util.ErrorCallback;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ApiClientTest extends ServerTestBase {

    @Test
    public void refusedConnectionDeliversTheError() throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String host = ApiUrlConfig.wwwHost;
        // wwwHost is static and shared with other tests, so the finally block restores it even if
        // the wait fails.
        ApiUrlConfig.wwwHost = "http://127.0.0.1:" + closedPort;
        AtomicReference<Exception> error = new AtomicReference<>();
        AtomicReference<String> body = new AtomicReference<>();
        try {
            ApiClient.getInstance().fetchExchangeRate(new ErrorCallback() {
                @Override
                public void onError(Exception exception) {
                    error.set(exception);
                }

                @Override
                public void onMessage(String message) {
                    body.set(message);
                }
            });
            // Waiting for either callback lets the assertions show which path ran.
            waitUntil(() -> error.get() != null || body.get() != null);
        } finally {
            ApiUrlConfig.wwwHost = host;
        }
        assertTrue(error.get() instanceof IOException);
        assertNull(body.get());
    }
}
