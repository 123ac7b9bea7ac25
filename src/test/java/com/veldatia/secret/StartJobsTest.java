/*
 * Tests the start path against the ServerTestBase server. launch() builds the activity of the
 * package's launcher intent and follows each activity it starts through StartProgram.run,
 * returning the one showing once the program rests. A new user ends on LoginRegisterActivity after
 * the start-up call reaches the server. A signed-in user reaches MainActivity, where each tab is
 * selected in turn and the fragment on screen is checked.
 */
package com.veldatia.secret;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.veldatia.secret.fragment.RecommendFragment;
import com.veldatia.secret.fragment.StoryFragment;
import com.veldatia.secret.fragment.TM25Fragment;
import com.veldatia.secret.util.AppPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: launcher, then the login or the main screen, and the main screen's tabs. */
public class StartJobsTest extends ServerTestBase {

    /**
     * Uses the start command's own steps, so the result is whichever screen shows once no new
     * activity has started for three seconds, or after twenty seconds at most.
     */
    private Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return StartProgram.run(app, StartProgram.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /**
     * Returns the first fragment in the manager's list that is added and not hidden, or null when
     * none is. With several tab fragments attached, the one not hidden is taken as the one on
     * screen.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theLauncherOpensTheLoginScreenForANewUser() throws Exception {
        assertTrue(launch() instanceof LoginRegisterActivity);
        assertTrue(server.log.contains("GET /api/v1/app_square/start_up"));
    }

    @Test
    public void aSignedInUserReachesTheMainScreenAndItsTabs() throws Exception {
        signIn();
        MainActivity main = (MainActivity) launch();
        assertFalse(AppPrefs.isVip());
        assertTrue(shown(main) instanceof StoryFragment);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        // Tabs are looked up by the enum's ordinal, so the enum's order has to match the order of
        // the tabs in the layout.
        tabs.getTabAt(MainActivity.Tabs.MODELS.ordinal()).select();
        // Uses await rather than an immediate assert, so a switch that lands on a later looper
        // pass still counts.
        await(() -> shown(main) instanceof RecommendFragment);
        tabs.getTabAt(MainActivity.Tabs.ME.ordinal()).select();
        await(() -> shown(main) instanceof TM25Fragment);
        // Each tab selection is expected to add its own event name to MobclickAgent.EVENTS.
        assertTrue(MobclickAgent.EVENTS.contains("home_tab_recommend"));
        assertTrue(MobclickAgent.EVENTS.contains("home_tab_secret"));
    }
}
