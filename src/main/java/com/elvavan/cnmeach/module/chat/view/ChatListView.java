/*
 * Shows the conversation list: it inflates a ListView with a load-more footer and fills
 * chatRecords from the local database page by page. A tap opens a screen chosen by record type,
 * and a long press offers a delete dialog. The first load runs through an ImageLoadTask whose
 * callback calls loadChatHistory and then fills the adapter; while it runs, loadingHistory makes
 * refreshAdapter skip its work. Later refreshes and load-more clicks reload directly on the
 * calling thread. Empty and non-empty states are posted through the handler, so the prompt and
 * list swap on its thread.
 */
package com.elvavan.cnmeach.module.chat.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.common.util.image.ImageLoadCallback;
import com.elvavan.cnmeach.common.util.image.ImageLoadTask;
import com.elvavan.cnmeach.module.chat.ChatListAdapter;
import com.elvavan.cnmeach.module.chat.ChatMain;
import com.elvavan.cnmeach.module.chat.EvaluateActivity;
import com.elvavan.cnmeach.module.chat.NoticeMsgActivity;
import com.elvavan.cnmeach.module.chat.SecretaryActivity;
import com.elvavan.cnmeach.module.marry.HallMsgActivity;
import com.elvavan.cnmeach.module.meet.XieHouActivity;
import com.elvavan.cnmeach.module.notice.OfflineMsgActivity;
import com.elvavan.cnmeach.module.notice.VisitNoticeActivity;
import com.elvavan.cnmeach.module.organization.OrgMessageActivity;
import com.elvavan.cnmeach.module.piazza.PlazaAtActivity;

import java.util.ArrayList;

import net.dalrira.DateRecords;

/**
 * 会话消息列表
 */

