/*
 * Runs the love-ball screen through many small helper classes, each built with this activity and
 * working on its package-private fields and methods. onCreate binds the views, sets up voice
 * recording and registers ThrowBallEventReceiver for the service's answers. It then asks for the
 * trends when sending is allowed, shows the current tab and either the ball waiting in App.ball or
 * the pool, and starts the trends ticker two seconds later. All helpers share the state in the
 * fields: the ball being set up, the picked ball and the boards' lists. onDestroy stops the
 * handlers, the timer and the receiver.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.util.ChatRecordUtil;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.module.piazza.PlazaGift;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.calnovan.ALXmppEvent;
import net.dalrira.Ball;
import net.dalrira.FlowerBallRanking;
import net.dalrira.FlowerBallRankingInfo;
import net.dalrira.FlowerBallRankingItem;
import net.dalrira.FlowerballTrendsGetItem;

/**
 * The love-ball index: the ball tab (50) throws a ball with a text or a recorded voice, a receiver
 * count and a regard, picks up and answers the balls thrown at the user and runs the trends
 * ticker; the ranking tab (51) shows the flower-ball boards, one list each. Throwing first asks
 * the service for the ball's price (ACTION_REQUEST_QUERY_HYDRANGEA_BALL), then throws it
 * (ACTION_REQUEST_THROW_HYDRANGEA_BALL); the replies come back through ThrowBallEventReceiver.
 */
public class NewThrowBallIndexActivity1 extends BaseActivity {
    /**
     * TAB_BALL and TAB_RANKING reach tabHandler through switchTab. switchInputMode reads the input
     * modes, and only INPUT_TEXT shows the text field.
     */
    static final int TAB_BALL = 50;
    static final int TAB_RANKING = 51;
    static final int INPUT_VOICE = 17;
    static final int INPUT_TEXT = 18;
    /** The lists of the boards 0 to 3 (rankingItems, firstRankList, secondRankList, thirdRankList). */
    static final int[] RANK_LISTS = { R.id.rank_list, R.id.rank_list_1, R.id.rank_list_2, R.id.rank_list_3 };

    // handlers and runnables
    final Handler animHandler = new ThrowBallHandler(this);
    /**
     * Given to the trends adapter in bindViews.
     */
    final Handler handler = new ThrowBallIntentHandler(this);
    /**
     * Carries the pick-up countdown as message 21 (see showBall); onDestroy clears it.
     */
    final Handler messageHandler = new ThrowBallMessageHandler(this);
    /**
     * A plain handler for trendsRunnable. onCreate posts the runnable with a 2000 ms delay and
     * onDestroy removes it.
     */
    final Handler trendsHandler = new Handler();
    final Handler tabHandler = new ThrowBallTabHandler(this);
    final Handler speakHandler = new ThrowBallSpeakHandler(this);
    final Runnable afterThrowRunnable = new BoomFrameRunnable(this);
    final Runnable refreshRunnable = new StartAnimationRunnable(this);
    /**
     * A separate StartAnimationRunnable from refreshRunnable; this is the one startTabAnimations
     * posts.
     */
    final Runnable hornRunnable = new StartAnimationRunnable(this);
    final Runnable trendsRunnable = new ThrowBallRefreshRunnable(this);
    /**
     * Created in onCreate and unregistered in onDestroy.
     */
    private ThrowBallEventReceiver receiver;
    private final ThrowBallClickListener clickListener = new ThrowBallClickListener(this);
    /** Records the ball's voice on the press-to-talk button (ThrowBallSpeakHandler shows its state). */
    final ChatRecordUtil recordUtil = new ChatRecordUtil();

    // views
    View mainLayout, ballTabLayout, rankTabLayout, scrollLayout, scrollTipView, bottomLayout, entryView;
    View ballLayout, ballView, ballInfoLayout, ballHintView, animView, avatarView, boomAnimView, backButton;
    View throwBallLayout, throwEntryLayout, throwLayout, throwSettingLayout, pushSuccessLayout, timeRelayLayout;
    View throwButton, throwBallButton, receiveBallButton, recordView, newNumLayout;
    View chatCheckMark, voiceIndicator, priceCheckIcon, peopleCheckIcon;
    ImageView ballImage, chatIcon, voiceIcon, freeCoinIcon;
    TextView chatLabel, countdownText, newNumText, peopleCountText, priceText, recordSecondsText, scrollTextView;
    Button pressTalkButton;
    EditText contentEdit;
    ListView trendsListView;
    PopupWindow countPopupWindow;
    Animation hintAnimation;
    Animation throwAnimation;
    FlowerBallTrendAdapter trendsAdapter;

