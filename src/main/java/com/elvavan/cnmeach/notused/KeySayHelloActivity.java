/*
 * Second onboarding screen, built like KeyAttentionActivity but for greeting: it requests the
 * "greet" suggestion list, shows it through a KeyAttentionAdapter in GREET mode and submits the
 * checked users. onCreate sends the list request, and handleGetKeyAttentionList appends the reply
 * to the users list shared with the adapter. handleKeyAttention reacts to the submit reply. Both
 * the title bar's done button and a successful submit call goToNextScreen, which picks the guide
 * or the main screen and finishes this one.
 */
package com.elvavan.cnmeach.notused;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.view.cacheimage.Md5Util;
import com.elvavan.cnmeach.module.home.MainActivity;
import com.elvavan.cnmeach.module.startup.GuideActivity;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.AttentionUser;
import net.dalrira.VersionConfig;
import net.calnovan.ALXmppEvent;
import net.calnovan.AliqParam;
import net.calnovan.AliqUtil;
import net.calnovan.IqNamespaces;

public class KeySayHelloActivity extends TitleBarActivity {
    private GridView gridView;
    /**
     * Same list instance the adapter reads; the grid shows changes only after
     * notifyDataSetChanged.
     */
    List<AttentionUser> users = new ArrayList<AttentionUser>();
    KeyAttentionAdapter adapter;
    /**
     * Built during field initialization with this activity.
     */
    private AdapterView.OnItemClickListener itemClickListener = new KeySayHelloItemClickListener(this);
    private Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "KeySayHelloActivity");
        setContentLayout(R.layout.key_attention_layout);
        setupTitleBar();
        bindViews();
        setupAdapter();
        requestGreetList();
    }

    private void bindViews() {
        gridView = (GridView) findViewById(R.id.gridview);
        actionButton = (Button) findViewById(R.id.btn_action);
        actionButton.setText(R.string.string_key_say_hello);
        actionButton.setOnClickListener(this);
    }

    private void setupTitleBar() {
        setCenterTextViewMessage(R.string.string_key_say_hello);
        hideLeftButton(true);
        hideRightButton(false);
        rightUseImageButton(false);
        setRightButtonClickListener(this);
        setRightButtonName(R.string.string_done);
    }

    private void setupAdapter() {
        adapter = new KeyAttentionAdapter(this, KeyAttentionAdapter.ATTENTION_TYPE.GREET, users);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);
    }

    /**
     * The back key does nothing; the screen is left only through done or a successful greet.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_right:
                goToNextScreen();
                break;
            case R.id.btn_action:
                submitGreet();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the target from two App flags. If isFirstUse is false, it opens MainActivity with
     * first=true. If isFirstUse is true and isShowGuideActivity is set, it opens GuideActivity
     * with no extras; otherwise MainActivity with first=true. Every branch adds
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void goToNextScreen() {
        Intent intent = new Intent();
        if (!App.isFirstUse) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this, MainActivity.class);
            intent.putExtra("first", true);
        } else {
            if (App.isShowGuideActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(this, GuideActivity.class);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(this, MainActivity.class);
                intent.putExtra("first", true);
            }

        }
        startMyActivity(intent);
        finish();
    }

    /**
     * One or more checked users enable the button with the orange background; with none it is
     * disabled and grey.
     */
    final void updateButtonState() {
        int checkNum = 0;
        for (AttentionUser attentionUser : users) {
            if (attentionUser.isChecked()) {
                checkNum++;
            }
        }
        if (checkNum > 0) {
            actionButton.setEnabled(true);
            actionButton.setBackgroundResource(R.drawable.button_bg_orange_selector);
        } else {
            actionButton.setEnabled(false);
            actionButton.setBackgroundResource(R.drawable.key_button_cancel);
        }
    }

    /**
     * keytype "greet" asks the same request namespace as the follow screen for the greeting list;
     * nothing is sent when sending is disabled.
     */
    private void requestGreetList() {
        if (App.isSendDataEnable()) {
            showLoadingProgress();
            ArrayList<AliqParam> list = new ArrayList<AliqParam>();
            AliqParam param = new AliqParam("keytype");
            param.setValue("greet");
            list.add(param);
            String xmlns = "jabber:iq:moblove:favorites:attention:request";
            AliqUtil.sendXml(AliqUtil.get(list, IqNamespaces.getInstance().getId(xmlns), xmlns));
        }
    }

    @Override
    public void handleGetKeyAttentionList(ALXmppEvent event) {
        super.handleGetKeyAttentionList(event);
        dismissLoadingProgress();
        // Non-zero response codes only dismiss the progress; results are appended to any already
        // shown.
        if (event.getResponseCode() == 0) {
            ArrayList<AttentionUser> list = (ArrayList<AttentionUser>) event.getData();
            users.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same signed "attention" element and key-attention namespace as the follow request,
     * with sign the MD5 of the account user name plus VersionConfig.ATTENTION_MD5. Only keytype
     * "greet" tells it apart. If no user is checked, the request carries no item elements.
     */
    private void submitGreet() {
        if (App.isSendDataEnable() && App.myAccount != null) {
            showLoadingProgress();
            ArrayList<AliqParam> list = new ArrayList<AliqParam>();
            AliqParam param = new AliqParam("keytype");
            param.setValue("greet");
            list.add(param);
            AliqParam param2 = new AliqParam("attention");
            param2.addAttribute("sign", Md5Util.getMd5(App.myAccount.getUsername() + VersionConfig.ATTENTION_MD5));
            param2.setFlag(true);
            list.add(param2);
            for (AttentionUser user : users) {
                if (user.isChecked()) {
                    AliqParam item = new AliqParam("item");
                    String username = App.jid2username(user.getJid());
                    item.setValue(username);
                    list.add(item);
                }
            }
            String xmlns = "jabber:iq:moblove:favorites:key:attention";
            AliqUtil.sendXml(AliqUtil.get(list, IqNamespaces.getInstance().getId(xmlns), xmlns));
        }
    }

    @Override
    public void handleKeyAttention(ALXmppEvent event) {
        super.handleKeyAttention(event);
        dismissLoadingProgress();
        // On any other code the screen stays open with selections intact.
        if (event.getResponseCode() == 0) {
            ToastManager.getInstance().showCenterCustomToast(
                    getString(R.string.string_your_say_hello_success));
            goToNextScreen();
        }
    }
}
