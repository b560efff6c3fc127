/*
 * Binds each GameCenterListBean to a row and runs the game's action when the row's button is
 * tapped. Both the button label and the action are chosen from getReal_game_type. A download that
 * finishes calls the activity's refreshGameList, and every action first reports the click through
 * reportGameClick.
 */
package com.elvavan.cnmeach.module.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.module.browser.WebViewActivity;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.talrera.lib.http.DownloadCallbackAdapter;
import com.talrera.lib.http.TalreraHttp;

import java.io.File;
import java.util.List;

import net.dalrira.GameCenterListBean;
import net.dalrira.WebPageConfig;

/**
 * The game rows: a section title on the first game of "my games" and of "other games", the name,
 * and the action of the game's real type: "0" a built-in game opens its page, "3" an installed game
 * starts, "2" a downloaded apk installs, "1" downloads into App.DOWNLOAD_OTHER_APK_PATH. The first
 * row also shows the lottery entry (jifen_layout), whose click the screen handles.
 */
class GameListAdapter extends QuickAdapter<GameCenterListBean> {
    final GameCenterActivity activity;

    GameListAdapter(GameCenterActivity activity, Context context, int layout, List<GameCenterListBean> games) {
        super(context, layout, games);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final GameCenterListBean game) {
        // Only position 0 shows the lottery entry. The listener is still set on every bind because
        // row views are reused, and the activity receives the click as a View.OnClickListener.
        helper.setVisible(R.id.jifen_layout, helper.getPosition() == 0);
        helper.setOnClickListener(R.id.jifen_layout, activity);
        helper.setVisible(R.id.tv_section, game.getTitle() != null);
        helper.setText(R.id.tv_section, game.getTitle());
        helper.setText(R.id.tv_game_name, game.getGame_name());
        String type = game.getReal_game_type();
        // Types "1" and "2" get their own labels, while "0", "3", null or any other value all read
        // as open.
        int action = "1".equals(type) ? R.string.game_download : "2".equals(type) ? R.string.game_install : R.string.game_open;
        helper.setText(R.id.btn_game_action, activity.getString(action));
        // A new listener is made on each bind and captures the game being bound, so a reused row
        // acts on the game it now shows.
        helper.setOnClickListener(R.id.btn_game_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act(game);
            }
        });
    }

    void act(final GameCenterListBean game) {
        String type = game.getReal_game_type();
        // A null type is reported as 0. The report is made before any action, and even for a type
        // that matches none of the branches below.
        activity.reportGameClick(game, type == null ? 0 : Integer.parseInt(type));
        if ("0".equals(type)) {
            WebPageConfig config = new WebPageConfig();
            config.setTitle(game.getGame_name());
            config.setUrl(game.getEvent_url());
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("config", config);
            activity.startMyActivity(intent);
        } else if ("3".equals(type)) {
            // The launch intent is null when the package is not installed or has no launcher
            // activity, and the tap then does nothing.
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(game.getPackage_name());
            if (launch != null) {
                activity.startActivity(launch);
            }
        } else if ("2".equals(type)) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            // A plain file Uri of getFile_path with the apk MIME type lets the system's package
            // installer take the file.
            install.setDataAndType(Uri.fromFile(new File(game.getFile_path())), "application/vnd.android.package-archive");
            // The NEW_TASK flag is added to the install intent.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(install);
        } else if ("1".equals(type)) {
            // The file name is the last "/" segment of the url, so "a/b/game.apk" is saved as
            // "game.apk".
            String[] split = game.getEvent_url().split("/");
            ToastManager.getInstance().showCenterToast(activity.getString(R.string.game_downloading));
            // Downloads share the activity's static downloadQueue and land in
            // App.DOWNLOAD_OTHER_APK_PATH; the two boolean flags are passed to TalreraHttp as they
            // are.
            TalreraHttp.createHttp().download(GameCenterActivity.downloadQueue, game.getEvent_url(), App.DOWNLOAD_OTHER_APK_PATH,
                    split[split.length - 1], true, false, new DownloadCallbackAdapter() {
                        @Override
                        public void onError(Exception exception) {
                            ToastManager.getInstance().showCenterToast(activity.getString(R.string.game_download_failed));
                        }

                        @Override
                        public void onSuccess(String filePath) {
                            // A successful download only refreshes the list and shows no toast.
                            activity.refreshGameList();
                        }
                    });
        }
    }
}
