/*
 * Onboarding screen that loads a list of suggested users to follow, shows them in a grid with
 * selection marks and sends the checked ones to the server. onCreate builds the title bar and
 * views, attaches a KeyAttentionAdapter over the shared attentionUsers list and sends the list
 * request. The reply arrives in handleGetKeyAttentionList, which fills that same list.
 * updateButtonState enables the submit button only while at least one user is checked. The title
 * bar's skip button and a successful submit reply in handleKeyAttention both open
 * KeySayHelloActivity and finish this screen.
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

import java.util.ArrayList;
import java.util.List;

import net.dalrira.AttentionUser;
import net.dalrira.VersionConfig;
import net.calnovan.ALXmppEvent;
import net.calnovan.AliqParam;
import net.calnovan.AliqUtil;
import net.calnovan.IqNamespaces;

public class KeyAttentionActivity extends TitleBarActivity {
    private GridView gridView;
    /**
     * Shared by reference with the adapter, so additions here appear in the grid after
     * notifyDataSetChanged.
     */
    List<AttentionUser> attentionUsers = new ArrayList<AttentionUser>();
    KeyAttentionAdapter adapter;
    /**
     * Created during field initialization with this activity, before onCreate runs.
     */
    private AdapterView.OnItemClickListener itemClickListener = new KeyAttentionItemClickListener(this);
    private Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "KeyAttentionActivity");
        setContentLayout(R.layout.key_attention_layout);
        setupTitleBar();
        bindViews();
        setupAdapter();
        requestAttentionList();
    }

    private void bindViews() {
        gridView = (GridView) findViewById(R.id.gridview);
        actionButton = (Button) findViewById(R.id.btn_action);
        actionButton.setText(R.string.string_key_attention);
        // The activity handles clicks for both the submit button and the title bar's right button;
        // onClick dispatches by view id.
        actionButton.setOnClickListener(this);
    }

    private void setupTitleBar() {
        setCenterTextViewMessage(R.string.string_key_attention);
        hideLeftButton(true);
        hideRightButton(false);
        rightUseImageButton(false);
        setRightButtonClickListener(this);
        setRightButtonName(R.string.string_skip);
    }

    private void setupAdapter() {
        adapter = new KeyAttentionAdapter(this, KeyAttentionAdapter.ATTENTION_TYPE.ATTENTION, attentionUsers);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener );
    }

    /**
     * Left empty, so the back key does nothing and the user can leave only by skipping or by a
     * successful submit.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_right:
                goToSayHello();
                break;
            case R.id.btn_action:
                submitAttention();
                break;
            default:
                break;
        }
    }

    /**
     * finish removes this screen so the next one does not return here.
     */
    private void goToSayHello() {
        startMyActivity(new Intent(this, KeySayHelloActivity.class));
        finish();
    }

    /**
     * Counts checked users: with 0 the button is disabled with the grey background, and with 1 or
     * more it is enabled with the orange selector.
     */
    final void updateButtonState(){
        int checkNum=0;
        for(AttentionUser attentionUser:attentionUsers){
            if(attentionUser.isChecked()){
                checkNum++;
            }
        }
        if(checkNum>0){
            actionButton.setEnabled(true);
            actionButton.setBackgroundResource(R.drawable.button_bg_orange_selector  ) ;
        }else{
            actionButton.setEnabled(false);
            actionButton.setBackgroundResource(R.drawable.key_button_cancel  ) ;
        }
    }

    /**
     * Nothing is sent and no progress is shown when sending is disabled. The keytype "attention"
     * selects the follow list from the same namespace that KeySayHelloActivity queries with
     * "greet".
     */
    private void requestAttentionList() {
        if (App.isSendDataEnable()) {
            showLoadingProgress();
            ArrayList<AliqParam> list = new ArrayList<AliqParam>();
            AliqParam param = new AliqParam("keytype");
            param.setValue("attention");
            list.add(param);
            String xmlns = "jabber:iq:moblove:favorites:attention:request";
            AliqUtil.sendXml(AliqUtil.get(list, IqNamespaces.getInstance().getId(xmlns), xmlns));
        }
    }

    @Override
    public void handleGetKeyAttentionList(ALXmppEvent event) {
        super.handleGetKeyAttentionList(event);
        dismissLoadingProgress();
        // Only response code 0 is handled; other codes just dismiss the progress. New entries are
        // appended to any already in the list.
        if (event.getResponseCode() == 0) {
            ArrayList<AttentionUser> list = (ArrayList<AttentionUser>) event.getData();
            attentionUsers.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the keytype, then a signed "attention" element whose sign is the MD5 of the account
     * user name joined with VersionConfig.ATTENTION_MD5, then one "item" per checked user holding
     * the user name derived from its JID. Nothing is sent if sending is disabled or no account is
     * loaded.
     */
    private void submitAttention() {
        if (App.isSendDataEnable() && App.myAccount != null) {
            showLoadingProgress();
            ArrayList<AliqParam> list = new ArrayList<AliqParam>();
            AliqParam param = new AliqParam("keytype");
            param.setValue("attention");
            list.add(param);
            AliqParam param2 = new AliqParam("attention");
            param2.addAttribute("sign", Md5Util.getMd5(App.myAccount.getUsername() + VersionConfig.ATTENTION_MD5));
            param2.setFlag(true);
            list.add(param2);
                for (AttentionUser attentionUser : attentionUsers) {
                    if (attentionUser.isChecked()) {
                        AliqParam item = new AliqParam("item");
                        String username = App.jid2username(attentionUser.getJid());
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
        // Moves on only on success; on any other code the user stays here with selections
        // unchanged.
        if(event.getResponseCode()==0){
            ToastManager.getInstance().showCenterCustomToast(
                    getString(R.string.string_your_attention_success));
            goToSayHello();
        }
    }
}
