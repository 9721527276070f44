/*
 * Robolectric tests of FairPrivacySDK's consent flow against a local HTTP settings server started
 * for each test. setUp points the app's fair_privacy_server meta-data at that server, so init
 * fetches each id's settings from it. The init helper pumps the main looper until a callback
 * answers. The dialog tests then show and click the consent or policy dialogs, write each
 * callback's word into a shared buffer, and check that consent is remembered only when agreed.
 */
package com.briviro.channel.game.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.briviro.channel.game.plugin.TestSupport;
import com.briviro.channel.game.privacy.callback.FairPrivacyCallBack;
import com.briviro.channel.game.privacy.callback.FairSeePrivacyCallBack;
import com.briviro.channel.game.privacy.callback.FairServerInitCallBack;
import com.briviro.channel.game.privacy.http.GetPrivacyURL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetAddress;
import java.util.concurrent.Callable;

import privacyserver.PrivacySettingsServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    private static final String POPUP_1001 = "https://privacy.example.com/1001/privacy.html";

    /**
     * Every test here uses the object getInstance returns; setUp's TestSupport.reset clears the
     * listed static singletons before each test.
     */
    private final FairPrivacySDK sdk = FairPrivacySDK.getInstance();
    /**
     * Holds the words the callbacks append (success, failure plus reason, agree, refuse, close).
     * The helpers clear it before each call, so a test sees only that call's answer.
     */
    private final StringBuilder said = new StringBuilder();
    private PrivacySettingsServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // The URL below uses the port start returns, not the 0 passed here.
        server = new PrivacySettingsServer(0, new File("stubs/privacyserver/games.properties"));
        int port = server.start();
        // Set before any init, since the SDK reads the settings server's address from this
        // manifest meta-data.
        TestSupport.setMetaData("fair_privacy_server",
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/privacy");
        // A plain Activity hosts the dialogs, so these tests do not depend on GameActivity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts init and pumps the main looper until either callback has written something, failing
     * the test after 10 seconds. It returns "success", or "failure " plus the reason.
     */
    private String init(String privacyId) throws Exception {
        said.setLength(0);
        sdk.fairPrivacyInit(activity, privacyId, new FairServerInitCallBack() {
            @Override
            public void onSuccess() {
                said.append("success");
            }

            @Override
            public void onFailure(String reason) {
                said.append("failure ").append(reason);
            }
        });
        // waitFor idles the main looper between checks, so callbacks posted to it can run while
        // the test waits.
        assertTrue(TestSupport.waitFor(10, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return said.length() > 0;
            }
        }));
        return said.toString();
    }

    /**
     * Returns the dialog this call newly showed, or null. Comparing with the latest dialog from
     * before the call tells a new dialog from one left by an earlier call.
     */
    private Dialog showPrivacyDialog() {
        said.setLength(0);
        Dialog before = ShadowDialog.getLatestDialog();
        sdk.showPrivacyDialog(activity, new FairPrivacyCallBack() {
            @Override
            public void onAgree() {
                said.append("agree");
            }

            @Override
            public void onRefuse() {
                said.append("refuse");
            }
        });
        // Runs whatever the call posted to the main looper before the test looks for a dialog.
        TestSupport.idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // When consent was already stored and nothing is shown, latest equals before, so null
        // comes back.
        return latest == before ? null : latest;
    }

    /** 同意, the dialog's lowest view, lies in full on the screen (Robolectric's smallest normal one). */
    private static void assertAgreeOnScreen(Dialog dialog, int agreeId) {
        View agree = dialog.findViewById(agreeId);
        int[] at = new int[2];
        agree.getLocationInWindow(at);
        // The view's bottom edge is its y in the window plus its height, and it must not pass the
        // display height. For example, y 700 with height 48 ends at 748 and passes on a display
        // 800 high.
        assertTrue(at[1] + agree.getHeight() <= agree.getResources().getDisplayMetrics().heightPixels);
    }

    @Test
    public void initWithAKnownIdTakesTheSettingsFromTheServer() throws Exception {
        // Id 1001 is one the server's properties file knows; its three URLs become the SDK's
        // getters' values.
        assertEquals("success", init("1001"));
        assertTrue(GetPrivacyURL.getInstance().fair_open);
        assertEquals(POPUP_1001, sdk.getPrivacy());
        assertEquals("https://privacy.example.com/1001/agreement.html", sdk.getPrivacyAgreement());
        assertEquals("https://privacy.example.com/1001/user.html", sdk.getUserAgreement());
    }

    @Test
    public void initWithAnUnknownIdOrNoServerFailsAndChangesNothing() throws Exception {
        // Values set first, so the test can show that a failed init leaves them untouched.
        sdk.setPrivacyURL("s", "p", "u");
        // 9999 is an id the server does not know, so init reports failure.
        assertTrue(init("9999").startsWith("failure"));
        // With the server stopped, even the known id 1001 fails, because nothing answers at the
        // configured address.
        server.stop();
        assertTrue(init("1001").startsWith("failure"));
        // After both failures, fair_open is still false and the privacy URL is still "p".
        assertFalse(GetPrivacyURL.getInstance().fair_open);
        assertEquals("p", sdk.getPrivacy());
    }

    @Test
    public void consentDialogAgreedIsStoredAndNotAskedAgain() throws Exception {
        init("1001");
        Dialog dialog = showPrivacyDialog();
        WebView page = dialog.findViewById(com.briviro.channel.game.plugin.R.id.tv_content_sp);
        // The consent page loads the popup URL from id 1001's settings.
        assertEquals(POPUP_1001, shadowOf(page).getLastLoadedUrl());
        assertAgreeOnScreen(dialog, com.briviro.channel.game.plugin.R.id.tv_agree_sp);
        dialog.findViewById(com.briviro.channel.game.plugin.R.id.tv_agree_sp).performClick();
        assertEquals("agree", said.toString());
        // Agreeing both reports agree and closes the dialog.
        assertFalse(dialog.isShowing());

        // Agreement is stored: the second call shows no dialog, yet its new callback still answers
        // agree after said was cleared.
        assertNull(showPrivacyDialog());
        assertEquals("agree", said.toString());
    }

    @Test
    public void consentDialogRefusedIsAskedAgain() throws Exception {
        init("1001");
        // A refusal is not stored, so the next call shows a dialog again.
        showPrivacyDialog().findViewById(com.briviro.channel.game.plugin.R.id.tv_cancel_sp).performClick();
        assertEquals("refuse", said.toString());
        assertNotNull(showPrivacyDialog());
    }

    @Test
    public void consentDialogInLandscapeUsesTheLandscapeLayoutAndFitsTheScreen() throws Exception {
        // Switches Robolectric's resource qualifiers to landscape for this test, so the landscape
        // layout is inflated.
        RuntimeEnvironment.setQualifiers("+land");
        init("1001");
        Dialog dialog = showPrivacyDialog();
        // The portrait agree view is absent, which shows the landscape layout with tv_agree_hp was
        // used.
        assertNull(dialog.findViewById(com.briviro.channel.game.plugin.R.id.tv_agree_sp));
        assertAgreeOnScreen(dialog, com.briviro.channel.game.plugin.R.id.tv_agree_hp);
        dialog.findViewById(com.briviro.channel.game.plugin.R.id.tv_agree_hp).performClick();
        assertEquals("agree", said.toString());
    }

    @Test
    public void consentNotAskedAgreesAtOnce() throws Exception {
        init("1002");
        // The settings for id 1002 skip asking: no dialog appears and the callback answers agree
        // at once.
        assertNull(showPrivacyDialog());
        assertEquals("agree", said.toString());
        // A null callback is accepted here too; the test only needs this call and the idle after
        // it to throw nothing.
        sdk.showPrivacyDialog(activity, null);
        TestSupport.idle();
    }

    @Test
    public void seePrivacyDialogShowsThePolicyAndClosing() throws Exception {
        init("1001");
        sdk.seePrivacyDialog(activity, new FairSeePrivacyCallBack() {
            @Override
            public void onClose() {
                said.append("close");
            }
        });
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView page = dialog.findViewById(com.briviro.channel.game.plugin.R.id.tv_content_wan_sp);
        assertEquals(POPUP_1001, shadowOf(page).getLastLoadedUrl());
        // Cleared after showing, so only the close click's word is checked.
        said.setLength(0);
        dialog.findViewById(com.briviro.channel.game.plugin.R.id.tv_cancel_wan_sp).performClick();
        assertEquals("close", said.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyUrlSettersFeedTheGetters() {
        // The three-argument setter takes the service, privacy and user URLs in that order, as the
        // getters show.
        sdk.setPrivacyURL("service", "privacy", "user");
        assertEquals("privacy", sdk.getPrivacy());
        assertEquals("service", sdk.getPrivacyAgreement());
        assertEquals("user", sdk.getUserAgreement());
        sdk.setPrivacyURL("popup");
        assertEquals("popup", sdk.getPrivacy());
        // The one-argument setter replaces only the privacy URL; the agreement getter still
        // returns the very same string object.
        assertSame("service", sdk.getPrivacyAgreement());
    }
}