public class ChatListView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    ChatListAdapter adapter;
    ListView chatList;
    /**
     * Holds the records currently shown; each load clears and refills it, and it is also the lock
     * for loads and click lookups.
     */
    ArrayList<DateRecords> chatRecords = new ArrayList<DateRecords>();
    LinearLayout noMessagePrompts;
    AutoBgButton meetButton;
    /**
     * Page offset passed to the database query; LoadMoreClickListener increments it, and nothing
     * here resets it.
     */
    public int myoffset = 0;
    /**
     * True from startLoadHistoryTask until ChatHistoryLoadCallback finishes; refreshAdapter skips
     * its work while it is set.
     */
    boolean loadingHistory = false;
    private LayoutInflater inflater;
    private Button moreButton;
    private RelativeLayout moreLayout;
    private View footerView;
    /**
     * Total record count from the database, set only when a load finds records; compared with
     * chatRecords.size() to decide whether the footer shows.
     */
    private int historyTotalCount = 0;
    /**
     * Must be assigned by the host before any click or long press arrives, since every navigation
     * and dialog here uses it.
     */
    public BaseActivity mActivity;
    
    /**
     * Built with the no-argument Handler constructor, so it uses the constructing thread's Looper,
     * and the visibility changes posted by noChatHistory run there.
     */
    Handler handler = new ChatListHandler(this);
    private ImageLoadCallback historyLoadCallback = new ChatHistoryLoadCallback(this);
    
    public ChatListView(Context context) {
        super(context);
        
        initViews(context);
    }
    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initViews(context);
    }
    private void initViews(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_list, this);
        
        chatList = (ListView) findViewById(R.id.chat_list);
        
        // The footer is added before setAdapter, which older platform versions require; its row
        // reports id -1, and the click handlers check for that.
        chatList.addFooterView(createFooterView());
        
        chatList.setOnItemClickListener(this);
        chatList.setOnItemLongClickListener(this);
        // A cache color hint of 0 makes the hint transparent.
        chatList.setCacheColorHint(0);
        adapter = new ChatListAdapter(context);
        chatList.setAdapter(adapter);
        
        meetButton = (AutoBgButton) findViewById(R.id.btn_meet);
        meetButton.setOnClickListener(this);
        noMessagePrompts = (LinearLayout) findViewById(R.id.ll_no_message_prompts);
    }
    
    /**
     * Starts the background load only while nothing is loaded, so calls after a load that found
     * records do nothing; the class-level lock is shared by every ChatListView instance.
     */
    public void initChatHistory() {
        synchronized (ChatListView.class) {
            if (chatRecords != null && chatRecords.size() == 0) {
                startLoadHistoryTask();
            }
        }
    }
    
    /**
     * Reloads the page at the current offset on the caller's thread and hands it to the adapter
     * along with needGoToEnd. If the first background load is still running, the call is dropped
     * rather than queued.
     */
    public synchronized void refreshAdapter(boolean needGoToEnd) {
        synchronized (ChatListView.class) {
            if (!loadingHistory) {
                if (chatRecords == null) {
                    return;
                }
                if (adapter != null) {
                    loadChatHistory();
                    adapter.appedList(chatRecords, needGoToEnd);
                    adapter.notifyDataSetChanged();
                }
                // 历史消息加载成功后更新加载更多布局的可见性
                if (moreLayout != null) {
                    updateMoreLayoutVisibility();
                }
            }
        }
    }
    
    /**
     * 历史消息加载成功后更新加载更多布局的可见性
     */
    final void updateMoreLayoutVisibility() {
        // Example: with historyTotalCount 25, 20 loaded records leave the footer visible and 25
        // hide it; if no load ever found records, both values are 0 and the footer stays hidden.
        if (chatRecords.size() >= historyTotalCount) {
            moreLayout.setVisibility(GONE);
        } else {
            moreLayout.setVisibility(VISIBLE);
        }
    }
    
    /**
     * Posts a message instead of touching views, so the background load can call it; the views
     * change on the handler's thread.
     */
    public void noChatHistory(boolean hasNoHistory) {
        if (hasNoHistory) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(2);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_meet:
                Intent intent = new Intent(mActivity, XieHouActivity.class);
                mActivity.startActivity(intent);
                break;
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> adpter, View view, int selectedItem, long arg3) {
        // Ignores the footer row, whose id is -1.
        if (arg3 == -1) {
            return;
        }
        int position = selectedItem - 1;
        DebugLog.error("test xxx list position=" + selectedItem + ", ");
        synchronized (chatRecords) {
            // Looks the record up through the wrapping adapter, so the raw list position is used
            // as is.
            DateRecords records = (DateRecords) adpter.getAdapter().getItem(selectedItem);
            if (records == null) {
                return;
            }
            DebugLog.info("系统消息 type================" + records.getCreateType());
            
            Intent intent = null;
            // Each creation type opens its own screen. Types 3, 12 and 13 share
            // OfflineMsgActivity, and from_activity 111 or 222 tells the last two apart. Any other
            // type opens ChatMain with the record as the info extra, clearing activities above it,
            // and logs an analytics event.
            switch (records.getCreateType()) {
                case 3:
                    intent = new Intent(mActivity, OfflineMsgActivity.class);
                    break;
                case 6:
                    intent = new Intent(mActivity, VisitNoticeActivity.class);
                    break;
                case 12:
                    intent = new Intent(mActivity, OfflineMsgActivity.class);
                    intent.putExtra("from_activity", 111);
                    break;
                case 13:
                    intent = new Intent(mActivity, OfflineMsgActivity.class);
                    intent.putExtra("from_activity", 222);
                    break;
                case 9:
                    intent = new Intent(mActivity, NoticeMsgActivity.class);
                    break;
                case 4:
                    intent = new Intent(mActivity, EvaluateActivity.class);
                    break;
                case 7:
                    intent = new Intent(mActivity, OrgMessageActivity.class);
                    break;
                case 8:
                    intent = new Intent(mActivity, SecretaryActivity.class);
                    break;
                case 5:
                    intent = new Intent(mActivity, PlazaAtActivity.class);
                    break;
                case 11:
                    intent = new Intent(mActivity, HallMsgActivity.class);
                    break;
                default:
                    intent = new Intent(mActivity, ChatMain.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("info", records);
                    
                    UmengUtils.buildArgMap(mActivity, "VIEW_DATE_RECORD", new String[] { "正在约会" }, new String[] { "是" });
                    
                    break;
            }

            DebugLog.debug("recordsType" + records.getCreateType());
            
            if (intent != null) {
                mActivity.startMyActivity(intent);
            }
        }
    }
    
    @Override
    public boolean onItemLongClick(AdapterView<?> adpter, View view, final int arg2, long arg3) {
        // Footer long presses are consumed without action; returning true on every path keeps a
        // long press from also firing the item click.
        if (arg3 == -1) {
            return true;
        }
        synchronized (chatRecords) {
            // Reads from the inner adapter directly; the footer comes after all items, so
            // positions match.
            DateRecords info = (DateRecords) adapter.getItem(arg2);
            if (info != null) {
                // 秘书条目，不显示弹出框
                if (info.getCreateType() == 8) {
                    return true;
                }
                
                showRecordOptionsDialog(info);
            }
        }
        return true;
    }
    
    /**
     * 弹出删除会话的对话框
     */
    private void showRecordOptionsDialog(DateRecords records) {
        // Types 3 to 6 keep the generic dialog title; every other type uses the record's nickname.
        String title = mActivity.getString(R.string.home_dialog_title);
        switch (records.getCreateType()) {
            case 3:
            case 4:
            case 5:
            case 6:
                break;
            default:
                title = records.getNick();
                break;
        }
        
        // Option 0 is delete and option 1 is cancel; DeleteRecordDialogListener acts only on 0.
        AlertDialogCreator.createOrgInvateCheckDialog(mActivity, false, title, new String[] { mActivity.getString(R.string.string_delete_favourite), mActivity.getString(R.string.dialog_cancel) }, new DeleteRecordDialogListener(this, records)).showDialog();
    }
    
    /**
     * Clears the list first, so each load replaces rather than appends: with offset 2 the list
     * holds only what the database returns for offset 2. When the query is empty,
     * historyTotalCount keeps its last value.
     */
    final synchronized void loadChatHistory() {
        synchronized (chatRecords) {
            chatRecords.clear();
            
            if (App.dbUtil.loadAllChatHistoryByOffset(myoffset).size() > 0) {
                noChatHistory(false);
                chatRecords.addAll(App.dbUtil.loadAllChatHistoryByOffset(myoffset));
                historyTotalCount = App.dbUtil.getChatHistoryCount();
            } else {
                noChatHistory(true);
            }
        }
    }
    
    private synchronized void startLoadHistoryTask() {
        synchronized (ChatListView.class) {
            // Set before the task starts so that refreshAdapter calls arriving during the load are
            // skipped; the callback clears it.
            loadingHistory = true;
            new ImageLoadTask(historyLoadCallback).execute("");
        }
    }
    
    public void checkShowSecretary() {
    }
    
    /**
     * 创建ListView的脚部View
     */
    private View createFooterView() {
        footerView = inflater.inflate(R.layout.settings_button_morebg_layout, null);
        moreButton = (Button) footerView.findViewById(R.id.get_more_btn);
        moreLayout = (RelativeLayout) footerView.findViewById(R.id.more_layout);
        // Stays hidden until a load shows there are more records than are displayed.
        moreLayout.setVisibility(GONE);
        // 给加载更多按钮设置点击事件监听器
        moreButton.setOnClickListener(new LoadMoreClickListener(ChatListView.this));
        return footerView;
    }
}
