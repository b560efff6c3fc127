/*
 * Runs the game center screen: a banner and a list of games, where the list is split into a
 * built-in or installed "my games" section and a not-installed "other games" section. It asks for
 * the game list twice at start, first only from cache and then in default cache mode, and hands
 * the replies to GameCenterCallback. A package add or remove broadcast re-sorts displayGames
 * through refreshGameList, and the list adapter set up in initBanner shows that list. A
 * notification passed in the intent is marked read on the server, and reportGameClick sends click
 * counts. Every request carries the same username, version, source and os headers.
 */
package com.elvavan.cnmeach.module.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.module.browser.WebViewActivity;
import com.joanzapata.android.QuickAdapter;
import com.talrera.lib.http.TalreraCacheMode;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.http.TalreraRequestParams;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.download.DownloadQueue;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.dalrira.GameCenter;
import net.dalrira.GameCenterBannerBean;
import net.dalrira.GameCenterListBean;
import net.dalrira.GameNotifyBean;
import net.dalrira.GameNotifyReadBean;
import net.dalrira.VersionConfig;
import net.dalrira.WebPageConfig;

public class GameCenterActivity extends TitleBarActivity {
    private ListView gameList;
    private ConvenientBanner banner;
    private QuickAdapter gameAdapter;
    /**
     * Read from the "GameNotifyBean" intent extra; stays null when the screen is opened another
     * way.
     */
    private GameNotifyBean notifyBean; // 从通知跳转进来的，需要标记为已读

    boolean loaded = false;

    /**
     * Shared with the list adapter created in initBanner, so it is changed in place rather than
     * replaced.
     */
    List<GameCenterListBean> displayGames = new ArrayList<>();
    List<GameCenterBannerBean> bannerList = new ArrayList<>();
    HashMap<String, String> extraParams = new HashMap<>();

    Handler uiHandler = new GameCenterHandler(this);

