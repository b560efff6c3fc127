/*
 * Lets the user edit one text value (nickname, occupation detail, saved phrase, apprentice request
 * message, friend note name, organization name or signature, or their own signature), chosen by
 * the "editType" intent extra. onCreate calls initViews, which reads the extras through
 * loadIntentExtras, then sets the title, info text, length limit and prefilled text for that type.
 * Pressing done runs submit, which validates the text and then saves it, broadcasts a request, or
 * both. The apprentice type also registers a receiver for the reply, and handleApprenticeResult
 * closes the screen only on success.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.common.view.ALEditText2;
import com.elvavan.cnmeach.module.account.AccountManager;
import com.elvavan.cnmeach.module.searchuser.EditProfession;

import java.util.Random;

import net.dalrira.Job;
import net.dalrira.MyApproachedTerms;
import net.dalrira.Organization;

public class InputActivity extends TitleBarActivity implements View.OnClickListener {

    public static final int EDIT_NICK = 111;
    public static final int EDIT_OCCUPATION = 112;
    public static final int EDIT_CUSTOM_WORDS = 113;
    public static final int EDIT_TO_BE_APPRENTICE = 114;
    public static final int EDIT_NOTE_NAME = 115;
    public static final int EDIT_ORG_NAME = 116;
    public static final int EDIT_ORG_SIG = 117;

    /**
     * Stays -1 when the extra is absent; no constant matches -1, so initViews and submit both fall
     * through to the signature branch.
     */
    private int editType = -1;
    ALEditText2 editText;
    private Button doneButton;
    private TextView infoView;
    private TextView titleView;
    /**
     * Snapshot of the field's text right after initViews prefills it; it is handed to nothing here
     * but stays available to compare against later edits.
     */
    private String originalText;
    private String jobName = "";
    private Job job;

    private String customWords = "";
    private String jid = "";
    private User editUser;

    private Organization organization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, InputActivity.class.getSimpleName());
        setContentLayout(R.layout.input_layout);
        hideTitleBar();

        initViews();
        // Must come after initViews, because editType is only read from the intent inside it; with
        // the order swapped editType would still be -1 and no receiver would be registered.
        registerApprenticeReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        // unregisterReceiver throws if the receiver is no longer registered, for example when
        // finish runs a second time. The catch lets super.finish still run.
        try {
            if (apprenticeReceiver != null)
                unregisterReceiver(apprenticeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    private void loadIntentExtras() {
        // getStringExtra returns null for a missing key, so these assignments replace the "" field
        // defaults with null whenever the caller omits an extra.
        editType = getIntent().getIntExtra("editType", -1);
        jobName = getIntent().getStringExtra("jobName");
        job = (Job) getIntent().getSerializableExtra("job");
        customWords = getIntent().getStringExtra("customWords");
        jid = getIntent().getStringExtra("jid");
        editUser = (User) getIntent().getSerializableExtra("user");
        organization = (Organization) getIntent().getSerializableExtra("mOrganization");
    }

    private void initViews() {
        doneButton = (Button) findViewById(R.id.bt_done);
        doneButton.setOnClickListener(this);
        findViewById(R.id.bt_back).setOnClickListener(this);

        bindBackButton(findViewById(R.id.bt_back));
        infoView = (TextView) findViewById(R.id.info);
        titleView = (TextView) findViewById(R.id.title);
        editText = (ALEditText2) findViewById(R.id.et_input);

        // Extras must be loaded before the branch below, since every branch is chosen by editType
        // and some read job, customWords, editUser or organization.
        loadIntentExtras();

        if (editType == EDIT_NICK) {
            infoView.setText(R.string.string_input_activity_info_nick);
            titleView.setText(R.string.string_input_activity_title_nick);
            editText.setMaxLines(1);
            InputFilter[] FilterArray = new InputFilter[1];
            // Limits are 13 characters for nickname, occupation and note name, 50 for saved
            // phrases and apprentice messages, 4 for organization name and 200 for organization
            // signature; the signature default branch sets none.
            FilterArray[0] = new InputFilter.LengthFilter(13);
            editText.setFilters(FilterArray);
            editText.setText(App.myVcard.getNick());
            editText.setSelection(editText.getText().length());
        } else if (editType == EDIT_OCCUPATION) {

            String info = getString(R.string.what_job_you_choose) + jobName;
            infoView.setText(info);
            titleView.setText(R.string.title_modify_profession);

            editText.setSingleLine();
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(13);
            editText.setFilters(FilterArray);

            // The saved position is prefilled only when the chosen job equals the one already on
            // the card and a position exists. Otherwise the field stays empty and shows a hint.
            if (job.equals(App.myVcard.getJob()) && !StringUtil.isEmptyOrNull((App.myVcard.getPosition()))) {
                editText.setText(App.myVcard.getPosition());
            } else {
                editText.setHint(R.string.string_hint_job_info);
            }
        } else if (editType == EDIT_CUSTOM_WORDS) {
            infoView.setText("");
            titleView.setText(R.string.string_input_activity_title_custom_words);
            editText.setHint(R.string.string_input_activity_custom_words_length);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(50);
            editText.setFilters(FilterArray);

            if (customWords != null && customWords.length() > 0) {
                editText.setText(customWords);
                editText.setSelection(editText.getText().length());
            }

        } else if (editType == EDIT_TO_BE_APPRENTICE) {
            infoView.setText("");
            titleView.setText(R.string.string_to_be_apprentice_title);
            Random r = new Random(System.currentTimeMillis());
            int random = r.nextInt(400);
            // nextInt(400) gives 0..399 and % 4 reduces it to 0..3, so exactly one of the four
            // cases always matches. For example, 257 % 4 = 1 selects hint2. The initial hint4
            // value only satisfies definite assignment.
            int index = random % 4;
            int hintId = R.string.string_to_be_apprentice_hint4;

            switch (index) {
                case 0:
                    hintId = R.string.string_to_be_apprentice_hint1;
                    break;
                case 1:
                    hintId = R.string.string_to_be_apprentice_hint2;
                    break;
                case 2:
                    hintId = R.string.string_to_be_apprentice_hint3;
                    break;
                case 3:
                    hintId = R.string.string_to_be_apprentice_hint4;
                    break;
            }

            // The chosen hint matters beyond display: submit sends it as the request comment when
            // the user types nothing.
            editText.setHint(hintId);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(50);
            editText.setFilters(FilterArray);
        } else if (editType == EDIT_NOTE_NAME) {
            infoView.setText(R.string.string_note_name_info);
            titleView.setText(R.string.string_note_name);
            editText.setMaxLines(1);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(13);
            editText.setFilters(FilterArray);
            if (editUser != null) {
                editText.setText(editUser.getNoteName());
                editText.setSelection(editText.getText().length());
            }
        } else if (editType == EDIT_ORG_NAME) {
            infoView.setText(R.string.string_organization_name_tip);
            titleView.setText(R.string.string_organization_create_name);
            editText.setMaxLines(1);
            editText.setHint(getString(R.string.string_organization_create_name_hint));
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(4);
            editText.setFilters(FilterArray);
            String name = organization.getName();
            if (!StringUtil.isEmpty(name)) {
                editText.setText(name);
                editText.setSelection(editText.getText().length());
            }
        } else if (editType == EDIT_ORG_SIG) {
            infoView.setText(R.string.string_organization_sig_tip);
            titleView.setText(R.string.string_organization_sig);
            editText.setMaxLines(30);
            editText.setLines(6);
            editText.setHint(getString(R.string.string_organization_sig_hint));
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(200);
            editText.setFilters(FilterArray);
            String sig = organization.getSig();
            if (!StringUtil.isEmpty(sig)) {
                editText.setText(sig);
                editText.setSelection(editText.getText().length());
            }
        } else {
            editText.setText(App.myVcard.getSignature());
            editText.setSelection(editText.getText().length());
        }

        // Read after prefilling and before the watcher is attached, so the value is the starting
        // text and the watcher sees only later changes.
        originalText = editText.getText().toString();

        editText.addTextChangedListener(new InputTextWatcher(this));
    }

    private BroadcastReceiver apprenticeReceiver = null;

    private void registerApprenticeReceiver() {
        // Only the apprentice flow gets a reply broadcast, so for every other type the receiver
        // stays null and finish skips unregistering.
        if (editType == EDIT_TO_BE_APPRENTICE) {
            apprenticeReceiver = new ApprenticeReplyReceiver(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Events.NOTIFY_UI_HANDLE_THE_APPRENTICE_BEG_RESULT);

            registerReceiver(apprenticeReceiver, intentFilter);
        }
    }

    private boolean hasInputText() {
        // Trimming means whitespace-only input counts as empty. For example, "   " has trimmed
        // length 0 and is rejected by the branches that call this.
        return (editText.getText().toString().trim().length() > 0);
    }

    private final String TAG = InputActivity.class.getSimpleName();

    /**
     * Each type returns from its own branch, so only an editType matching no constant reaches the
     * signature save at the end. Most branches call finish only after a successful save or
     * broadcast; a failed check shows a toast and leaves the screen open.
     */
    private void submit() {
        if (editType == EDIT_NICK) {

            UmengUtils.buildArgMap(this, "EDIT_NICKNAME", new String[]{"\u52a8\u4f5c"}, new String[]{"\u63d0\u4ea4"});

            if (!this.hasInputText()) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_register_please_enter_nick));
            } else {

                final String[] keywordArrays = getResources().getStringArray(
                        R.array.keyword_filtering);
                final String str = editText.getText().toString().trim();
                String all = getString(R.string.string_missing_leader);

                // A nickname equal to this resource string skips every other check and is rejected
                // with the string_name_disable toast below.
                if (!str.equals(all)) {
                    // The first blocked keyword found stops submission, and the toast formats that
                    // keyword into the notice's placeholder.
                    for (String item : keywordArrays) {
                        if (str.contains(item)) {
                            final String notice = getString(R.string.string_blocking_keyword_notice);
                            ToastManager.getInstance().showCenterToast(String.format(notice, item));
                            return;
                        }
                    }
                    try {
                        for (String item : App.forbiddentList) {
                            // Empty entries must be skipped because every string contains "", so a
                            // single blank entry would otherwise block every nickname.
                            if (TextUtils.isEmpty(item))
                                continue;
                            if (str.contains(item)) {
                                final int resId2 = R.string.string_blocking_keyword_notice;
                                final String notice = getString(resId2);
                                ToastManager.getInstance().showCenterToast(String.format(notice, item));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Single quotes are rejected on their own, after both keyword lists have
                    // passed.
                    if (str.indexOf('\'') > -1) {
                        final String info = getString(R.string.string_nick_has_special_char_for_edit);
                        ToastManager.getInstance().showCenterToast(info);
                        return;
                    }
                    // The nickname is stored locally first, and the broadcast carries no extras.
                    // Whatever handles ACTION_REQUEST_SET_MY_NICK must read the new value from
                    // App.myVcard.
                    App.myVcard.setNick(editText.getText().toString().trim());
                    sendBroadcast(new Intent(Events.ACTION_REQUEST_SET_MY_NICK));
                    finish();
                    return;
                }
                String nameNot = getString(R.string.string_name_disable);
                ToastManager.getInstance().showCenterToast(nameNot);
                return;
            }

            return;
        }
        if (editType == EDIT_OCCUPATION) {


            UmengUtils.buildArgMap(this, "EDIT_JOB", new String[]{"\u52a8\u4f5c"}, new String[]{"\u63d0\u4ea4"});

            if (!this.hasInputText()) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_please_enter_occupation));
            } else {
                // The job object replaces the card's job only when it has a non-empty id. The
                // typed position is saved either way.
                if (!(job.getid() == null || job.getid().equals("")))
                    App.myVcard.setJob(job);
                App.myVcard.setPosition(editText.getText().toString().trim());

                // Saved before broadcasting, so the stored card already holds the new position
                // when the request is sent.
                AccountManager.saveMyVcard(App.myVcard);

                sendBroadcast(new Intent(Events.ACTION_REQUEST_SET_MY_JOB));
                finish();
            }
            return;
        }
        if (editType == EDIT_CUSTOM_WORDS) {
            if (!this.hasInputText()) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_please_enter_custom_words));
            } else {
                UmengUtils.buildArgMap(this, "ADD_COMMON_SENTENCE", new String[]{"\u52a8\u4f5c"}, new String[]{"\u63d0\u4ea4"});

                // Unlike the nickname and position, the phrase is stored untrimmed, and the
                // existence check compares that raw text. "hi " and "hi" are therefore different
                // entries.
                String value = editText.getText().toString();
                if (!App.dbUtil.getApproachedTermsIsExist(value)) {
                    MyApproachedTerms apTerms = new MyApproachedTerms();
                    // The current time in milliseconds serves as the new entry's id.
                    apTerms.setId(System.currentTimeMillis());
                    apTerms.setBody(value);
                    App.dbUtil.saveApproachedTerms(apTerms);
                }
                finish();
            }
            return;
        }
        if (editType == EDIT_TO_BE_APPRENTICE) {
            // When sending is disabled, nothing happens and no toast is shown; the screen stays
            // open.
            if (App.isSendDataEnable()) {
                showLoadingProgress();

                String advantage = editText.getText().toString();

                // isEmpty does not trim, so whitespace-only text is sent as typed. Only a truly
                // empty field falls back to the random hint chosen in initViews.
                if (TextUtils.isEmpty(advantage))
                    advantage = editText.getHint().toString();

                Intent apprenticeIntent = new Intent(Events.ACTION_REQEUST_HANDLE_THE_APPRENTICE_BEG);
                apprenticeIntent.putExtra("operate", "request");
                apprenticeIntent.putExtra("jid", jid);
                apprenticeIntent.putExtra("comment", advantage);
                // The screen does not finish here: it keeps the loading indicator up until a
                // result broadcast reaches handleApprenticeResult.
                sendBroadcast(apprenticeIntent);
            }
            return;
        }
        if (editType == EDIT_NOTE_NAME) {
            if (!this.hasInputText()) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_please_enter_note_name));
            } else {
                if (editUser != null) {
                    // The note name is set on the intent's user object even when sending is
                    // disabled. The shared FriendInfo.user copy is updated only after the request
                    // is broadcast.
                    editUser.setNoteName(editText.getText().toString().trim());
                    if (App.isSendDataEnable()) {
                        showLoadingProgress();
                        Intent requestIntent = new Intent(Events.ACTION_REQUEST_SET_NOTE_NAME);
                        requestIntent.putExtra("user", editUser);
                        sendBroadcast(requestIntent);
                        if (FriendInfo.user != null) {
                            FriendInfo.user.setNoteName(editUser.getNoteName());
                        }
                    }
                }
                // Runs whenever the text is non-empty, whether or not editUser was present or the
                // request was sent.
                finish();
            }

            return;
        }
        if (editType == EDIT_ORG_NAME) {
            editText.getText().toString();
            if (App.isSendDataEnable()) {
                showLoadingProgress();
            }
            return;
        }

        if (editType == EDIT_ORG_SIG) {

            return;
        }

        UmengUtils.buildArgMap(this, "EDIT_SIGNATURE", new String[]{"\u52a8\u4f5c"}, new String[]{"\u63d0\u4ea4"});
        // No emptiness check here, so an empty or whitespace-only signature is saved as "".
        App.myVcard.setSignature(editText.getText().toString().trim());
        sendBroadcast(new Intent(Events.ACTION_REQUEST_SET_MY_SIGNATURE));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_done:
                submit();
                // Runs after submit whatever its outcome, so for occupation edits the profession
                // screen is closed even when submit only showed the empty-input toast.
                if (editType == EDIT_OCCUPATION && EditProfession.instance != null) {
                    EditProfession.instance.finish();
                }
                break;
        }
    }

    /**
     * Only results whose "operate" extra is "request" are handled; a missing "success" extra
     * counts as failure.
     */
    void handleApprenticeResult(Intent intent) {
        String operate = intent.getStringExtra("operate");
        if ("request".equals(operate)) {
            boolean success = intent.getBooleanExtra("success", false);

            // Success is the only path that closes the screen. On failure the screen stays open so
            // the user can edit and resend.
            if (success) {
                ToastManager.getInstance().showCenterToast(getString(R.string.string_to_be_apprentice_send_request_success));
                InputActivity.this.finish();
            } else {
                String errorCode = intent.getStringExtra("errorCode");
                // Each known error code selects its own toast message. Any other code, or a
                // missing one, shows nothing.
                if ("812".equals(errorCode)) {
                    ToastManager.getInstance().showCenterToast(getString(R.string.string_to_be_apprentice_request_failed_master_full));
                } else if ("813".equals(errorCode)) {
                    ToastManager.getInstance().showCenterToast(getString(R.string.string_to_be_apprentice_request_failed_exist_master));
                } else if ("820".equals(errorCode)) {
                    ToastManager.getInstance().showCenterToast(getString(R.string.string_to_be_apprentice_request_failed_you_are_master));
                } else if ("817".equals(errorCode)) {
                    ToastManager.getInstance().showCenterToast(getString(R.string.string_no_allow_master));
                }
            }
        }
    }


}
