package com.elvavan.cnmeach.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.browser.WebViewActivity;
import com.elvavan.cnmeach.module.home.MainActivity;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import net.dalrira.VersionConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServerStandIn;

/** The game center and the cute-pet page fill themselves from the stand-in's HTTP bodies. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppServerStandIn server;
    private File replies;

    @Before
    public void setUp() throws Exception {
        replies = folder.newFolder("replies");
        server = AppServerStandIn.start(0, replies, new File(folder.getRoot(), "server.log"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getPort());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void body(String url, String text) throws Exception {
        URI uri = URI.create(url);
        File file = new File(replies, "http/" + uri.getHost() + uri.getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the answer did not reach the screen", done.call());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void gameCenterGroupsTheServersGamesAndOpensTheLottery() throws Exception {
        body(VersionConfig.GAMECENTER_REQUEST_URL, "{\"code\":1,\"data\":{\"banner_list\":[{\"img\":\"b1\",\"url\":\"http://x.example/b\"}],"
                + "\"game_list\":[{\"id\":\"2\",\"game_name\":\"Race\",\"game_type\":\"1\",\"package_name\":\"com.example.race\","
                + "\"event_url\":\"http://dl.example/race.apk\"},{\"id\":\"1\",\"game_name\":\"Pet\",\"game_type\":\"0\","
                + "\"event_url\":\"http://x.example/pet\"}]}}");
        GameCenterActivity page = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        final ListView list = (ListView) page.findViewById(R.id.lv_game);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // The built-in game comes first under "my games"; the game not installed follows, to download.
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Pet", text(first, R.id.tv_game_name));
        assertEquals(page.getString(R.string.my_game), text(first, R.id.tv_section));
        assertEquals(page.getString(R.string.other_game), text(second, R.id.tv_section));
        assertEquals(page.getString(R.string.game_download), text(second, R.id.btn_game_action));

        first.findViewById(R.id.jifen_layout).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cutePetFromTheMainMenuShowsItsDataAndOpensAScreenshot() throws Exception {
        body(VersionConfig.CUTEPET_DATA_URL, "{\"code\":1,\"data\":{\"title\":\"Kitty\",\"title_desc\":\"A pet game\","
                + "\"tab\":\"cute,fun\",\"desc_name\":\"Tips\",\"desc_content\":\"Feed it\","
                + "\"banner\":\"[{\\\"fileid\\\":\\\"f1\\\"}]\",\"pic_list\":\"[\\\"http://x.example/p1.png\\\"]\"}}");
        com.elvavan.cnmeach.App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_main_menu).findViewWithTag(CutePetActivity.class).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        CutePetActivity page = Robolectric.buildActivity(CutePetActivity.class, open).setup().get();
        final TextView name = (TextView) page.findViewById(R.id.tv_cute_pet_name);
        await(() -> "Kitty".equals(name.getText().toString()));
        assertEquals("fun", ((TextView) page.findViewById(R.id.tv_tag_2)).getText().toString());

        android.view.ViewGroup gallery = (android.view.ViewGroup) page.findViewById(R.id.id_gallery);
        assertEquals(1, gallery.getChildCount());
        gallery.getChildAt(0).performClick();
        Intent shower = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageShoweActivity.class.getName(), shower.getComponent().getClassName());
        assertEquals("http://x.example/p1.png", shower.getStringExtra("image_url"));
    }
}
