/*
 * Runs PrivacyDialog and PrivacyActivity against a local ConfigServer and exercises the RxHttp
 * client's error paths. serve() records the server and points the api.baseUrl system property at
 * its port. stop() undoes both after each test, so every test must call serve first. Results are
 * delivered through the main looper, so await() sleeps and idles it until a condition holds.
 */
package jaldanix.com.uxnmbrwvo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import cat.park.pten.entity.AdConfigModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.sun.net.httpserver.HttpServer;
import com.velvirix.park.R;

import io.reactivex.observers.TestObserver;
import jaldanix.com.uxnmbrwvo.activity.PrivacyActivity;
import jaldanix.com.uxnmbrwvo.view.PrivacyDialog;
import rxhttp.RxHttp;
import rxhttp.RxHttpNoBodyParam;
import server.ConfigServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/** The privacy links and PrivacyActivity over the stand-in config server; the client's errors. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    private HttpServer server;

    private void serve(HttpServer started) {
        server = started;
        // The port is read back from the server's address because start(0) is not given a fixed
        // one.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + started.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("api.baseUrl");
    }

    /**
     * Polls at most 400 times at 25 ms, about 10 seconds, idling the main looper each time. It
     * returns quietly on timeout and leaves the failure to the assertions that follow.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static PrivacyActivity open(int type) throws InterruptedException {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The HTML reaches the WebView later, so open() waits until loadDataWithBaseURL has been
        // called.
        await(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        return activity;
    }

    private static String shown(PrivacyActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void dialogLinksOpenPrivacyActivityWithTheirType() throws Exception {
        serve(ConfigServer.start(0));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(PrivacyDialog.showIfFirstTime(host, null));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The link over "用户协议" must open type 1 and the other link type 0; the link word is the
        // assertion message, so a failure names the link.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String word = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(message);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(word, "用户协议".equals(word) ? 1 : 0, started.getIntExtra("type", -1));
        }
    }

    @Test
    public void eachTypeShowsItsPolicyAndFailuresShowTheMessage() throws Exception {
        serve(ConfigServer.start(0));
        PrivacyActivity policy = open(0);
        assertTrue(shown(policy).startsWith("<h3>隐私政策</h3>"));
        PrivacyActivity agreement = open(1);
        assertTrue(shown(agreement).startsWith("<h3>用户协议</h3>"));
        QMUITopBarLayout topBar = agreement.findViewById(R.id.topBar);
        assertEquals("用户协议", topBar.getTitleView().getText().toString());
        agreement.onBackPressed();
        assertTrue(agreement.isFinishing());

        // Two failure cases follow: a server answering from the config file written below, then a
        // stopped server. In both, the WebView must get the privacy_failed text.
        String failed = RuntimeEnvironment.getApplication().getString(R.string.privacy_failed);
        server.stop(0);
        Path config = Files.createTempFile("config", ".json");
        Files.writeString(config, "{apps:{}, policies:{'0':{'8':{privContent:'huawei'}}}}");
        serve(ConfigServer.start(0, config));
        assertEquals(failed, shown(open(0)));
        server.stop(0);
        assertEquals(failed, shown(open(0)));
    }

    /**
     * Builds a GET carrying key=com.velvirix.park and parses the answer as AdConfigModel.
     * RxLife.toMain(owner) ties delivery to the owner's lifecycle and the main thread.
     */
    private static ObservableLife<AdConfigModel> config(String url, LifecycleOwner owner) {
        RxHttp request = RxHttp.get(url);
        request.add("key", "com.velvirix.park");
        return ((RxHttpNoBodyParam) request).asClass(AdConfigModel.class).to(RxLife.toMain(owner));
    }

    @Test
    public void errorAnswersReachOnErrorAndADestroyedOwnerGetsNothing() throws Exception {
        serve(ConfigServer.start(0));
        // This loopback socket accepts each connection and closes it at once, so a request to it
        // fails without an answer. Closing the socket makes accept throw, which ends the thread.
        ServerSocket dropping = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try {
                while (true) {
                    dropping.accept().close();
                }
            } catch (IOException closed) {
                // test over
            }
        }).start();
        TestObserver<AdConfigModel> gone = new TestObserver<>(), notFound = new TestObserver<>(), dropped = new TestObserver<>();
        ActivityController<FragmentActivity> destroyed = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Subscribing and then destroying the owner before the looper runs must leave gone with no
        // value, error or completion.
        config("api/queryConfigByKey", destroyed.get()).subscribe(gone);
        destroyed.destroy();
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // This relative path has no config on the server, and the next request names the dropping
        // socket's URL in full. Both must end in onError with an IOException.
        config("api/nothing", owner).subscribe(notFound);
        config("http://127.0.0.1:" + dropping.getLocalPort() + "/api/queryConfigByKey", owner).subscribe(dropped);
        // Only these two are awaited; gone is checked afterwards, once the other answers have had
        // time to arrive.
        await(() -> notFound.isTerminated() && dropped.isTerminated());
        dropping.close();
        notFound.assertError(IOException.class);
        dropped.assertError(IOException.class);
        gone.assertEmpty();
    }
}
