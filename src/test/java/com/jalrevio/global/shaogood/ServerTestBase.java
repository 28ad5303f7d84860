package com.jalrevio.global.shaogood;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.server.ShaogoodServer;
import com.jalrevio.global.shaogood.storage.CacheStore;
import com.jalrevio.global.shaogood.storage.ConfigStore;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs each test under Robolectric with the server stand-in listening on the port of the app's
 * server_url setting, and fresh preference stores and file-provider roots (the app and the support
 * library keep them in static fields, which would otherwise carry one test's state into the next).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected ShaogoodServer server;
    /** Held while the server runs, so test runs started side by side on one machine take turns at the port. */
    private FileLock portLock;

    @Before
    public void startServer() throws Exception {
        for (Class<?> store : new Class<?>[]{CacheStore.class, ConfigStore.class}) {
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // FileProvider keeps each authority's roots, which lie in the previous test's folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
                portLock = FileChannel.open(new File(System.getProperty("java.io.tmpdir"), "shaogood-server.lock").toPath(),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
        server = new ShaogoodServer().start();
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        portLock.release();
        portLock.channel().close();
    }

    /**
     * Signs a new user in through the app's own quick login with the id and token the server
     * issued, as a restart with stored credentials does. Returns the server's user record.
     */
    protected JsonObject signIn() {
        JsonObject user = server.store().addUser("buyer@example.com", "13800138000", "secret1");
        ConfigStore.getInstance().setUserId(user.get("id").getAsString());
        ConfigStore.getInstance().setUserToken(user.get("token").getAsString());
        UserApi.getInstance().loginByQuickAuth(user.get("id").getAsString(), user.get("token").getAsString(), value -> {
        });
        waitUntil(ShaogoodApplication::isLoggedIn);
        return user;
    }

    /**
     * Runs the main looper until done holds: replies arrive from OkHttp's threads. The looper's
     * clock moves on with the wait, so delayed messages (a splash delay) come due as they would.
     */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the reply");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
