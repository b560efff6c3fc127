/*
 * A single-field text editor screen, whose mode is chosen by the integer "editType" extra. It
 * edits the nickname, the job position, the signature, a contact's note name or a saved custom
 * phrase, or it sends a request to become an apprentice. initViews reads the intent extras and
 * sets the title, hint, length limit and prefilled text for that mode. submit, run from the done
 * button, checks the text for the same mode, updates App.myVcard, the local database or a contact,
 * and usually broadcasts the change and finishes. Only apprentice mode waits for an answer: a
 * receiver registered for the result hands it to handleApprenticeResult, and finish releases that
 * receiver.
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
import android.widget.EditText;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.ToastUtil;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.module.account.AccountManager;
import com.elvavan.cnmeach.module.searchuser.EditProfession;

import java.util.Random;

import net.dalrira.Job;
import net.dalrira.MyApproachedTerms;
import net.dalrira.Organization;

public class InputActivity2 extends TitleBarActivity  implements
        View.OnClickListener {
    /**
     * These are the values of the "editType" extra. Any value not listed here, including the
     * default -1, falls through to signature editing in both initViews and submit.
     */
    public static final int EDIT_NICK = 111;
    public static final int EDIT_OCCUPATION = 112;
    public static final int EDIT_CUSTOM_WORDS = 113;
    public static final int EDIT_TO_BE_APPRENTICE = 114;
    public static final int EDIT_NOTE_NAME = 115;
    public static final int EDIT_ORG_NAME = 116;
    public static final int EDIT_ORG_SIG = 117;

    private Button doneButton;
    EditText inputEdit;
    private TextView infoText;
    private TextView titleText;
    private Job job;
    private Organization organization;
    /**
     * This stays -1 until readIntentExtras runs inside initViews.
     */
    private int editType = -1;
    private String originalText;
    private String jobName = "";
    private String customWords = "";
    private String jid = "";
    private User contactUser;
    private final String TAG = "InputActivity";
	/**
	 * This is non-null only in apprentice mode, where registerApprenticeReceiver creates and
	 * registers it; finish uses it to unregister.
	 */
	private BroadcastReceiver resultReceiver = null;
	TextView limitText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.registerActivity(this, TAG);
        setContentLayout(R.layout.input_layout_2);
        hideTitleBar();
        // initViews must come before registerApprenticeReceiver because it calls readIntentExtras,
        // which sets editType. In the other order editType would still be -1 and no receiver would
        // be registered.
        initViews();
        registerApprenticeReceiver();
    }

    /**
     * Absent string extras come back as null and replace the empty-string defaults; a missing
     * "editType" gives -1.
     */
    private void readIntentExtras() {
        editType = getIntent().getIntExtra("editType", -1);
        jobName = getIntent().getStringExtra("jobName");
        job = (Job) getIntent().getSerializableExtra("job");
        customWords = getIntent().getStringExtra("customWords");
        jid = getIntent().getStringExtra("jid");
        contactUser = (User) getIntent().getSerializableExtra("user");
        organization = (Organization) getIntent().getSerializableExtra("mOrganization");
    }

    private void initViews() {
        doneButton = (Button) findViewById(R.id.bt_done);
        doneButton.setOnClickListener(this);
        findViewById(R.id.bt_back).setOnClickListener(this);
        setupContent(findViewById(R.id.bt_back));
        infoText = (TextView) findViewById(R.id.info);
        titleText = (TextView) findViewById(R.id.title);
        inputEdit = (EditText) findViewById(R.id.et_input);
        limitText = (TextView) findViewById(R.id.tv_limit);
        inputEdit.addTextChangedListener(new LimitTextWatcher(this));
        // The extras are read here, before the mode branches, because each branch depends on
        // editType and on the extras that belong to its mode.
        readIntentExtras();
        if (editType == EDIT_NICK) {
            infoText.setText(R.string.string_input_activity_info_nick);
            titleText.setText(R.string.string_input_activity_title_nick);
            inputEdit.setMaxLines(1);
            // The length filter caps the nickname at 13 characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(13)};
            inputEdit.setFilters(filters);
            inputEdit.setText(App.myVcard.getNick());
            // The cursor moves to the end of the prefilled text, so typing continues after it.
            inputEdit.setSelection(inputEdit.getText().length());
        } else if (editType == EDIT_OCCUPATION) {
            String infoText = getString(R.string.what_job_you_choose) + jobName;
            this.infoText.setText(infoText);
            titleText.setText(R.string.title_modify_profession);
            inputEdit.setSingleLine();
            InputFilter[] filters = {new InputFilter.LengthFilter(13)};
            inputEdit.setFilters(filters);
            // The stored position is prefilled only when the chosen job is the one already on the
            // profile and a position is stored. Picking a different job shows the hint instead, so
            // the old position is not carried over.
            if (job.equals(App.myVcard.getJob()) && !StringUtil.isBlank(App.myVcard.getPosition())) {
                inputEdit.setText(App.myVcard.getPosition());
            } else {
                inputEdit.setHint(R.string.string_hint_job_info);
            }
        } else if (editType == EDIT_CUSTOM_WORDS) {
            infoText.setText("");
            this.titleText.setText(R.string.string_input_activity_title_custom_words);
            inputEdit.setHint(R.string.string_input_activity_custom_words_length);
            InputFilter[] filters = {new InputFilter.LengthFilter(50)};
            inputEdit.setFilters(filters);
            // A null or empty customWords leaves the field blank with only the hint showing.
            if (customWords != null) {
                if (customWords.length() > 0) {
                    inputEdit.setText(customWords);
                    inputEdit.setSelection(inputEdit.getText().length());
                }
            }
        } else if (editType == EDIT_TO_BE_APPRENTICE) {
            infoText.setText("");
            this.titleText.setText(R.string.string_to_be_apprentice_title);
            // pick one of four hint texts at random
            Random r = new Random(System.currentTimeMillis());
            // nextInt(400) gives 0 to 399, and because 400 is a multiple of 4 the remainders 0 to
            // 3 come up equally often. For example, 257 % 4 = 1 picks hint2, while a remainder of
            // 3 matches no case and keeps the hint4 default set just above.
            int modeNum = r.nextInt(400) % 4;
            int id = R.string.string_to_be_apprentice_hint4;
            switch (modeNum) {
                case 0:
                    id = R.string.string_to_be_apprentice_hint1;
                    break;
                case 1:
                    id = R.string.string_to_be_apprentice_hint2;
                    break;
                case 2:
                    id = R.string.string_to_be_apprentice_hint3;
                    break;
            }
            inputEdit.setHint(id);
            InputFilter[] filters = {new InputFilter.LengthFilter(50)};
            inputEdit.setFilters(filters);
        } else if (editType == EDIT_NOTE_NAME) {
            infoText.setText(R.string.string_note_name_info);
            titleText.setText(R.string.string_note_name);
            inputEdit.setMaxLines(1);
            InputFilter[] filters = {new InputFilter.LengthFilter(13)};
            inputEdit.setFilters(filters);
            // The note name is prefilled only when a "user" extra was passed.
            if (contactUser != null) {
                inputEdit.setText(contactUser.getNoteName());
                inputEdit.setSelection(inputEdit.getText().length());
            }
        } else if (editType == EDIT_ORG_NAME) {
            infoText.setText(R.string.string_organization_name_tip);
            titleText.setText(R.string.string_organization_create_name);
            inputEdit.setMaxLines(1);
            inputEdit.setHint(getString(R.string.string_organization_create_name_hint));
            // An organization name is limited to 4 characters and is prefilled from the
            // organization extra when it is not empty.
            InputFilter[] filters = {new InputFilter.LengthFilter(4)};
            inputEdit.setFilters(filters);
            String name = organization.getName();
            if (!StringUtil.isEmpty(name)) {
                inputEdit.setText(name);
                inputEdit.setSelection(inputEdit.getText().length());
            }
        } else if (editType == EDIT_ORG_SIG) {
            infoText.setText(R.string.string_organization_sig_tip);
            titleText.setText(R.string.string_organization_sig);
            // The organization signature shows six lines, grows to at most 30, and holds up to 200
            // characters.
            inputEdit.setMaxLines(30);
            inputEdit.setLines(6);
            inputEdit.setHint(getString(R.string.string_organization_sig_hint));
            InputFilter[] filters = {new InputFilter.LengthFilter(200)};
            inputEdit.setFilters(filters);
            String name = organization.getSig();
            if (!StringUtil.isEmpty(name)) {
                inputEdit.setText(name);
                inputEdit.setSelection(inputEdit.getText().length());
            }
        }
        else {
            // This is the default mode, which prefills the current signature from the profile.
            inputEdit.setText(App.myVcard.getSignature());
            inputEdit.setSelection(inputEdit.getText().length());
        }
        // This records the text the field holds after prefilling for the chosen mode.
        originalText = inputEdit.getText().toString();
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
    	// unregisterReceiver throws for a receiver that is no longer registered, for example when
    	// finish runs a second time. The exception is caught so the activity still finishes.
    	if(resultReceiver!=null) {
    		try {
    			unregisterReceiver(resultReceiver);
    		} catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
        super.finish();
    }

    /**
     * This returns true only when the text has at least one non-whitespace character, so a field
     * of spaces counts as empty.
     */
    private boolean hasInputText() {
        String text = inputEdit.getText().toString().trim();
        return text.length() > 0;
    }

    private void submit() {

        if (editType == EDIT_NICK) {
            UmengUtils.buildArgMap(this, "EDIT_NICKNAME", new String[]{"动作"}, new String[]{"提交"});
            if (!hasInputText()) {
                ToastUtil.showToast(
                        getString(R.string.string_register_please_enter_nick));
                return;
            } else {
                String[] filterdryword = this.getResources().getStringArray(R.array.keyword_filtering);
                String nick = inputEdit.getText().toString().trim();
                // The checks run in a fixed order: reserved name, then words from the
                // keyword_filtering array, then App.forbiddentList, then the apostrophe. The first
                // one that fails shows a toast and returns with nothing saved.
                if (nick.equals(getString(R.string.string_missing_leader))) {
                    String msg = getString(R.string.string_name_disable);
                    ToastUtil.showToast(msg);
                    return;
                }
                for (String deniedWord : filterdryword) {
                    if (nick.contains(deniedWord)) {
                        String msg = String.format(getString(R.string.string_blocking_keyword_notice), deniedWord);
                        ToastUtil.showToast(msg);
                        return;
                    }
                }
                // Iterating a null App.forbiddentList throws. The catch then skips this list, so
                // the nickname can still pass the remaining check.
                try {
                    for (String deniedWord : App.forbiddentList) {
                        // Empty entries are skipped because contains("") is true for every string
                        // and would reject every nickname.
                        if (!TextUtils.isEmpty(deniedWord)
                                && nick.contains(deniedWord)) {
                            String msg = String.format(getString(R.string.string_blocking_keyword_notice), deniedWord);
                            ToastUtil.showToast(msg);
                            return;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (nick.indexOf("'") > -1) {
                    String msg = getString(R.string.string_nick_has_special_char_for_edit);
                    ToastUtil.showToast(msg);
                    return;
                }
                // The trimmed nickname is stored, and the broadcast asks for the change to be
                // applied before the screen closes.
                App.myVcard.setNick(inputEdit.getText().toString().trim());
                sendBroadcast(new Intent(Events.ACTION_REQUEST_SET_MY_NICK));
                finish();
            }
        } else if (editType == EDIT_OCCUPATION) {
            UmengUtils.buildArgMap(this, "EDIT_JOB", new String[]{"动作"}, new String[]{"提交"});
            if (!hasInputText()) {
                ToastUtil.showToast(
                        getString(R.string.string_please_enter_occupation));
                return;
            } else if (job.getid() != null && !job.getid().equals("")) {
                App.myVcard.setJob(job);
            }
            App.myVcard.setPosition(inputEdit.getText().toString().trim());
            AccountManager.saveMyVcard(App.myVcard);
            sendBroadcast(new Intent(Events.ACTION_REQUEST_SET_MY_JOB));
            finish();
        } else if (editType == EDIT_CUSTOM_WORDS) {
            if (!hasInputText()) {
                ToastUtil.showToast(
                        getString(R.string.string_please_enter_custom_words));
                return;
            } else {
                UmengUtils.buildArgMap(this, "ADD_COMMON_SENTENCE", new String[]{"动作"}, new String[]{"提交"});
                // Unlike the other modes, this text is not trimmed, so leading and trailing spaces
                // become part of the phrase and of the duplicate check.
                String message = inputEdit.getText().toString();
                boolean isExist = App.dbUtil
                        .getApproachedTermsIsExist(message);
                // A phrase that already exists is not saved again, and the screen closes either
                // way. A new phrase gets the current time in milliseconds as its id.
                if (!isExist) {
                    MyApproachedTerms terms = new MyApproachedTerms();
                    terms.setId(System.currentTimeMillis());
                    terms.setBody(message);
                    App.dbUtil.saveApproachedTerms(terms);
                }
                finish();
                return;
            }
        } else if (editType == EDIT_TO_BE_APPRENTICE) {
            // When App.isSendDataEnable() is false nothing happens. After sending, the screen
            // stays open until handleApprenticeResult sees a success.
            if (App.isSendDataEnable()) {
                showLoadingProgress();
                String comment = inputEdit.getText().toString();
                // An empty field sends the randomly chosen hint as the comment. Whitespace does
                // not count as empty here, so spaces are sent as typed.
                if (TextUtils.isEmpty(comment)) {
                    comment = inputEdit.getHint().toString();
                }
                Intent i = new Intent(Events.ACTION_REQEUST_HANDLE_THE_APPRENTICE_BEG);
                i.putExtra("operate", "request");
                i.putExtra("jid", jid);
                i.putExtra("comment", comment);
                sendBroadcast(i);
            }
        } else if (editType == EDIT_NOTE_NAME) {
            if (!hasInputText()) {
                ToastUtil.showToast(
                        getString(R.string.string_please_enter_note_name));
                return;
            } else {
                // contactUser gets the new name even when sending is disabled, while
                // FriendInfo.user is updated only on the sending path. The screen closes in every
                // case that passes the empty check, even when no contact was passed.
                if (contactUser != null) {
                    contactUser.setNoteName(inputEdit.getText()
                            .toString().trim());
                    if (App.isSendDataEnable()) {
                        showLoadingProgress();
                        Intent i = new Intent(
                                Events.ACTION_REQUEST_SET_NOTE_NAME);
                        i.putExtra("user", contactUser);
                        sendBroadcast(i);
                        if (FriendInfo.user != null) {
                            FriendInfo.user.setNoteName(contactUser
                                    .getNoteName());
                        }
                    }
                }
                finish();
            }
        } else if (editType == EDIT_ORG_NAME) {
            inputEdit.getText().toString();
            if (App.isSendDataEnable()) {
                showLoadingProgress();
            }
        } else if (editType != EDIT_ORG_SIG) {
            UmengUtils.buildArgMap(this, "EDIT_SIGNATURE", new String[]{"动作"}, new String[]{"提交"});
            App.myVcard.setSignature(inputEdit.getText().toString().trim());
            sendBroadcast(new Intent(Events.ACTION_REQUEST_SET_MY_SIGNATURE));
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_done:
                submit();
                // In occupation mode, after submit, the static EditProfession.instance is finished
                // as well when it is set.
                if (editType == EDIT_OCCUPATION) {
                    if (EditProfession.instance != null) {
                        EditProfession.instance.finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void registerApprenticeReceiver() {
    	// Only apprentice mode listens for NOTIFY_UI_HANDLE_THE_APPRENTICE_BEG_RESULT; the other
    	// modes leave resultReceiver null.
    	if(editType == EDIT_TO_BE_APPRENTICE) {
    		resultReceiver = new ApprenticeResultReceiver(this);
    		IntentFilter filter = new IntentFilter();
    		filter.addAction(Events.NOTIFY_UI_HANDLE_THE_APPRENTICE_BEG_RESULT);
    		registerReceiver(resultReceiver, filter);
    	}
    }

	/**
	 * Only results whose "operate" is "request" are handled, which matches the extra that submit
	 * sends. Success shows a toast and closes the screen. On failure, each of four error codes
	 * shows its own message, and any other or missing code shows nothing and leaves the screen
	 * open.
	 */
	void handleApprenticeResult(Intent i) {
		String operate = i.getStringExtra("operate");
		if("request".equals(operate)) {
			boolean result = i.getBooleanExtra("success", false);
			if(result) {
				ToastUtil.showToast(getString(R.string.string_to_be_apprentice_send_request_success));
				finish();
			} else {
				String errorCode = i.getStringExtra("errorCode");
				if("812".equals(errorCode)) {
					ToastUtil.showToast(getString(R.string.string_to_be_apprentice_request_failed_master_full));
				} else if("813".equals(errorCode)) {
					ToastUtil.showToast(getString(R.string.string_to_be_apprentice_request_failed_exist_master));
				} else if("820".equals(errorCode)) {
					ToastUtil.showToast(getString(R.string.string_to_be_apprentice_request_failed_you_are_master));
				} else if("817".equals(errorCode)) {
					ToastUtil.showToast(getString(R.string.string_no_allow_master));
				}
			}
		}
	}
    
}
