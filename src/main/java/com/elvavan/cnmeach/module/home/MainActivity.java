/*
 * Builds the main screen's tab bar and menu in code, then shows one tab at a time. Home, discover
 * and plaza are fragments kept in `fragments` and shown or hidden in main_fragment, while chat and
 * favourite are views added to `content` on first use and toggled by visibility. Each tab or menu
 * view carries its target in its tag: a String tab name or an Activity class. This lets one
 * onClick route both. switchTab is the only path for a tab change, from the bar, onCreate and
 * onNewIntent, and it needs onCreate to have found tabBar, menu, title and content first. The
 * service callbacks refresh the chat and favourite views only once they exist.
 */
package com.elvavan.cnmeach.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.chat.view.ChatFriendItemLayout;
import com.elvavan.cnmeach.module.chat.view.ChatListView;
import com.elvavan.cnmeach.module.discover.FaXianFragment;
import com.elvavan.cnmeach.module.discover.FaXianFragment2;
import com.elvavan.cnmeach.module.discover.InterestedActivity;
import com.elvavan.cnmeach.module.discover.MainGuideActivity;
import com.elvavan.cnmeach.module.personalinfo.NewPersonInfo;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;

import java.util.ArrayList;
import java.util.HashMap;

import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.TalreraService;

/**
 * The main screen: a tab bar (home, discover, plaza, chats, favourites) over the content, and a menu
 * whose entries open their screens. The first visit also shows the main guide. As the IM service's
 * UI listener it refreshes the chats and the favourite counts when a message or favourite notice arrives.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, TalreraService.UiEventListener {

    /**
     * Each tab name is used three ways: as the tab view's tag, as the fragment manager tag, and as
     * a value accepted in the "tab" intent extra.
     */
    public static final String TAB_HOME = "home";
    public static final String TAB_FAXIAN = "faxian";
    public static final String TAB_CHAT = "chat";
    public static final String TAB_FAVORITE = "favorite";
    public static final String TAB_PLAZA = "plaza";

    /** The plaza tab, read by the screens that draw over the plaza feed. */
    public static PlazaFragment plazaFragment;
    /**
     * Made only when the favourite tab is first shown and null until then, so every use checks for
     * null first.
     */
    ChatFriendItemLayout favoriteLayout;
    /**
     * Made only on the first visit to the chat tab; null before that, and each use checks for it.
     */
    ChatListView chatListView;
    /** The fragment of each fragment tab, made when the tab is first shown. */
    final HashMap<String, Fragment> fragments = new HashMap<String, Fragment>();

    /** Tab names in bar order; each tab's view is made when it is first shown. */
    final ArrayList<String> tabs = new ArrayList<String>();
    /**
     * The name last passed to switchTab; it is set before any view changes.
     */
    String currentTab;
    private LinearLayout tabBar;
    private View menu;
    private TextView title;
    private FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "MainActivity");
        setContentRes(R.layout.main_activity);
        tabBar = (LinearLayout) findViewById(R.id.ll_main_tabs);
        menu = findViewById(R.id.ll_main_menu);
        title = (TextView) findViewById(R.id.tv_main_title);
        content = (FrameLayout) findViewById(R.id.main_content);
        findViewById(R.id.btn_main_menu).setOnClickListener(this);

        // Reset so a plaza fragment from an earlier instance of this screen is kept only if the
        // fragment manager returns it in the restore loop below.
        plazaFragment = null;
        // The order of the addTab calls sets both the bar order and the tabs list order. That
        // makes home, tabs.get(0), the default tab.
        addTab(TAB_HOME, R.string.string_main_tab_home);
        addTab(TAB_FAXIAN, R.string.string_main_tab_faxian);
        addTab(TAB_PLAZA, R.string.string_main_tab_plaza);
        addTab(TAB_CHAT, R.string.string_main_tab_chat);
        addTab(TAB_FAVORITE, R.string.string_main_tab_favorite);
        // Menu entries carry an Activity class as their tag, and onClick opens that class with
        // startMyActivity.
        addMenuEntry(R.string.string_main_menu_my_page, NewPersonInfo.class);
        addMenuEntry(R.string.string_home_recommend, InterestedActivity.class);
        addMenuEntry(R.string.string_system_setting_title, com.elvavan.cnmeach.module.setting.SystemSettingActivity.class);
        addMenuEntry(R.string.string_menu_wallet, com.elvavan.cnmeach.module.wallet.MyWallet.class);
        addMenuEntry(R.string.string_menu_package, com.elvavan.cnmeach.module.backpack.MyPackageActivity.class);
        addMenuEntry(R.string.string_menu_mall, com.elvavan.cnmeach.module.mall.AllMallMainActivity.class);
        addMenuEntry(R.string.throwball_title_text, com.elvavan.cnmeach.module.throwball.ThrowBallMapActivity.class);
        addMenuEntry(R.string.string_love_ball_title, com.elvavan.cnmeach.module.throwball.NewThrowBallIndexActivity1.class);
        addMenuEntry(R.string.string_menu_tasks, com.elvavan.cnmeach.module.task.NewTaskHomeActivity.class);
        addMenuEntry(R.string.string_menu_master, com.elvavan.cnmeach.module.apprentice.MasterAndApprenticeActivity.class);
        addMenuEntry(R.string.string_menu_protect, com.elvavan.cnmeach.module.protect.MyProtectActivity.class);
        addMenuEntry(R.string.string_menu_game_center, com.elvavan.cnmeach.module.game.GameCenterActivity.class);
        addMenuEntry(R.string.cute_pet_title, com.elvavan.cnmeach.module.game.CutePetActivity.class);

        // After a recreate, the fragment manager still holds the fragments added under their tab
        // names. They are put back in the map so switchTab shows them instead of adding a second
        // copy. Chat and favourite have no fragment, so they are never found.
        for (String name : tabs) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(name);
            if (restored != null) {
                fragments.put(name, restored);
            }
        }
        // instanceof is false for null. With no restored plaza fragment, plazaFragment stays null
        // and switchTab makes one on the first visit.
        if (fragments.get(TAB_PLAZA) instanceof PlazaFragment) {
            plazaFragment = (PlazaFragment) fragments.get(TAB_PLAZA);
        }
        String tab = getIntent().getStringExtra("tab");
        // A missing or unknown "tab" extra falls back to the first tab. For example, "plaza" shows
        // the plaza, while "xyz" or no extra shows home.
        switchTab(tab != null && tabs.contains(tab) ? tab : tabs.get(0));
        // The guide opens on top each time this screen is created while the setting is true, which
        // is also its value when unset. Nothing in this class sets it to false.
        if (App.settings.getBoolean("is_first_main_guide", true)) {
            startActivity(new Intent(this, MainGuideActivity.class));
        }
        // Registered only if the service instance exists at this moment; onDestroy removes it
        // again.
        if (TalreraService.instance != null) {
            TalreraService.instance.uiListeners.add(this);
        }
    }

    private void addTab(String name, int label) {
        // Inflated with the bar as parent only to get its layout params, and attached once by
        // addView.
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.main_tab_item, tabBar, false);
        tab.setText(label);
        // The String tag is what switchTab compares names against, and what onClick uses to tell a
        // tab from a menu entry.
        tab.setTag(name);
        tab.setOnClickListener(this);
        tabBar.addView(tab);
        tabs.add(name);
    }

    private void addMenuEntry(int label, Class<?> screen) {
        TextView entry = (TextView) getLayoutInflater().inflate(R.layout.main_menu_item, (ViewGroup) menu, false);
        entry.setText(label);
        entry.setTag(screen);
        entry.setOnClickListener(this);
        ((ViewGroup) menu).addView(entry);
    }

    /** Shows the named tab and hides the others. */
    public void switchTab(String name) {
        currentTab = name;
        // Any tab change closes the menu.
        menu.setVisibility(View.GONE);
        // Marks the matching tab view as selected and copies its label to the title. A name with
        // no tab view selects none and leaves the title unchanged.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View tab = tabBar.getChildAt(i);
            tab.setSelected(name.equals(tab.getTag()));
            if (name.equals(tab.getTag())) {
                title.setText(((TextView) tab).getText());
            }
        }
        // Fragment tabs are made lazily: home uses FaXianFragment2, discover uses FaXianFragment.
        // Plaza tests the static field rather than the map, and stores the new fragment in both.
        if (TAB_PLAZA.equals(name) && plazaFragment == null) {
            plazaFragment = new PlazaFragment();
            fragments.put(TAB_PLAZA, plazaFragment);
        } else if (TAB_HOME.equals(name) && !fragments.containsKey(name)) {
            fragments.put(name, new FaXianFragment2());
        } else if (TAB_FAXIAN.equals(name) && !fragments.containsKey(name)) {
            fragments.put(name, new FaXianFragment());
        }
        // Runs one transaction per known fragment. The chosen fragment is added under its tab
        // name, so findFragmentByTag finds it after a recreate, or it is shown if already added;
        // the rest are hidden. commitNow applies each change at once, so isAdded is current on the
        // next switch. For chat and favourite no key matches, so every fragment is hidden.
        for (String tab : fragments.keySet()) {
            Fragment fragment = fragments.get(tab);
            if (tab.equals(name)) {
                if (fragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
                } else {
                    getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, fragment, tab).commitNow();
                }
            } else if (fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
            }
        }
        // Both custom views are hidden first; only the one for the chosen tab is made visible
        // again below.
        if (favoriteLayout != null) {
            favoriteLayout.setVisibility(View.GONE);
        }
        if (chatListView != null) {
            chatListView.setVisibility(View.GONE);
        }
        // The chat list is added at child index 1 of content the first time. Every visit reloads
        // the chat history and refreshes the adapter.
        if (TAB_CHAT.equals(name)) {
            if (chatListView == null) {
                chatListView = new ChatListView(this);
                chatListView.mActivity = this;
                content.addView(chatListView, 1);
            }
            chatListView.setVisibility(View.VISIBLE);
            chatListView.initChatHistory();
            chatListView.refreshAdapter(false);
        }
        // The favourite view is added the same way on the first visit, and every visit reloads the
        // favourite data.
        if (TAB_FAVORITE.equals(name)) {
            if (favoriteLayout == null) {
                favoriteLayout = new ChatFriendItemLayout(this);
                favoriteLayout.mActivity = this;
                content.addView(favoriteLayout, 1);
            }
            favoriteLayout.setVisibility(View.VISIBLE);
            favoriteLayout.getMyFavoriteData();
        }
    }

    /** A jump to the main screen (BaseActivity.gotoPlaza) names the tab to show in "tab". */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, a missing or unknown tab here keeps the current tab instead of going to
        // home.
        String tab = intent.getStringExtra("tab");
        if (tab != null && tabs.contains(tab)) {
            switchTab(tab);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not keep pointing at this screen's fragment after
        // destroy.
        plazaFragment = null;
        if (TalreraService.instance != null) {
            TalreraService.instance.uiListeners.remove(this);
        }
    }

    /** A chat message, or a favourite added or deleted: the chats reload, the favourite counts too. */
    @Override
    public void NOTIFY_UI_RECEIVE_NEW_MESSAGE() {
        // Views whose tab was never opened are skipped; they load fresh data when their tab is
        // first shown.
        if (chatListView != null) {
            chatListView.refreshAdapter(false);
        }
        if (favoriteLayout != null) {
            favoriteLayout.loadFavoriteCount();
        }
    }

    /** A chat record was deleted or reordered (DatingNotifyManager): the chats reload. */
    public void onEventMainThread(ALXmppEvent event) {
        // Other event types are ignored here.
        if (event.getType() == ALXmppEventType.XMPP_REORDER_CHAT_HISTORY && chatListView != null) {
            chatListView.refreshAdapter(false);
        }
    }

    /** The look data's answer goes to the discover tab once it is open. */
    @Override
    public void handleGetLookList(ALXmppEvent event) {
        // The answer is dropped when the discover fragment has not been made or is not attached.
        // Only a FaXianFragment is ever stored or added under TAB_FAXIAN, so the cast holds.
        Fragment discover = fragments.get(TAB_FAXIAN);
        if (discover != null && discover.isAdded()) {
            ((FaXianFragment) discover).showLookData(event);
        }
    }

    /**
     * The remaining listener callbacks have nothing to do on this screen and are left empty.
     */
    @Override
    public void NOTIFY_UI_RECEIVE_SYSTEM_MESSAGE() {
    }

    @Override
    public void NOTIFY_UI_RECEIVE_LEAVE_MESSAGE() {
    }

    @Override
    public void NOTIFY_UI_RECEIVE_SECRETARY_NEW_MESSAGE() {
    }

    @Override
    public void NOTIFY_UI_NEW_INVITING_REQUEST_ARRIVED() {
    }

    @Override
    public void NOTIFY_UI_NEW_INVITING_REQUEST_REMOVED() {
    }

    @Override
    public void NOTIFY_UI_GET_MY_INFOMATION() {
    }

    @Override
    public void ACTION_REQUEST_UPLOAD_MY_INFOMATION() {
    }

    @Override
    public void ACTION_TAKEOFF_GOLD() {
    }

    @Override
    public void NOTIFY_UI_GET_TASKCOMPLETE_RESULT() {
    }

    @Override
    public void NOTIFY_UI_RECEIVE_HYDRANGEA_BALL() {
    }

    @Override
    public void NOTIFY_UI_RECEIVE_HYDRANGEA_BALL_MSG() {
    }

    @Override
    public void NOTIFY_UI_HYDRANGEA_BALL_IS_PICK_UP_MSG() {
    }

    @Override
    public void NOTIFY_UI_THE_APPRENTICE_BEG_COUNT_RECEIVED() {
    }

    @Override
    public void NOTIFY_UI_ORGANIZATION_INFOR() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_main_menu) {
            // The menu button toggles the menu and brings it in front of its siblings so the
            // content does not cover it.
            menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            menu.bringToFront();
        } else if (v.getTag() instanceof String) {
            switchTab((String) v.getTag());
        } else if (v.getTag() instanceof Class) {
            menu.setVisibility(View.GONE);
            startMyActivity(new Intent(this, (Class<?>) v.getTag()));
        }
    }
}
