package com.jalrevio.global.shaogood;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.api.UserApi;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.money.ApiClient;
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

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs each test under Robolectric with the server stand-in listening on the port of the app's
 * server_url setting, and fresh preference stores, broadcast receivers, file-provider roots and click state (the app and the
 * libraries keep them in static fields, which would otherwise carry one test's state into the next).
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
        // ButterKnife's click listeners ignore clicks until a message posted by the last click has
        // run, which a test ending before it ran leaves pending for the next
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // LocalBroadcastManager would still deliver to the receivers of earlier tests' screens
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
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
        // X5's start-up check runs on a thread of its own and saves its settings there: let it finish.
        // A save still queued when the test's preferences are reset is never written, and the thread
        // would wait for it forever, holding the settings lock that the next test's start waits on.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && thread.isAlive() && "TbsHandlerThread".equals(thread.getName())) {
                shadowOf(((HandlerThread) thread).getLooper()).idle();
            }
        }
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
     * Runs the main looper until done holds and every request the app has sent is answered, so no
     * reply still on its way can change the screen after the wait (or race a tap that follows it).
     * Replies arrive from OkHttp's threads. The looper's clock moves on with the wait, so delayed
     * messages (a splash delay) come due as they would.
     */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            if (requestsSettled()) {
                // each reply is posted to the main looper before its call ends: handle those posted
                shadowOf(Looper.getMainLooper()).idle();
                // the condition may send one itself (a list laid out near its end asks for its next page)
                if (done.getAsBoolean() && requestsSettled()) {
                    return;
                }
            }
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

    /** Waits until every request the app has sent is answered and its reply handled. */
    public static void waitForReplies() {
        waitUntil(() -> true);
    }

    /** No request of the app's shared client is queued or on its way. */
    private static boolean requestsSettled() {
        Dispatcher dispatcher = ApiClient.getInstance().getHttpClient().dispatcher();
        return dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0;
    }
}
