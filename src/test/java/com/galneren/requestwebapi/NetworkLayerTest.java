/*
 * Robolectric tests of the app's plist GET client and its raw POST client against a com.sun
 * HttpServer on 127.0.0.1. Before each test the server starts on a free port and answers a fixed
 * body per path; it is stopped after. Each fetch sets a listener on an OkHttpRequestAPI: the
 * parsed PList lands in one AtomicReference, and the URL on completion, or "error " plus the
 * message, lands in another. waitFor polls that reference while idling the main looper, since the
 * callbacks run only when the looper is idled. The tests follow a reply into the Array, Dict and
 * Date types and into ModelBanner, and check the error and failure callbacks.
 */
package com.galneren.requestwebapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galneren.menuchampion.model.ModelBanner;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.type.Date;
import com.galneren.requestwebapi.parse.type.Dict;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.task.OkHttpClientPost;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/** The plist fetch and the raw post, against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build base; backlog 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The /banners reply holds a non-ASCII name with an escaped ampersand, an <integer>, and a
        // second dict with a nested array, so text decoding, entity decoding and nesting are all
        // exercised.
        server.createContext("/banners", exchange -> reply(exchange, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<plist version=\"1.0\">\n<array>\n"
                + "<dict><key>BannerID</key><string>7</string><key>BannerName</key><string>ข้าวมันไก่ &amp; Co</string>"
                + "<key>Type</key><integer>2</integer></dict>\n"
                + "<dict><key>BannerID</key><string>8</string><key>BannerName</key><string>Pad Thai</string>"
                + "<key>Gallery</key><array><string>a.jpg</string><string>b.jpg</string></array></dict>\n"
                + "</array>\n</plist>"));
        server.createContext("/empty", exchange -> reply(exchange, "<plist version=\"1.0\"><array/></plist>"));
        server.createContext("/raw", exchange -> reply(exchange, "42"));
        // /lines carries a newline inside a <string> and a <date>, for the line-break and
        // time-zone checks.
        server.createContext("/lines", exchange -> reply(exchange, "<plist version=\"1.0\"><array><dict>"
                + "<key>BannerID</key><string>9</string><key>BannerName</key><string>Pad Thai\nto go</string>"
                + "<key>Posted</key><date>2009-07-12T10:36:00Z</date></dict></array></plist>"));
        server.createContext("/page", exchange -> reply(exchange, "<html><body>Sorry</body>"));
        // A length of -1 sends the 500 status with no response body at all.
        server.createContext("/failing", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String body) throws java.io.IOException {
        // Content-Length comes from the UTF-8 byte count, not the character count; for the
        // non-ASCII name they differ, and using the character count would cut the reply short.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * The wrapper for the success path fails the test unless done holds exactly the requested URL:
     * an error leaves "error ..." there, and a timeout leaves null.
     */
    private PList fetch(String path) throws InterruptedException {
        AtomicReference<String> done = new AtomicReference<>();
        PList result = fetch(path, done);
        assertEquals(base + path, done.get());
        return result;
    }

    /** Fetches path and leaves in done the URL, or "error " and the message. */
    private PList fetch(String path, AtomicReference<String> done) throws InterruptedException {
        // Set only by onResponsePList, so the method returns null when no plist was parsed.
        AtomicReference<PList> result = new AtomicReference<>();
        OkHttpRequestAPI api = new OkHttpRequestAPI(base + path, null);
        api.setAPIListener(new OkHttpRequestAPI.APIListener() {
            public void onStartLoadAPI(String url) {
            }

            public void onResponsePList(PList mPlist, String url) {
                result.set(mPlist);
            }

            public void onResponseError(String e_message, String url) {
                // The failure test expects this value to remain after the wait, so it assumes no
                // later onAllTaskDone call overwrites it.
                done.set("error " + e_message);
            }

            public void onAllTaskDone(String url) {
                done.set(url);
            }
        });
        api.callRequest();
        // waitFor returns once either callback has set done, or when its polling runs out.
        waitFor(done);
        return result.get();
    }

    private static void waitFor(AtomicReference<String> done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds; each round idles the main looper, so
        // callbacks posted there run before done is checked again.
        for (int i = 0; i < 200 && done.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void plistReplyReachesTheModels() throws Exception {
        Array root = (Array) fetch("/banners").getRootElement();
        // The two <dict> elements under the root <array>.
        assertEquals(2, root.size());
        ModelBanner first = new ModelBanner(root.get(0));
        assertEquals("7", first.getBannerID());
        // The &amp; entity comes back as a plain "&".
        assertEquals("ข้าวมันไก่ & Co", first.getBannerName());
        // The <integer> element arrives as the int 2.
        assertEquals(2, first.getType());
        // getConfigMap gives the dict's key-to-value entries; "Gallery" is a nested Array whose
        // element 1 is "b.jpg".
        Array gallery = (Array) ((Dict) root.get(1)).getConfigMap().get("Gallery");
        assertEquals("b.jpg", gallery.get(1).toString());
        // A self-closed <array/> parses as an empty Array, not null.
        assertEquals(0, ((Array) fetch("/empty").getRootElement()).size());
        // A plist date is UTC, whatever the device's zone.
        TimeZone zone = TimeZone.getDefault();
        // Bangkok is seven hours from UTC, so a parser that read the <date> in the default zone
        // would be off by 25,200,000 ms; the finally block puts the zone back for the tests that
        // follow.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"));
        Dict row;
        try {
            row = (Dict) ((Array) fetch("/lines").getRootElement()).get(0);
        } finally {
            TimeZone.setDefault(zone);
        }
        // The expected milliseconds are the <date> read as UTC.
        assertEquals(1247394960000L, ((Date) row.getConfigMap().get("Posted")).getValue().getTime());
        ModelBanner lines = new ModelBanner(row);
        // The newline inside the <string> survives parsing and reaches the model unchanged.
        assertEquals("Pad Thai\nto go", lines.getBannerName());
    }

    @Test
    public void aFailedStatusOrAReplyThatIsNoPlistIsAnError() throws Exception {
        AtomicReference<String> done = new AtomicReference<>();
        fetch("/failing", done);
        // A 500 status reaches onResponseError with the message "HTTP 500".
        assertEquals("error HTTP 500", done.get());
        // Cleared so the next check sees only the second fetch's outcome.
        done.set(null);
        fetch("/page", done);
        assertNotNull(done.get());
        // An HTML reply must fail with a message starting "not a plist"; the message is passed as
        // the assertion text so a failure shows what arrived.
        assertTrue(done.get(), done.get().startsWith("error not a plist"));
    }

    @Test
    public void postHandsOnTheRawBodyOrTheFailure() throws Exception {
        AtomicReference<String> reply = new AtomicReference<>();
        OkHttpClientPost.RequestListener listener = new OkHttpClientPost.RequestListener() {
            public void onResponseSuccess(String response) {
                reply.set("ok " + response);
            }

            public void onResponseFailed(String messageError) {
                reply.set("failed " + messageError);
            }
        };
        // The /raw context matches on the path, so the query string is accepted; its "42" body
        // comes back as "ok 42".
        OkHttpClientPost post = new OkHttpClientPost(base + "/raw?rid=1");
        post.setListener(listener);
        post.request();
        waitFor(reply);
        assertEquals("ok 42", reply.get());

        int closedPort;
        // The socket is closed as soon as the free port is read, so a request to that port is
        // expected to be refused and to reach onResponseFailed.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Cleared so waitFor waits for the second request instead of returning on the earlier
        // reply.
        reply.set(null);
        OkHttpClientPost refused = new OkHttpClientPost("http://127.0.0.1:" + closedPort + "/raw");
        refused.setListener(listener);
        refused.request();
        waitFor(reply);
        assertNotNull(reply.get());
        assertTrue(reply.get(), reply.get().startsWith("failed"));
    }
}
