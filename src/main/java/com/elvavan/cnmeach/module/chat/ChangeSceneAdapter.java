/*
 * Grid adapter that shows one page of chat scenes sliced from a full list. getView binds each
 * scene's image, name, lock, selection and identity icons. For scenes whose files must be
 * downloaded it also shows an overlay and records the view holder under the file id being fetched.
 * setCurDownloadProgress and isUpdateObj look holders up in that map to update download progress
 * on the visible page. clear empties the map and drops it.
 */
package com.elvavan.cnmeach.module.chat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.ViewAdapter;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.dalrira.BaseScene;

public class ChangeSceneAdapter extends ViewAdapter {

    /**
     * Default page size; the constructor always overwrites it with size.
     */
    public int APP_PAGE_SIZE = 6;
    private Context mContext;
    private ArrayList<BaseScene> mList;
    private PackageManager pm;
    private boolean isLowDpi = false;

    public ChangeSceneAdapter(Context mContext, ArrayList<BaseScene> list, int cur, int size) {
        this.mContext = mContext;

        pm = this.mContext.getPackageManager();

        APP_PAGE_SIZE = size;

        mList = new ArrayList<>();

        // Copies indices [size*cur, size*cur+size) that exist in list; e.g. cur=2 and size=6 take
        // indices 12..17, fewer if the list is shorter, and none if the page starts past the end.
        int st = APP_PAGE_SIZE * cur;
        int end = st + APP_PAGE_SIZE;
        for (int i = st; i < list.size(); i++) {
            if (i >= end) {
                break;
            }

            mList.add(list.get(i));
        }


        // Marks screens narrower than 480 pixels.
        if (App.screen_width < 480) {
            isLowDpi = true;
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps a download file id (the music id, or the large image id when there is no music) to the
     * holder last bound for that scene. Recycled views can leave one holder under several ids.
     */
    private Map<String, SceneViewHolder> mHolder = new HashMap<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SceneViewHolder holder;
        // Each new row is inflated once and its holder cached in the view tag; the image is fixed
        // at 157x75 dp.
        if (convertView == null) {
            convertView = App.layoutinflater.inflate(R.layout.chat_scene_girdview_item,
                                                     null);
            holder = new SceneViewHolder();
            holder.image = (NetworkedCacheableImageView) convertView
                                                                 .findViewById(R.id.chat_main_scene_image);
            holder.text = (TextView) convertView.findViewById(R.id.chat_main_scene_text);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.chat_main_scene_state_icon);
            holder.lockIcon = (ImageView) convertView.findViewById(R.id.img_is_lock);
            holder.identityIcon = (ImageView) convertView.findViewById(R.id.iv_identity);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_down_progress);
            holder.unexistLayout = (FrameLayout) convertView.findViewById(R.id.fl_unexist);
            holder.image.setLayoutParams(new FrameLayout.LayoutParams(App.dip2px(mContext, 157),
                                                                      App.dip2px(mContext, 75),
                                                                      Gravity.CENTER));
            convertView.setTag(holder);
        } else {
            holder = (SceneViewHolder) convertView.getTag();
        }

        BaseScene item = (BaseScene) getItem(position);

        // Dynamic scenes come from the server: the image loads from the small file id, and the
        // lock shows when purchased is 0.
        if (1 == item.getDynamic()) {
            String smallUrl = App.getBareFileId(item.getFileid());
            String largeUrl = App.getBareFileId(item.getLargeFileid());
            int purchased = item.getPurchased();

            holder.image.loadImage(smallUrl, false, 0, getRecyleTag(), false, true);
            holder.text.setText(item.getScenceName());
            if (purchased == 0) {
                // 锁
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.lockIcon.setVisibility(View.INVISIBLE);
            }

            if (item.isSelected()) {
                holder.stateIcon.setVisibility(View.VISIBLE);
            } else {
                holder.stateIcon.setVisibility(View.INVISIBLE);
            }

            // The free icon is set first, and the identity switch runs after it, so identity 1
            // (VIP) or 2 overrides it; e.g. pricetype 0 with identity 1 shows the VIP icon.
            if (item.getPricetype() == 0) {
                holder.identityIcon.setBackgroundResource(R.drawable.gift_icon_free);
            }
            switch (item.getIdentity()) {
            case 1:
                holder.identityIcon.setBackgroundResource(R.drawable.gift_icon_vip);
                break;
            case 2:
                holder.identityIcon.setBackgroundResource(R.drawable.gift_icon_mr);
                break;
            }

            // The download overlay shows by default and is hidden only when the needed file is
            // present locally: the music file if the scene has one, otherwise the large image in
            // ICON_PATH. When the file is missing, the arrow shows and the progress bar is hidden.
            holder.unexistLayout.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(item.getMusicFileid())) {
                String largPath = App.getLocalFileByFileId(App.ICON_PATH,
                                                           item.getLargeFileid());
                if (TextUtils.isEmpty(largPath)) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.arrowIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.unexistLayout.setVisibility(View.GONE);
                }
            } else {
                String musicFile = App.getLocalFileByFileId(App.AUDIO_PATH,
                                                            item.getMusicFileid());
                if (TextUtils.isEmpty(musicFile)) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.arrowIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.unexistLayout.setVisibility(View.GONE);
                }
            }

            // The key is the same file id checked above, so progress reports for that download
            // find this holder.
            if (TextUtils.isEmpty(item.getMusicFileid())) {
                mHolder.put(item.getLargeFileid(), holder);
            } else {
                mHolder.put(item.getMusicFileid(), holder);
            }

        } else {
            // Non-dynamic scenes with largeRes 0 load over the network like dynamic ones.
            // Otherwise they use the bundled smallRes drawable and are never locked. In both cases
            // no overlay is shown.
            if (item.getLargeRes() == 0) {
                String smallUrl = App.getBareFileId(item.getFileid());
                String largeUrl = App.getBareFileId(item.getLargeFileid());
                int purchased = item.getPurchased();

                holder.image.loadImage(smallUrl, false, 0, getRecyleTag(), false, true);
                holder.text.setText(item.getScenceName());
                if (purchased == 0) {
                    // 锁
                    holder.lockIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.lockIcon.setVisibility(View.INVISIBLE);
                }

                if (item.isSelected()) {
                    holder.stateIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.stateIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.image.setBackgroundResource(item.getSmallRes());
                holder.text.setText(item.getScenceName());
                holder.lockIcon.setVisibility(View.INVISIBLE);
                if (item.isSelected()) {
                    holder.stateIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.stateIcon.setVisibility(View.INVISIBLE);
                }
            }
            holder.unexistLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Unknown ids are ignored. A match switches the row from arrow to progress bar and sets the
     * percent.
     */
    public void setCurDownloadProgress(String objId, int percent) {
        SceneViewHolder holder = mHolder.get(objId);

        if (holder != null) {
            DebugLog.debug("当前的进度是" + percent);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.arrowIcon.setVisibility(View.GONE);
            holder.progressBar.setProgress(percent);
        }

    }

    /**
     * True only if a scene with this file id has been bound by this adapter since the last clear.
     */
    public boolean isUpdateObj(String objId) {
        SceneViewHolder holder = mHolder.get(objId);
        return holder != null;
    }

    private class SceneViewHolder {
        public NetworkedCacheableImageView image;
        public TextView text;
        public ImageView stateIcon;
        public ImageView lockIcon;
        public ImageView identityIcon;
        public ImageView arrowIcon;
        public ProgressBar progressBar;
        public FrameLayout unexistLayout;
    }

    @Override
    public void clear() {
        if (mHolder != null) {
            mHolder.clear();
            mHolder = null;
        }
    }
}