    // state
    int currentTab = TAB_BALL;
    int boomFrame;
    /**
     * The count shown by the new-ball badge. refreshBallMessages raises it by one per call.
     */
    int pendingNumber;
    int maxReceiverCount = 20;
    int trendIndex;
    int soundLength;
    int orgPlazaFree;
    /**
     * isSettingLoveBall makes the back key open the give-up dialog. isTextContent or hasVoice
     * turns the throw button on.
     */
    boolean isAnimating, isSettingLoveBall, isTextContent, hasVoice, hasVoiceContent, isRecordCanceled;
    /**
     * Starts expanded, so the first refreshScrollLayout shows the trends list.
     */
    boolean isScrollExpanded = true;
    boolean isVoiceInput = true;
    boolean trendsStopped;
    /**
     * In doThrowBall, selectedPrice takes precedence over goldAmount, and an all-digit
     * selectedPeopleCount over receiverCountText.
     */
    String contentText, voiceFileUrl, soundPath, selectedPrice, selectedPeopleCount, rechargeGold, freeBallOption;
    /**
     * The receiver count used when none is chosen.
     */
    String receiverCountText = "1";
    /**
     * The gold sent when no price is chosen.
     */
    String goldAmount = "0";
    PlazaGift selectedGift;
    Ball pickedBall, lastPickedBall, receivedBall, pendingBall;
    /**
     * Cancelled in onDestroy. A cancelled Timer accepts no new tasks.
     */
    Timer pickTimer = new Timer();
    /**
     * trendItems is handed to the adapter through setItems and is final, so it is only ever
     * changed in place.
     */
    final ArrayList<FlowerballTrendsGetItem> trendItems = new ArrayList<FlowerballTrendsGetItem>();
    final ArrayList<FlowerballTrendsGetItem> pendingTrendItems = new ArrayList<FlowerballTrendsGetItem>();
    /**
     * The four boards' lists in RANK_LISTS order. fillRankList clears and refills them in place.
     */
    final ArrayList<FlowerBallRankingItem> rankingItems = new ArrayList<FlowerBallRankingItem>();
    final ArrayList<FlowerBallRankingItem> firstRankList = new ArrayList<FlowerBallRankingItem>();
    final ArrayList<FlowerBallRankingItem> secondRankList = new ArrayList<FlowerBallRankingItem>();
    final ArrayList<FlowerBallRankingItem> thirdRankList = new ArrayList<FlowerBallRankingItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, getClass().getSimpleName());
        setContentView(R.layout.new_throw_ball_index);
        bindViews();
        // recordView is the press-to-talk button, and speakHandler receives the recorder's state.
        recordUtil.initThrowBallData(this, recordView, null, null, speakHandler);
        receiver = new ThrowBallEventReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Every action the screen reacts to. An answer whose action is missing here never reaches
        // ThrowBallEventReceiver.
        for (String action : new String[] { Events.NOTIFY_UI_THE_UPLOAD_VOICE_FILE_RESULT,
                Events.NOTIFY_UI_THE_SAVE_VOICE_FILE_RESULT, Events.NOTIFY_UI_THROW_HYDRANGEA_BALL_RESULT,
                Events.NOTIFY_UI_PICK_UP_HYDRANGEA_BALL_RESULT, Events.NOTIFY_UI_RECEIVE_HYDRANGEA_BALL,
                Events.NOTIFY_UI_RESPONSE_HYDRANGEA_BALL_RESULT, Events.NOTIFY_UI_DOWNLOAD_AUDIO_FILE_SUCCESS,
                Events.NOTIFY_UI_RECEIVE_HYDRANGEA_BALL_MSG, Events.NOTIFY_UI_HYDRANGEA_BALL_IS_PICK_UP_MSG,
                Events.NOTIFY_UI_GET_RECHARGE_PACKAGE_LIST, Events.NOTIFY_UI_QUERY_HYDRANGEA_BALL_RESULT,
                Events.ACTION_PAGE_OPENED, Events.NOTIFY_UI_THE_GET_VOICE_SCORE_FAILURE,
                Events.NOTIFY_UI_FLOWERBALL_TRENDS_ADD, Events.NOTIFY_UI_FLOWERBALL_TRENDS_GET,
                Events.NOTIFY_UI_GET_LOCK_LOVE_BALL_RESULT }) {
            filter.addAction(action);
        }
        registerReceiver(receiver, filter);
        // Sent only when App allows sending data; onDestroy's exit request has the same guard, so
        // the two stay paired.
        if (App.isSendDataEnable()) {
            sendBroadcast(new Intent(Events.ACTION_REQUEST_FLOWERBALL_TRENDS_GET));
        }
        // Goes through tabHandler, so the tab is drawn when that message runs, not during this
        // call.
        switchTab(currentTab);
        // A ball thrown at the user before the screen opened is already in App.ball.
        if (App.ball != null) {
            showReceivedBall();
        } else {
            showNoBall();
        }
        trendsHandler.postDelayed(trendsRunnable, 2000);
    }

    private void bindViews() {
        mainLayout = findViewById(R.id.main_layout);
        ballTabLayout = findViewById(R.id.ball_tab_layout);
        rankTabLayout = findViewById(R.id.rank_tab_layout);
        scrollLayout = findViewById(R.id.scroll_layout);
        scrollTipView = findViewById(R.id.scroll_tip);
        bottomLayout = findViewById(R.id.bottom_layout);
        entryView = findViewById(R.id.entry_view);
        ballLayout = findViewById(R.id.ball_layout);
        ballView = findViewById(R.id.ball_view);
        ballImage = (ImageView) findViewById(R.id.ball_image);
        ballInfoLayout = findViewById(R.id.throw_ball_info_layout);
        ballHintView = findViewById(R.id.ball_hint);
        animView = findViewById(R.id.anim_view);
        avatarView = findViewById(R.id.avatar_view);
        boomAnimView = findViewById(R.id.boom);
        backButton = findViewById(R.id.view_back);
        throwBallLayout = findViewById(R.id.throw_ball_layout);
        throwEntryLayout = findViewById(R.id.throw_entry_layout);
        throwLayout = findViewById(R.id.throw_layout);
        throwSettingLayout = findViewById(R.id.throw_setting_layout);
        pushSuccessLayout = findViewById(R.id.push_success_layout);
        timeRelayLayout = findViewById(R.id.time_relay_layout);
        throwButton = findViewById(R.id.btn_throw);
        throwBallButton = findViewById(R.id.throwBall);
        receiveBallButton = findViewById(R.id.receive_ball_click_area);
        recordView = findViewById(R.id.btn_press_talk);
        // The same view as recordView, cast so its text can be set.
        pressTalkButton = (Button) recordView;
        newNumLayout = findViewById(R.id.new_num_layout);
        newNumText = (TextView) findViewById(R.id.new_num_text);
        chatIcon = (ImageView) findViewById(R.id.chat_icon);
        chatLabel = (TextView) findViewById(R.id.chat_label);
        chatCheckMark = findViewById(R.id.chat_check);
        // The voice icon and voice indicator are the chat icon and chat check views under other
        // names, so changing one changes the other.
        voiceIcon = chatIcon;
        voiceIndicator = chatCheckMark;
        freeCoinIcon = (ImageView) findViewById(R.id.free_coin_icon);
        priceText = (TextView) findViewById(R.id.price_text);
        priceCheckIcon = findViewById(R.id.price_check);
        peopleCountText = (TextView) findViewById(R.id.people_count_text);
        peopleCheckIcon = findViewById(R.id.people_check);
        recordSecondsText = (TextView) findViewById(R.id.record_seconds);
        countdownText = (TextView) findViewById(R.id.countdown_text);
        contentEdit = (EditText) findViewById(R.id.content_edit);
        scrollTextView = (TextView) findViewById(R.id.scroll_text);
        trendsListView = (ListView) findViewById(R.id.trends_list);
        trendsAdapter = new FlowerBallTrendAdapter(this, handler);
        trendsAdapter.setItems(trendItems);
        trendsListView.setAdapter(trendsAdapter);
        ((ListView) findViewById(R.id.rank_list)).setOnItemClickListener(new ThrowBallRankingItemClickListener(this));
        ((ListView) findViewById(R.id.rank_list_1)).setOnItemClickListener(new RankingListItemClickListener(this));
        ((ListView) findViewById(R.id.rank_list_2)).setOnItemClickListener(new RankingListSecondItemClickListener(this));
        ((ListView) findViewById(R.id.rank_list_3)).setOnItemClickListener(new RankingListThirdItemClickListener(this));
        // The fade-in that startTabAnimations runs on the avatar.
        hintAnimation = new AlphaAnimation(0f, 1f);
        hintAnimation.setDuration(600);
        // Moves the ball image 600 px up in 600 ms. onThrowSuccess starts it and
        // ThrowBallScrollAnimListener gets its end.
        throwAnimation = new TranslateAnimation(0, 0, 0, -600);
        throwAnimation.setDuration(600);
        throwAnimation.setAnimationListener(new ThrowBallScrollAnimListener(this));
        // All these views share one ThrowBallClickListener. Every id must exist in the layout,
        // because findViewById returns null for a missing one and setOnClickListener would then
        // throw.
        for (int id : new int[] { R.id.view_back, R.id.square_button, R.id.img_button_left, R.id.info_ball,
                R.id.throwBall, R.id.flowerBallRanking, R.id.throw_ball_info_layout, R.id.throw_ball_layout,
                R.id.receive_ball_click_area, R.id.push_btn, R.id.layout_close_or_open, R.id.image_close_or_open,
                R.id.sroll_img_layout, R.id.xiuqiu_title, R.id.rank_title, R.id.tab_paochu_num, R.id.tab_paochu_e,
                R.id.tab_jieqiu_num, R.id.tab_jieqiu_e, R.id.btn_edit, R.id.btn_throw_back, R.id.btn_reponse,
                R.id.btn_choose_counts, R.id.btn_cancel, R.id.btn_text_press, R.id.btn_throw, R.id.btn_will,
                R.id.btn_chat }) {
            findViewById(id).setOnClickListener(clickListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the ticker stopped before its pending callbacks are removed.
        trendsStopped = true;
        trendsHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        animHandler.removeCallbacksAndMessages(null);
        // Stops the scheduled pick tasks; this Timer cannot take new tasks afterwards.
        pickTimer.cancel();
        unregisterReceiver(receiver);
        if (App.isSendDataEnable()) {
            // Pairs with the trends request sent in onCreate under the same guard.
            sendBroadcast(new Intent(Events.ACTION_REQUEST_FLOWERBALL_TRENDS_EXIT));
        }
    }

    /** Back while a throw is being set up asks whether to give it up (ThrowBallChoiceListener). */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only while a throw is being set up; otherwise back behaves as in BaseActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSettingLoveBall) {
            // The array is handed to the listener too, so its order matters: index 0 is give up,
            // as onChoiceSelected expects.
            String[] choices = { getString(R.string.string_give_up_throw), getString(R.string.string_cancel) };
            AlertDialogCreator creator = AlertDialogCreator.createNoButtonWithListItemDialog(this, true, choices);
            creator.setItemClickListener(new ThrowBallChoiceListener(this, choices));
            creator.showDialog();
            // Returning true consumes the key, so the screen stays until a choice is made.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ---- views ----

    void setBackgroundRes(int viewId, int drawable) {
        View view = findViewById(viewId);
        // A missing view is skipped, so an id absent from the layout does nothing.
        if (view != null) {
            view.setBackgroundResource(drawable);
        }
    }

    void hideViewById(int viewId) {
        hideView(viewId);
    }

    void stopViewAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }

    void switchTab(int tab) {
        // The change runs when tabHandler reaches the message, so right after this call the old
        // tab is still shown.
        tabHandler.sendEmptyMessage(tab);
    }

    /** The ball tab's entry animations: the avatar fades in, the waiting animation starts. */
    void startTabAnimations() {
        if (avatarView != null) {
            avatarView.startAnimation(hintAnimation);
        }
        // Runs when animHandler reaches it, after the work already queued.
        animHandler.post(hornRunnable);
    }

    /** The ranking boards: 0 most thrown, 1 most worth, 2 most picked, 3 most picked worth. */
    void selectRankingTab(int board) {
        // The tabs line up with RANK_LISTS by index. Board n selects tab n and shows list n, and
        // hides the other three.
        int[] tabs = { R.id.tab_paochu_num, R.id.tab_paochu_e, R.id.tab_jieqiu_num, R.id.tab_jieqiu_e };
        for (int i = 0; i < tabs.length; i++) {
            findViewById(tabs[i]).setSelected(i == board);
            findViewById(RANK_LISTS[i]).setVisibility(i == board ? View.VISIBLE : View.GONE);
        }
        // Every board change asks the service for the boards again, with the board as the type.
        // The answer arrives in handleXiuQiuRank, which refills all four lists.
        Intent intent = new Intent(Events.ACTION_REQUEST_FLOWERBALL_RANKING);
        intent.putExtra("type", board);
        sendBroadcast(intent);
    }

    /** The boards' answer: each board's entries fill its list. */
    @Override
    public void handleXiuQiuRank(ALXmppEvent event) {
        super.handleXiuQiuRank(event);
        // Null when the reply carried an error code; the lists then keep their old rows.
        FlowerBallRanking ranking = (FlowerBallRanking) event.getData();
        if (ranking != null) {
            fillRankList(0, rankingItems, ranking.getMaxthrow());
            fillRankList(1, firstRankList, ranking.getMaxworth());
            fillRankList(2, secondRankList, ranking.getMaxgetcount());
            fillRankList(3, thirdRankList, ranking.getMaxgetworth());
        }
    }

    private void fillRankList(int board, ArrayList<FlowerBallRankingItem> items, FlowerBallRankingInfo info) {
        // Cleared even when the board is missing, so an absent board empties its list. A new
        // adapter is set on each fill.
        items.clear();
        if (info != null) {
            items.addAll(info.getItems());
        }
        ((ListView) findViewById(RANK_LISTS[board])).setAdapter(new RankingAdapter(this, items, board % 2 == 1));
    }

    /** A board's rows: place and nick, then the count, or the gold on the worth boards (1 and 3). */
    static class RankingAdapter extends ArrayAdapter<FlowerBallRankingItem> {
        private final boolean worth;

        RankingAdapter(Context context, List<FlowerBallRankingItem> items, boolean worth) {
            // simple_list_item_2 supplies the text1 and text2 views that getView fills.
            super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
            this.worth = worth;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The parent inflates or reuses the row and puts the item's toString in text1; the
            // lines below overwrite it.
            View row = super.getView(position, convertView, parent);
            // The place is position + 1, so row 0 reads "1. " followed by the nick. Boards 1 and 3
            // show the gold and the others show the count.
            FlowerBallRankingItem item = getItem(position);
            ((TextView) row.findViewById(android.R.id.text1)).setText((position + 1) + ". " + item.getNick());
            ((TextView) row.findViewById(android.R.id.text2)).setText(getContext().getString(
                    worth ? R.string.string_flowerball_ranking_gold_info : R.string.string_flowerball_ranking_count_info,
                    String.valueOf(worth ? item.getGold() : item.getCount())));
            return row;
        }
    }

    /** Shows the scroll area expanded or folded (isScrollExpanded). */
    void refreshScrollLayout() {
        scrollLayout.setVisibility(View.VISIBLE);
        showView(R.id.scroll_txt_layout);
        // The trends list shows only when expanded; the scroll text layout always shows.
        trendsListView.setVisibility(isScrollExpanded ? View.VISIBLE : View.GONE);
    }

    void refreshTrendsView() {
        // The tip shows only while there are no trends.
        scrollTipView.setVisibility(trendItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void showNumber(int number) {
        newNumText.setText(String.valueOf(number));
        // A count of zero or below hides the badge.
        newNumLayout.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    /** Clears the count of new balls shown in the layout. */
    void initRefreshNewNum(View layout, TextView text) {
        text.setText("0");
        layout.setVisibility(View.GONE);
    }

    /** The y offset that takes the view above the top of the screen. */
    int getHideOffset(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // location[1] is the view's top on screen. A view at y 300 with height 100 gives -400,
        // which moves it just above the screen.
        return -(location[1] + view.getHeight());
    }

    /** Moves the view out by offset, then hides it (ThrowBallAnimEndListener). */
    void startHideAnimation(View view, int offset) {
        // Set before the animation starts.
        isAnimating = true;
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, offset);
        animation.setDuration(500);
        animation.setAnimationListener(new ThrowBallAnimEndListener(this, view));
        view.startAnimation(animation);
    }

    // ---- balls ----

    /** A ball is waiting for the user: the receive button and its countdown. */
    void showBall() {
        ballLayout.setVisibility(View.VISIBLE);
        receiveBallButton.setEnabled(true);
        // The countdown starts only when App.ball exists.
        if (App.ball != null) {
            android.os.Message message = messageHandler.obtainMessage(21);
            // Falls back to 30 when the ball has no positive seconds value.
            message.arg1 = App.ball.getSeconds() > 0 ? App.ball.getSeconds() : 30;
            // Any earlier countdown message is removed first, so only one message 21 is pending.
            messageHandler.removeMessages(21);
            messageHandler.sendMessage(message);
        }
    }

    void showNoBall() {
        ballLayout.setVisibility(View.GONE);
        showHydrangeaPool();
    }

    /** The ball thrown at the user: shown unless a throw is being set up. */
    void showReceivedBall() {
        // Set even when App.ball is null, which clears it.
        receivedBall = App.ball;
        if (App.ball != null) {
            mainLayout.setVisibility(View.VISIBLE);
            showBall();
        } else {
            refreshBallView();
        }
    }

    void showThrownBall() {
        showReceivedBall();
    }

    /** The idle state: the pool with its throw entry. */
    void showHydrangeaPool() {
        mainLayout.setVisibility(View.VISIBLE);
        throwEntryLayout.setVisibility(View.VISIBLE);
        refreshScrollLayout();
    }

    void refreshBallView() {
        if (ballView != null) {
            ballView.setVisibility(App.ball != null ? View.VISIBLE : View.GONE);
        }
        receiveBallButton.setEnabled(true);
    }

    /** The picked ball: its text, or its voice once downloaded. */
    void showPickedBall() {
        // Later answers refer to the picked ball.
        receivedBall = pickedBall;
        timeRelayLayout.setVisibility(View.VISIBLE);
        scrollTextView.setText(StringUtil.isEmpty(pickedBall.getText()) ? "" : pickedBall.getText());
        if (!StringUtil.isEmpty(pickedBall.getVoice())) {
            // Asks for the voice file by its id, with the ball id as the viewId extra.
            Intent intent = new Intent(Events.ACTION_REQUEST_DOWNLOAD_VOICE_FILE);
            intent.putExtra("fileid", pickedBall.getVoice());
            intent.putExtra("viewId", pickedBall.getBallid());
            sendBroadcast(intent);
        }
    }

    /** Plays the downloaded voice of the picked ball. */
    void playBallVoice(String fileId, String ballId) {
        // Each call uses a new player. It releases itself on completion, or at once if setup
        // throws.
        android.media.MediaPlayer player = new android.media.MediaPlayer();
        try {
            player.setDataSource(App.AUDIO_PATH + "/" + fileId);
            // prepare is synchronous and blocks the calling thread until the file is ready.
            player.prepare();
            player.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(android.media.MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
        }
    }

    void refreshBallMessages() {
        // Pre-increment, so the first call shows 1.
        showNumber(++pendingNumber);
    }

    /** Answers the ball thrown at the user. */
    void response(String ballId) {
        Intent intent = new Intent(Events.ACTION_REQUEST_RESPONSE_HYDRANGEA_BALL);
        Ball ball = new Ball();
        // Only the id and the type "response" are set on this ball.
        ball.setBallid(ballId);
        ball.setType("response");
        intent.putExtra("ball", ball);
        sendBroadcast(intent);
    }

    /** Seconds since the given time. */
    long getRunSeconds(long time) {
        // time is in milliseconds, and integer division drops the fraction: a time 2.5 s ago gives
        // 2.
        return (System.currentTimeMillis() - time) / 1000;
    }

    // ---- throwing ----

    void switchInputMode(int mode) {
        // Any mode other than INPUT_TEXT counts as voice.
        boolean text = mode == INPUT_TEXT;
        contentEdit.setVisibility(text ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_text_press).setVisibility(text ? View.VISIBLE : View.GONE);
        pressTalkButton.setVisibility(text ? View.GONE : View.VISIBLE);
        recordSecondsText.setVisibility(text ? View.GONE : View.VISIBLE);
    }

    /** Closes the content panel and returns to the throw panel. */
    void hideInputPanel() {
        pushSuccessLayout.setVisibility(View.GONE);
        throwBallLayout.setVisibility(View.VISIBLE);
    }

    void showVoiceContent() {
        pushSuccessLayout.setVisibility(View.VISIBLE);
        throwBallLayout.setVisibility(View.GONE);
        switchInputMode(INPUT_VOICE);
        // Shows the length with an s, for example 7s.
        recordSecondsText.setText(soundLength + "s");
    }

    void resetVoiceRecording() {
        isRecordCanceled = false;
        pressTalkButton.setText(R.string.string_press_talk);
        hideInputPanel();
    }

    /** The throw button is on once the ball has a text or a voice. */
    void updateThrowButton() {
        // Either content turns it on; the regard and the receiver count are not needed.
        throwButton.setEnabled(isTextContent || hasVoice);
    }

    void refreshThrowButton() {
        updateThrowButton();
    }

    /** The regard of the ball: free, or a price in yuanbao (ThrowBallHandler gets the choice). */
    void showRegardOptions() {
        // Index 0 of the array is the free choice and the rest are priced.
        String[] options = getResources().getStringArray(R.array.throw_ball_regards);
        AlertDialogCreator creator = AlertDialogCreator.createNoButtonWithListItemDialog(this, true, options);
        creator.setItemClickListener(new ThrowBallOptionCallback(this));
        creator.showDialog();
    }

    void onOptionSelected(int index) {
        String[] options = getResources().getStringArray(R.array.throw_ball_regards);
        if (index == 0) {
            freeBallOption = options[0];
            // Clears any earlier price, so doThrowBall falls back to goldAmount.
            selectedPrice = null;
            priceText.setText(options[0]);
            priceCheckIcon.setVisibility(View.VISIBLE);
            refreshThrowButton();
        } else if (index < options.length) {
            // A priced choice goes to animHandler as message 1 with arg1 19 and only the option's
            // digits; an option "50 yuanbao" sends "50".
            android.os.Message message = animHandler.obtainMessage(1);
            message.arg1 = 19;
            message.obj = options[index].replaceAll("\\D", "");
            animHandler.sendMessage(message);
        }
    }

    /** The choice of the leave dialog: 0 gives up the throw being set up. */
    void onChoiceSelected(int index) {
        // Any other index leaves the screen as it was.
        if (index == 0) {
            closeThrowPanel();
            throwBallLayout.setVisibility(View.GONE);
            pushSuccessLayout.setVisibility(View.GONE);
            // Cleared so back stops asking.
            isSettingLoveBall = false;
            if (App.ball != null) {
                showReceivedBall();
            } else {
                showHydrangeaPool();
            }
        }
    }

    void closeThrowPanel() {
        resetThrowOptions();
        throwEntryLayout.setVisibility(View.VISIBLE);
        if (countPopupWindow != null) {
            countPopupWindow.dismiss();
        }
    }

    /** Forgets the text, voice, regard and receiver count of the ball being set up. */
    void resetThrowOptions() {
        isTextContent = false;
        hasVoice = false;
        hasVoiceContent = false;
        contentText = null;
        voiceFileUrl = null;
        selectedPrice = null;
        freeBallOption = null;
        selectedGift = null;
        contentEdit.setText("");
        chatCheckMark.setVisibility(View.GONE);
        priceCheckIcon.setVisibility(View.GONE);
        peopleCheckIcon.setVisibility(View.GONE);
        // Stays off until content is set again.
        throwButton.setEnabled(false);
    }

    /**
     * The price of the ball came back: a priced ball asks first (ThrowBallPayClickListener pays or
     * sends to the wallet), a free one is thrown at once.
     */
    void handleQueryBallResult(Ball ball) {
        // A null ball means the price query failed.
        if (ball == null) {
            ToastManager.getInstance().showCenterToast(getString(R.string.string_throw_ball_fail));
            return;
        }
        // Kept so doThrowBall copies its cost and yuanbao into the throw.
        pendingBall = ball;
        // Priced when yuanbao is positive, or when cost is all digits and above 0. Cost "20" is
        // priced; "0" or "abc" is free.
        boolean priced = ball.getYuanbao() > 0
                || (!StringUtil.isEmpty(ball.getCost()) && ball.getCost().matches("\\d+") && Integer.parseInt(ball.getCost()) > 0);
        if (!priced) {
            doThrowBall();
            return;
        }
        // Yuanbao takes precedence over gold when both are set.
        String price = ball.getYuanbao() > 0 ? ball.getYuanbao() + getString(R.string.string_yuanbao)
                : ball.getCost() + getString(R.string.string_gold);
        AlertDialogUtil dialog = new AlertDialogUtil(this, false, false, "",
                getString(R.string.string_throw_ball_pay, price));
        dialog.setPostiveButtonName(getString(R.string.string_throw_ball_pay_ok));
        dialog.setPostiveButtonListener(new ThrowBallPayClickListener(this, dialog, ball));
        dialog.setNegativeButtonName(getString(R.string.string_cancel));
        dialog.setNegativeButtonListener(new ThrowBallDialogDismissListener(this, dialog));
        dialog.showDialog();
    }

    /** Throws the ball being set up: its text or voice, receiver count, regard and price. */
    void doThrowBall() {
        Ball ball = new Ball();
        if (pendingBall != null) {
            ball.setCost(pendingBall.getCost());
            ball.setYuanbao(pendingBall.getYuanbao());
        }
        if (isTextContent) {
            ball.setText(contentText);
        }
        if (hasVoice) {
            ball.setVoice(voiceFileUrl);
            ball.setRecLen(String.valueOf(soundLength));
        }
        // A chosen count that is all digits is used first, then receiverCountText, for example "3"
        // gives 3. If neither is numeric, number stays unset.
        if (!StringUtil.isEmpty(selectedPeopleCount) && selectedPeopleCount.matches("\\d+")) {
            ball.setNumber(Integer.parseInt(selectedPeopleCount));
        } else if (receiverCountText.matches("\\d+")) {
            ball.setNumber(Integer.parseInt(receiverCountText));
        }
        if (selectedGift != null) {
            ball.setGiftid(selectedGift.getId());
        }
        ball.setGold(selectedPrice == null ? goldAmount : selectedPrice);
        // Turned off so a second tap cannot send the same throw again.
        throwButton.setEnabled(false);
        Intent intent = new Intent(Events.ACTION_REQUEST_THROW_HYDRANGEA_BALL);
        intent.putExtra("ball", ball);
        sendBroadcast(intent);
    }

    /** The ball flew: the throw panel closes and the flight animation runs. */
    void onThrowSuccess() {
        ToastManager.getInstance().showCenterToast(getString(R.string.string_throw_ball_success));
        // The setup is cleared before the panels hide; ThrowBallScrollAnimListener handles the end
        // of the flight.
        resetThrowOptions();
        throwBallLayout.setVisibility(View.GONE);
        pushSuccessLayout.setVisibility(View.GONE);
        ballImage.startAnimation(throwAnimation);
    }

    /** Not enough yuanbao or gold: the shortfall, and a way to the wallet. */
    void showRechargeDialog(boolean yuanbao, String shortfall) {
        AlertDialogUtil dialog = new AlertDialogUtil(this, false, false, "",
                getString(yuanbao ? R.string.string_throw_ball_no_yuanbao : R.string.string_throw_ball_no_gold, shortfall));
        dialog.setLeftButtonName(getString(R.string.string_cancel));
        dialog.setLeftKeyListener(new ThrowBallCancelListener(this, dialog));
        dialog.setRightButtonName(getString(R.string.string_throw_ball_recharge));
        dialog.setRightKeyListener(new ThrowBallWalletListener(this, dialog));
        dialog.showDialog();
    }

    /** 22: the time to answer is over; 23: the ball has gone. */
    void showBallDialog(int type) {
        AlertDialogCreator creator = AlertDialogCreator.createOneButtonNormalDialog(this, false);
        // Only 22 is told apart; any other type gets the ball-gone text and
        // ThrowBallDialogRefreshListenerAlt.
        creator.setMessage(getString(type == 22 ? R.string.string_ball_timeout : R.string.string_ball_gone));
        creator.setCentralButtonName(getString(R.string.dialog_know));
        creator.setCenterKeyListener(type == 22 ? new ThrowBallDialogRefreshListener(this, creator)
                : new ThrowBallDialogRefreshListenerAlt(this, creator));
        creator.showDialog();
    }

    /** The server's tip on code 600 (22: answering, 23: picking up). */
    void showTipDialog(int type) {
        AlertDialogCreator creator = AlertDialogCreator.createOneButtonNormalDialog(this, false);
        // The same texts as showBallDialog, but the button gets ThrowBallCreatorDismissListener.
        creator.setMessage(getString(type == 22 ? R.string.string_ball_timeout : R.string.string_ball_gone));
        creator.setCentralButtonName(getString(R.string.dialog_know));
        creator.setCenterKeyListener(new ThrowBallCreatorDismissListener(this, creator));
        creator.showDialog();
    }

    void showGiftView(PlazaGift gift) {
        // Only stores the gift; doThrowBall sends its id.
        selectedGift = gift;
    }

    void onPageOpened() {
        refreshBallView();
    }

    void handleLockLoveBallResult(Intent intent) {
        // Any non-zero code shows a failure toast. A missing code counts as 0 and shows nothing.
        if (intent.getIntExtra("code", 0) != 0) {
            ToastManager.getInstance().showCenterToast(getString(R.string.string_throw_ball_fail));
        }
    }
}