    /**
     * Static, so one download queue serves every instance of this activity.
     */
    public static DownloadQueue downloadQueue = NoHttp.newDownloadQueue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(null);
        enableSlidFinish(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initContentView(View inflate) {
        // The title bar calls this again with the inflated content; the screen is set up once.
        if (inflate != null) {
            return;
        }
        super.initContentView(inflate);
        App.registerActivity(this, getClass().getSimpleName());
        setSligConfig(SligConfig.NON);
        setContentLayout(R.layout.activity_game_center);
        setCenterTextViewMessage(R.string.txt_game_center);
        leftUseImageButton(false);
        hideRightButton(true);
        setLeftButtonClickListener(this);

        initViews();
        initPlaceholder();

        showLoadingProgress();
        // Cache-only first, so stored data can show before the fresh request in default mode
        // returns.
        requestGameList(0);
        requestGameList(1);

        // Registered here and unregistered in onDestroy, so installs and removals only refresh the
        // list while the screen exists.
        registerPackageReceiver();
    }

    private BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshGameList();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
        }
    }

    private void initViews() {
        banner = (ConvenientBanner) findViewById(R.id.convenientBanner);
        gameList = (ListView) findViewById(R.id.lv_game);
        gameList.setDivider(getResources().getDrawable(R.drawable.shape_line_color));
        gameList.setDividerHeight(1);

        notifyBean = (GameNotifyBean) getIntent().getSerializableExtra("GameNotifyBean");
        markNotifyRead(notifyBean);
    }

    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    private void initPlaceholder() {

    }

    /**
     * Must run before the list shows anything, because it attaches the adapter over displayGames;
     * the banner turns every 3000 ms.
     */
    final void initBanner() {
        banner.setPages(new BannerHolderCreator(this), bannerList).setPointViewVisible(true)
                .setPageIndicator(new int[]{
                        R.drawable.vip_dian_moren,
                        R.drawable.vip_dian_xuanzhong
                })
                .startTurning(3000L)
                .setOnItemClickListener(new BannerItemClickListener(this));
        gameAdapter = new GameListAdapter(this, this, R.layout.item_gamecenter_list, displayGames);

        gameList.setAdapter(gameAdapter);
    }

    final void refreshGameList() {
        boolean titled = false;
        boolean otherTitled = false;
        ArrayList<GameCenterListBean> temp = new ArrayList<GameCenterListBean>();
        temp.addAll(displayGames);
        displayGames.clear();

        // Titles are reset first so only the first item of each section carries a header after
        // re-sorting.
        for (GameCenterListBean bean : temp) {
            bean.setTitle(null);
        }

        titled = false;
        // First pass: type "0" is always kept as real type "0", while type "1" is kept as real
        // type "3" only when installed. Items of other types are not re-added, so they drop out of
        // the list.
        for (GameCenterListBean bean : temp) {
            String name = bean.getGame_name() + ":" + bean.getPackage_name();
            if (bean.getGame_type().equals("0")) {// 我的游戏，我的游戏是内置游戏，不判断是否安装、是否下载
                bean.setReal_game_type("0");
                if (!titled) {
                    bean.setTitle(getString(R.string.my_game));
                    titled = true;
                } else {
                    bean.setTitle(null);
                }
                displayGames.add(bean);
            } else if (bean.getGame_type().equals("1")) {// 我的游戏，我的游戏有url就判断是否安装，已经安装就显示，没安装或者没下载则过滤掉
                if (isAppInstalled(this, bean.getPackage_name())) {
                    bean.setReal_game_type("3");// 已经安装的游戏，就作为我的游戏显示
                    if (!titled) {
                        bean.setTitle(getString(R.string.my_game));
                        titled = true;
                    } else {
                        bean.setTitle(null);
                    }
                    displayGames.add(bean);
                }
            }
        }

        otherTitled = false;
        // Second pass: type "1" games that are not installed go below, as real type "2" when the
        // apk is already downloaded and "1" when it is not.
        for (GameCenterListBean bean : temp) {
            String name = bean.getGame_name() + ":" + bean.getPackage_name();
            if (bean.getGame_type().equals("1")) { // 有url、未安装的,作为其他游戏显示
                if (!isAppInstalled(this, bean.getPackage_name())) {

                    String path = bean.getEvent_url();
                    // The file name is the last path segment of the event URL, e.g.
                    // ".../x/game.apk" gives "game.apk", appended directly to the download
                    // directory path.
                    String[] split = path.split("/");
                    String fileName = split[split.length - 1]; // 组装出下载的apk文件名

                    File file = new File(App.DOWNLOAD_OTHER_APK_PATH + fileName);
                    if (file.exists()) {
                        bean.setFile_path(file.getAbsolutePath());
                        bean.setReal_game_type("2");// 已经下载的游戏
                    } else {
                        bean.setFile_path(null);
                        bean.setReal_game_type("1");// 尚未下载的游戏
                    }

                    // Example: for A type 0, B type 1 installed and C, D type 1 not installed, the
                    // order is A (my games title), B, C (other games title), D.
                    if (!otherTitled) {
                        bean.setTitle(getString(R.string.other_game));
                        otherTitled = true;
                    } else {
                        bean.setTitle(null);
                    }
                    displayGames.add(bean);
                }
            }
        }

        // May run before initBanner has created the adapter, hence the null check.
        if (gameAdapter != null) {
            gameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断app是否已经安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // An empty or null name counts as not installed; otherwise it does a linear scan of every
        // installed package.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);

        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                if (installedPackages.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.jifen_layout:
                WebPageConfig config = new WebPageConfig();

                config.setTitle(getString(R.string.string_jifen_choujiang));
                config.setUrl(VersionConfig.JIFEN_CHOUJIANG_URL);

                Intent intent = new Intent();
                intent.setClass(GameCenterActivity.this, WebViewActivity.class);
                intent.putExtra("config", config);
                startMyActivity(intent);
                break;
        }

    }

    private void requestGameList(int cachemode) {
        TalreraRequestParams requestParams = new TalreraRequestParams(VersionConfig.GAMECENTER_REQUEST_URL);
        // Mode 0 reads only the cache; any other value uses the default mode.
        if (cachemode == 0) {
            requestParams.setCacheMode(TalreraCacheMode.ONLY_READ_CACHE);
        } else {
            requestParams.setCacheMode(TalreraCacheMode.DEFAULT);
        }

        requestParams.addHeader("username", App.myAccount.getUsername());
        // Strips the leading "V", so the version header is "5.6.0".
        String replace = "V5.6.0".replace("V", "");
        requestParams.addHeader("version", replace);
        requestParams.addHeader("downfrom", App.downLoadUrl);
        requestParams.addHeader("os", "android");

        TalreraHttp.createHttp().get(requestParams, GameCenter.class, new GameCenterCallback(this));
    }

    private void markNotifyRead(GameNotifyBean notifyBean) {
        if (notifyBean != null) {
            TalreraRequestParams requestParams = new TalreraRequestParams(VersionConfig.GAMECENTER_REQUEST_NOTIFY_READ_URL);
            requestParams.setCacheMode(TalreraCacheMode.DEFAULT);

            requestParams.addHeader("username", App.myAccount.getUsername());
            String replace = "V5.6.0".replace("V", "");
            requestParams.addHeader("version", replace);
            requestParams.addHeader("downfrom", App.downLoadUrl);
            requestParams.addHeader("os", "android");

            // The server is told which notification was opened, via notify_id.
            requestParams.add("notify_id", notifyBean.getNotify_id());

            TalreraHttp.createHttp().get(requestParams, GameNotifyReadBean.class, new GameNotifyReadCallback(this));
        }
    }

    void reportGameClick(GameCenterListBean bean, int clickAction) {
        if (bean != null) {
            TalreraRequestParams requestParams = new TalreraRequestParams(VersionConfig.GAMECENTER_REQUEST_NOTIFY_CLICK_COUNT_URL);
            requestParams.setCacheMode(TalreraCacheMode.DEFAULT);

            requestParams.addHeader("username", App.myAccount.getUsername());
            String replace = "V5.6.0".replace("V", "");
            requestParams.addHeader("version", replace);
            requestParams.addHeader("downfrom", App.downLoadUrl);
            requestParams.addHeader("os", "android");

            requestParams.add("game_id", bean.getId());
            // clickAction goes out unchanged as "act", next to the game's id; a null bean sends
            // nothing.
            requestParams.add("act", clickAction);

            TalreraHttp.createHttp().get(requestParams, GameNotifyReadBean.class, new GameStatCallback(this));
        }
    }
}
