/*
 * Drives the game center and cute-pet screens with HTTP bodies registered on the StandIn before
 * each page is built, then waits for views to fill. The game center test checks that games are
 * regrouped and reordered into sections and that a row click starts a web page. One cute-pet test
 * taps the banner before any data has arrived and checks that the page survives. The other reaches
 * the cute-pet page from the main menu, waits for its title, then opens a screenshot. Started
 * activities are only recorded, so each one is rebuilt from its captured intent.
 */
package com.elvavan.cnmeach.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.browser.WebViewActivity;
import com.elvavan.cnmeach.module.home.MainActivity;

import net.dalrira.VersionConfig;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** The game center and the cute-pet page fill themselves from the stand-in's HTTP bodies. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Reads the text of a child view of an adapter row; it throws ClassCastException if the id
     * points to a view that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void gameCenterGroupsTheServersGamesAndOpensTheLottery() throws Exception {
        // The body lists Race (game_type "1", with a package name and an apk link) ahead of Pet
        // (game_type "0"), yet the assertions below expect Pet in row 0, so the page reorders
        // games rather than keeping the server's order.
        standIn.replyHttp(VersionConfig.GAMECENTER_REQUEST_URL, "{\"code\":1,\"data\":{\"banner_list\":[{\"img\":\"b1\",\"url\":\"http://x.example/b\"}],"
                + "\"game_list\":[{\"id\":\"2\",\"game_name\":\"Race\",\"game_type\":\"1\",\"package_name\":\"com.example.race\","
                + "\"event_url\":\"http://dl.example/race.apk\"},{\"id\":\"1\",\"game_name\":\"Pet\",\"game_type\":\"0\","
                + "\"event_url\":\"http://x.example/pet\"}]}}");
        GameCenterActivity page = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        final ListView list = (ListView) page.findViewById(R.id.lv_game);
        // The adapter is set asynchronously after the HTTP reply arrives, so the wait checks both
        // that an adapter exists and that it holds exactly the two games.
        standIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // The built-in game comes first under "my games"; the game not installed follows, to download.
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Pet", text(first, R.id.tv_game_name));
        assertEquals(page.getString(R.string.my_game), text(first, R.id.tv_section));
        assertEquals(page.getString(R.string.other_game), text(second, R.id.tv_section));
        // The action button of the second row is expected to read the download label, because the
        // page decides what the button says.
        assertEquals(page.getString(R.string.game_download), text(second, R.id.btn_game_action));

        // getNextStartedActivity removes the intent from the shadow's queue, so later calls see
        // only activities started after this click.
        first.findViewById(R.id.jifen_layout).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void touchingTheCutePetBannerBeforeItsDataCameLeavesThePageOpen() {
        // No HTTP reply is registered here, so the banner receives its touch before any banner
        // data exists.
        CutePetActivity page = Robolectric.buildActivity(CutePetActivity.class).setup().get();
        View banner = page.findViewById(R.id.cute_pet_viewpager);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap that the pager and its
        // children handle as a click.
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advances the main looper clock by five seconds so delayed tasks set off by the tap run
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(page.isFinishing());
    }

    @Test
    public void cutePetFromTheMainMenuShowsItsDataAndOpensAScreenshot() throws Exception {
        // banner and pic_list are JSON arrays encoded as strings inside the JSON, so the page must
        // parse them a second time; tab "cute,fun" splits into two tags, and the second tag is
        // expected to be "fun".
        standIn.replyHttp(VersionConfig.CUTEPET_DATA_URL, "{\"code\":1,\"data\":{\"title\":\"Kitty\",\"title_desc\":\"A pet game\","
                + "\"tab\":\"cute,fun\",\"desc_name\":\"Tips\",\"desc_content\":\"Feed it\","
                + "\"banner\":\"[{\\\"fileid\\\":\\\"f1\\\"}]\",\"pic_list\":\"[\\\"http://x.example/p1.png\\\"]\"}}");
        // Clearing the first-visit flag stops MainActivity from starting MainGuideActivity, so the
        // next started activity is the one opened from the menu.
        com.elvavan.cnmeach.App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Looks up the menu entry whose view tag is the CutePetActivity class object itself, not a
        // string.
        main.findViewById(R.id.ll_main_menu).findViewWithTag(CutePetActivity.class).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The intent captured from the main screen is used to build the page, so the test follows
        // the same path as the menu.
        CutePetActivity page = Robolectric.buildActivity(CutePetActivity.class, open).setup().get();
        final TextView name = (TextView) page.findViewById(R.id.tv_cute_pet_name);
        standIn.await(() -> "Kitty".equals(name.getText().toString()));
        assertEquals("fun", ((TextView) page.findViewById(R.id.tv_tag_2)).getText().toString());

        android.view.ViewGroup gallery = (android.view.ViewGroup) page.findViewById(R.id.id_gallery);
        // The single URL in pic_list yields exactly one gallery child.
        assertEquals(1, gallery.getChildCount());
        gallery.getChildAt(0).performClick();
        Intent shower = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageShoweActivity.class.getName(), shower.getComponent().getClassName());
        // The screenshot viewer receives the picture URL unchanged in the image_url extra.
        assertEquals("http://x.example/p1.png", shower.getStringExtra("image_url"));
    }
}
