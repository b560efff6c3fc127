/*
 * Inflates the favourites page and keeps its state in package fields shared with separate task and
 * listener classes for loading, counting, searching and deleting. showFavoriteList and
 * refreshCountViews redraw the page from those fields. A long press opens a two-item options
 * dialog and prepares a confirmation dialog, and the listeners of those dialogs carry out the
 * deletion. The favourites broadcast is listened for only while the view is attached to a window.
 */
package com.elvavan.cnmeach.module.chat.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.view.CustomEditText;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the favourites kept in the local store, paged, searchable by nick, with their counts;
 * a long press deletes one. An empty store asks the server (LoadFavoritesTask), which keeps the
 * favourites it answers; their list (NOTIFY_UI_GET_MY_FAVORITE_LIST) then reloads the page.
 */
public class ChatFriendItemLayout extends LinearLayout implements AdapterView.OnItemLongClickListener {

    /**
     * Must be set by the owner before counts are drawn or a row is long-pressed; only
     * getMyFavoriteData tolerates null.
     */
    public BaseActivity mActivity;
    /**
     * The current page of favourites; showFavoriteList hands this same list object to the adapter.
     */
    ArrayList<User> favorites = new ArrayList<User>();
    ArrayList<User> searchResults = new ArrayList<User>();
    /**
     * Position of the last long-pressed row, kept here for the delete dialog listeners.
     */
    int selectedIndex;
    /**
     * Zero-based page index used by the "more" rule in showFavoriteList.
     */
    int myoffset = 0;
    int favoriteForMyCount;
    int favoriteToMyCount;
    int favoriteHistoryCount;
    int myFavoritesCount;
    boolean isOrderByHot = false;
    boolean isGotoFirstRequest = false;

    CustomEditText searchEdit;
    ListView favoriteListView;
    View noFavoritePrompt;
    View moreLayout;
    FavoriteAdapter favoriteAdapter = new FavoriteAdapter();
    AlertDialogCreator optionsDialog;
    AlertDialogCreator deleteConfirmDialog;
    private TextView countText;
    /**
     * Reloads from the store only when the answer holds at least one favourite. An empty or
     * missing list starts no new load and leaves the page as it is.
     */
    private final BroadcastReceiver favoritesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<?> received = (ArrayList<?>) intent.getSerializableExtra("data");
            if (received != null && !received.isEmpty()) {
                getMyFavoriteData();
            }
        }
    };

    public ChatFriendItemLayout(Context context) {
        super(context);
        initViews(context);
    }

    public ChatFriendItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.chat_friend_layout, this);
        searchEdit = (CustomEditText) findViewById(R.id.et_search_favorite);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setmClearInputDataCallBack(new SearchClearListener(this));
        findViewById(R.id.btn_search_clear).setOnClickListener(new SearchClearClickListener(this));
        countText = (TextView) findViewById(R.id.tv_favorite_count);
        noFavoritePrompt = findViewById(R.id.ll_no_favorite_prompts);
        favoriteListView = (ListView) findViewById(R.id.lv_favorite);

        // The footer holds the "more" button and stays hidden until showFavoriteList finds a
        // further page.
        View footer = inflater.inflate(R.layout.settings_button_morebg_layout, null);
        moreLayout = footer.findViewById(R.id.more_layout);
        moreLayout.setVisibility(GONE);
        ((Button) footer.findViewById(R.id.get_more_btn)).setOnClickListener(new NextPageClickListener(this));
        // The footer is added before setAdapter, which older ListView versions require.
        favoriteListView.addFooterView(footer);
        favoriteListView.setAdapter(favoriteAdapter);
        favoriteListView.setOnItemLongClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach. The two must stay paired, since
        // unregistering a receiver that was never registered throws.
        getContext().registerReceiver(favoritesReceiver, new IntentFilter(Events.NOTIFY_UI_GET_MY_FAVORITE_LIST));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(favoritesReceiver);
        super.onDetachedFromWindow();
    }

    /** Loads the current page of favourites and the counts from the local store. */
    public void getMyFavoriteData() {
        if (mActivity != null) {
            mActivity.showLoadingProgress();
        }
        new LoadFavoritesTask(this).execute();
    }

    /** Refreshes only the counts. */
    public void loadFavoriteCount() {
        new FavoriteCountLoadTask(this).execute();
    }

    void searchFavorites(String keyword) {
        new SearchFavoriteTask(this, keyword).execute();
    }

    void showFavoriteList() {
        if (favorites.isEmpty()) {
            favoriteListView.setVisibility(GONE);
            noFavoritePrompt.setVisibility(VISIBLE);
        } else {
            favoriteListView.setVisibility(VISIBLE);
            noFavoritePrompt.setVisibility(GONE);
        }
        // Pages hold 20 entries. With myoffset 0 and favoriteForMyCount 25, 20 < 25 shows "more";
        // with myoffset 1, 40 < 25 fails and it hides. The test uses favoriteForMyCount, not the
        // size of favorites.
        moreLayout.setVisibility((myoffset + 1) * 20 < favoriteForMyCount ? VISIBLE : GONE);
        // The adapter keeps this list object itself, so later edits to favorites appear after its
        // next notify.
        favoriteAdapter.setData(favorites);
    }

    void refreshCountViews() {
        // Needs mActivity to be set; the four counts fill the format's placeholders in this order.
        countText.setText(mActivity.getString(R.string.string_favorite_counts, favoriteForMyCount,
                favoriteToMyCount, myFavoritesCount, favoriteHistoryCount));
    }

    void onSearchCleared() {
        // Posted so the keyboard is hidden after the clear callback returns, not during it.
        post(new HideKeyboardRunnable(this));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and footer rows report id -1, so a long press on the "more" footer is consumed
        // without opening a dialog.
        if (id == -1) {
            return true;
        }
        selectedIndex = position;
        optionsDialog = AlertDialogCreator.createNoButtonWithListItemDialog(mActivity, true,
                new String[] { mActivity.getString(R.string.string_delete_favourite), mActivity.getString(R.string.dialog_cancel) });
        optionsDialog.setItemClickListener(new DeleteConfirmDialogListener(this));
        // Only the options dialog is shown here; the confirmation dialog is built, wired and kept
        // in deleteConfirmDialog for later use.
        deleteConfirmDialog = AlertDialogCreator.createTwoButtonNormalDialog(mActivity, false);
        deleteConfirmDialog.setLeftButtonName(mActivity.getString(R.string.dialog_accp));
        deleteConfirmDialog.setRightButtonName(mActivity.getString(R.string.dialog_cancel));
        deleteConfirmDialog.setLeftKeyListener(new DeleteFavoriteDialogListener(this));
        optionsDialog.showDialog();
        return true;
    }

    class FavoriteAdapter extends BaseAdapter {
        private List<User> users = new ArrayList<User>();

        void setData(List<User> data) {
            // Keeps the caller's list, not a copy.
            users = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id equals the position and is never -1 for a real row, so onItemLongClick
            // can tell rows from the footer.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and both picture and nick are set on every call, so no
            // earlier user's data shows through.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.chat_friend_item, parent, false);
            }
            User user = users.get(position);
            NetworkedCacheableImageView avatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.image);
            avatar.loadImage(App.getBareFileId(user.getAvatar()), false, 100F, null);
            ((TextView) convertView.findViewById(R.id.title)).setText(user.getNick());
            return convertView;
        }
    }
}
