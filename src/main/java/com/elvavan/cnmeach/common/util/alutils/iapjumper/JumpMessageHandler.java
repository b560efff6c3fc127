/*
 * Receives the jump messages queued by link clicks. msg.what picks the destination and msg.obj
 * carries an Intent whose extras hold the parameters. Most cases either retarget that Intent and
 * leave needJump true, so it is started once at the end, or do their own work and clear needJump.
 * That work can be a fresh Intent, a web view, a popup, a toast, a dialog or a server request.
 * Unknown codes do nothing. All state comes from the owning ALIapJumpUtils: its activity,
 * parentView, shareUtil and showSharePopup.
 */
package com.elvavan.cnmeach.common.util.alutils.iapjumper;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.util.DianleManager;
import com.elvavan.cnmeach.common.util.GiftPopupManager;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.common.util.WebViewManager;
import com.elvavan.cnmeach.common.util.PropLauncher;
import com.elvavan.cnmeach.module.account.ChanagePwd;
import com.elvavan.cnmeach.module.game.GameCenterActivity;
import com.elvavan.cnmeach.module.gift.GiftCategoryActivity;
import com.elvavan.cnmeach.module.halloffame.HallOfFameActivity;
import com.elvavan.cnmeach.module.hotlist.NewRankingActivity;
import com.elvavan.cnmeach.module.look.NewLookActivity;
import com.elvavan.cnmeach.module.mall.AllMallMainActivity;
import com.elvavan.cnmeach.module.mall.PropsBuyPropActivity;
import com.elvavan.cnmeach.module.mall.PropsMyPropInfoDetailActivity;
import com.elvavan.cnmeach.module.medal.MedalActivity;
import com.elvavan.cnmeach.module.meet.XieHouActivity;
import com.elvavan.cnmeach.module.organization.OrganizationDetailActivity;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.NewPersonInfo;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;
import com.elvavan.cnmeach.module.piazza.PlazaGift;
import com.elvavan.cnmeach.module.piazza.PlazaSelectUserActivity;
import com.elvavan.cnmeach.module.piazza.PlazaSendActivity;
import com.elvavan.cnmeach.module.searchuser.SearchUserActivity;
import com.elvavan.cnmeach.module.task.MissionListActivity;
import com.elvavan.cnmeach.module.task.XmissionActivity;
import com.elvavan.cnmeach.module.throwball.ThrowBallMapActivity;
import com.elvavan.cnmeach.module.vauth.NewVauthActivity;
import com.elvavan.cnmeach.module.wallet.MyWallet;
import com.elvavan.cnmeach.module.apprentice.MasterAndApprenticeActivity;

import java.net.URLDecoder;

import net.dalrira.MissionInfo;
import net.dalrira.Prop;
import net.calnovan.IqRequestSender;

class JumpMessageHandler extends Handler {
    /**
     * Back-reference to the owner; its activity is used as the Context for every launch and as the
     * host for dialogs and popups.
     */
    final ALIapJumpUtils jumpUtils;

    JumpMessageHandler(ALIapJumpUtils aLIapJumpUtils) {
        jumpUtils = aLIapJumpUtils;
    }

    @Override
    public void handleMessage(Message msg) {
        // Cases that read extras assume obj is a non-null Intent: a null obj gives a
        // NullPointerException in those cases, and any other object type gives a
        // ClassCastException here.
        Intent intent = null;
        if (msg.obj != null) {
            intent = (Intent) msg.obj;
        }
        // Every case assigns needJump explicitly, so this initial true only matters if a new case
        // forgets to.
        boolean needJump = true;
        switch (msg.what) {
            case 100: // GOTO_WEBVIEW
                // isNeedToken defaults to false, so a link without that extra opens the URL
                // without the token.
                String url = intent.getStringExtra("url");
                boolean isNeedToken = intent.getBooleanExtra("isNeedToken", false);
                WebViewManager.getInstance().gotoSpecUrlActivity(jumpUtils.activity, null, url, isNeedToken);
                needJump = false;
                break;
            case 143: // GOTO_VAUTH
                Intent vauth = new Intent(jumpUtils.activity, NewVauthActivity.class);
                jumpUtils.activity.startMyActivity(vauth);
                needJump = false;
                break;
            case 101: // GOTO_VCARD
                // A missing jid throws a NullPointerException on equals. Your own jid opens
                // NewPersonInfo. Any other jid opens NewFriendInfo with a User that has only its
                // jid set. In both cases the incoming Intent is reused, so its other extras travel
                // with it.
                String jid = intent.getStringExtra("jid");
                if (jid.equals(App.myVcard.getJid())) {
                    intent.setClass(jumpUtils.activity, NewPersonInfo.class);
                    needJump = true;
                } else {
                    User u = new User();
                    u.setJid(jid);
                    intent.putExtra("user", u);
                    intent.setClass(jumpUtils.activity, NewFriendInfo.class);
                    needJump = true;
                }
                break;
            case 201: // GOTO_AT_USER
                intent.setClass(jumpUtils.activity, PlazaSendActivity.class);
                needJump = true;
                break;
            case 103: // GOTO_MYPOINTS_GIFT
                String mypotinsgiftUrl = intent.getStringExtra("url");
                String text = intent.getStringExtra("title");

                WebViewManager.getInstance().gotoSpecUrlActivity(jumpUtils.activity, text, mypotinsgiftUrl, true);
                needJump = false;
                break;
            case 144: // GOTO_SNS_SHARE
                Intent snsIntent = (Intent) msg.obj;
                String snsUrl = snsIntent.getStringExtra("url");
                String snsText = snsIntent.getStringExtra("text");
                String snsWeiXinToUrl = snsIntent.getStringExtra("to");
                String snsTxt = snsText;
                // If decoding fails, for example on a malformed "%" sequence or a null text, the
                // raw extra is shared instead. As an example, "Hi%20there+all" decodes to "Hi
                // there all", since both "%20" and "+" become spaces.
                try {
                    snsTxt = URLDecoder.decode(snsText, "UTF-8");
                } catch (Exception ex) {
                    snsTxt = snsIntent.getStringExtra("text");
                }
                jumpUtils.showSharePopup(snsTxt, snsUrl, snsWeiXinToUrl);
                needJump = false;
                break;
            // Cases 112 and 129 pick plaza tab 0 or 1. The matching login flag is reset only when
            // the tab actually changes, so jumping to the tab already shown keeps its state.
            case 112:
                if (PlazaFragment.SHOW_TYPE != 0) {
                    PlazaFragment.SHOW_TYPE = 0;
                    App.isLoginPlaza = false;
                }
                jumpUtils.activity.gotoPlaza();
                needJump = false;
                break;
            case 129: // GOTO_PLAZAGROUP
                if (PlazaFragment.SHOW_TYPE != 1) {
                    PlazaFragment.SHOW_TYPE = 1;
                    App.isLoginOrgPlaza = false;
                }
                jumpUtils.activity.gotoPlaza();
                needJump = false;
                break;
            // Case 318 falls through to the same wallet launch as 106, with the incoming extras
            // unchanged.
            case 106: // GOTO_MYWALLET
            case 318:
                intent.setClass(jumpUtils.activity, MyWallet.class);
                needJump = true;
                break;
            // It is the same wallet screen as 106, but it is flagged with toPoint=true.
            case 104:
                intent.setClass(jumpUtils.activity, MyWallet.class);
                needJump = true;
                intent.putExtra("toPoint", true);
                break;
            case 105:
                NewRankingActivity.start(jumpUtils.activity, 0);
                needJump = false;
                break;
            case 114: // GOTO_PRAISE
                intent.setClass(jumpUtils.activity, NewFriendInfo.class);
                needJump = true;
                break;
            // Cases 125 and 121 open the same prop detail screen with only the "prop" extra,
            // because the Intent is fresh. They differ only in the analytics event they log.
            case 125: // GOTO_PROPRENEW
                Prop prop_gift = (Prop) intent.getSerializableExtra("prop");
                Intent intentt = new Intent(jumpUtils.activity, PropsMyPropInfoDetailActivity.class);
                intentt.putExtra("prop", prop_gift);
                jumpUtils.activity.startMyActivity(intentt);
                UmengUtils.buildArgMap(jumpUtils.activity, "NOTICE_CLICK_RECHARGE", null, null);
                needJump = false;
                break;
            case 121: // GOTO_PROP
                Prop prop = (Prop) intent.getSerializableExtra("prop");
                Intent propIntent = new Intent(jumpUtils.activity, PropsMyPropInfoDetailActivity.class);
                propIntent.putExtra("prop", prop);
                jumpUtils.activity.startMyActivity(propIntent);
                UmengUtils.buildArgMap(jumpUtils.activity, "NOTICE_VIEW_PROPS_GIFT", null, null);
                needJump = false;
                break;
            // No screen opens: it sends a request built from the car id and the current user's id.
            case 333:
                String copilotCarId = intent.getStringExtra("usercar_id");
                intent.getStringExtra("username");
                intent.getStringExtra("nick");
                intent.getStringExtra("percent");
                IqRequestSender.sendUserCarRequest(copilotCarId, App.myVcard.getIdFromJid());
                needJump = false;
                break;
            // Started for a result with request code 50, so the choice comes back to the hosting
            // activity's onActivityResult.
            case 334:
                String usercar_id = intent.getStringExtra("usercar_id");
                Intent intentSP_selectCopilot = new Intent(jumpUtils.activity, PlazaSelectUserActivity.class);
                intentSP_selectCopilot.putExtra("isfromMagic", false);
                intentSP_selectCopilot.putExtra("isformSelectCar", true);
                intentSP_selectCopilot.putExtra("usercar_id", usercar_id);
                jumpUtils.activity.startMyActivityForResult(intentSP_selectCopilot, 50);
                needJump = false;
                break;
            case 123: // GOTO_MEDAL_HALL
                MedalActivity.start(jumpUtils.activity, App.myVcard);
                needJump = false;
                break;
            case 337:
                intent.setClass(jumpUtils.activity, AllMallMainActivity.class);
                needJump = true;
                break;
            // Cases 122 and 124 both open the gift categories for the "user" extra and differ only
            // in the analytics event.
            case 122: // GOTO_BACKGIFT
                User user = (User) intent.getSerializableExtra("user");
                Intent intentt_back = new Intent(jumpUtils.activity, GiftCategoryActivity.class);
                intentt_back.putExtra("user", user);
                jumpUtils.activity.startMyActivity(intentt_back);
                UmengUtils.buildArgMap(jumpUtils.activity, "NOTICE_PRESENT_GIFT_IN_RETURN", null, null);
                needJump = false;
                break;
            case 124: // GOTO_SENDBIRTHGIFT
                User birthdayUser = (User) intent.getSerializableExtra("user");
                Intent birthdayIntent = new Intent(jumpUtils.activity, GiftCategoryActivity.class);
                birthdayIntent.putExtra("user", birthdayUser);
                jumpUtils.activity.startMyActivity(birthdayIntent);
                UmengUtils.buildArgMap(jumpUtils.activity, "NOTICE_CLICK_SEND_BIRTHDAY_GIFT", null, null);
                needJump = false;
                break;
            case 204:
                intent.setClass(jumpUtils.activity, NewLookActivity.class);
                needJump = true;
                break;
            case 205:
                intent.setClass(jumpUtils.activity, XieHouActivity.class);
                needJump = true;
                break;
            case 203:
                intent.setClass(jumpUtils.activity, SearchUserActivity.class);
                needJump = true;
                break;
            case 118:
                intent.setClass(jumpUtils.activity, ThrowBallMapActivity.class);
                needJump = true;
                break;
            // It uses a fresh Intent, so none of the incoming extras reach the hall of fame.
            case 126:
                Intent fameIntent = new Intent(jumpUtils.activity, HallOfFameActivity.class);
                jumpUtils.activity.startMyActivity(fameIntent);
                needJump = false;
                break;
            // Cases 206 and 207 both route to PlazaSendActivity with the incoming extras, as case
            // 201 does; the receiving screen has to tell them apart from those extras.
            case 206:
                intent.setClass(jumpUtils.activity, PlazaSendActivity.class);
                needJump = true;
                break;
            case 207:
                intent.setClass(jumpUtils.activity, PlazaSendActivity.class);
                needJump = true;
                break;
            case 145: // REWARD_MISSION_SHOW_MESSAGE
                String msg_text = intent.getStringExtra("text");
               ToastManager.getInstance().showCenterToast(msg_text);
                needJump = false;
                break;

            // This code and 202 are consumed without any action.
            case 120: // GOTO_SEND_LEAVE_MSG
                needJump = false;
                break;

            // The popup needs both the "plazagift" extra and a parentView set through
            // setParentView. If either is missing, the message is consumed silently.
            case 119: // GOTO_GIFTS
                PlazaGift plazaGift = (PlazaGift) ((Intent) msg.obj).getSerializableExtra("plazagift");
                if (plazaGift != null && jumpUtils.parentView != null) {
                    GiftPopupManager.getInstance().showGift(jumpUtils.activity, jumpUtils.parentView, plazaGift.getId(), "ALIapJumpUtils", null);
                }
                needJump = false;
                break;
            case 128: // GOTO_EVENT
                String eventUrl = intent.getStringExtra("url");
                WebViewManager.getInstance().gotoEventWeb(jumpUtils.activity, eventUrl, null);
                needJump = false;
                break;

            case 202: // GOTO_VERSION_UPDATE
                needJump = false;
                break;

            case 147: // GOTO_NEW_MISSION
                String level = intent.getStringExtra("level");
                String tTitle = intent.getStringExtra("title");
                // A non-numeric or missing level gives -1, and then nothing opens. A level equal
                // to MissionInfo.X_TASK opens XmissionActivity. Any other number, e.g. "3", opens
                // MissionListActivity with a MissionInfo of id 3 and the given title.
                int missionId = NumberParser.parseIntOr(level, -1);

                if (missionId != -1) {

                    if (missionId == MissionInfo.X_TASK) {
                        // Replacing the Intent drops every incoming extra; only the MissionInfo
                        // and the flags below are carried.
                        intent = new Intent(jumpUtils.activity, XmissionActivity.class);
                        intent.putExtra("isXmission", true);
                    } else {
                        intent = new Intent(jumpUtils.activity, MissionListActivity.class);
                    }

                    MissionInfo info = new MissionInfo();
                    info.setId(missionId);
                    info.setTitle(tTitle);

                    intent.putExtra("info", info);
                    intent.putExtra("isNormal", false);
                    // It is started here and needJump is then cleared, so the final block does not
                    // start it a second time.
                    jumpUtils.activity.startMyActivity(intent);
                }
                needJump = false;
                break;

            case 141: // GOTO_ORG
                String org_id = intent.getStringExtra("id");
                Intent orgIntent = new Intent(jumpUtils.activity, OrganizationDetailActivity.class);
                orgIntent.putExtra("id", org_id);
                jumpUtils.activity.startMyActivity(orgIntent);
                needJump = false;
                break;

            case 313:
                intent.setClass(jumpUtils.activity, GameCenterActivity.class);
                needJump = true;
                break;

            // Cases 314 and 321 are consumed without any action.
            case 314:
                needJump = false;
                break;
            case 322:
                // Only the "vendor" extra is forwarded to DianleManager; nothing is opened.
                String keyword = intent.getStringExtra("vendor");
                DianleManager.getInstance().onDianleTag(keyword);
                needJump = false;
                break;

            case 321:
                needJump = false;
                break;

            case 335:
                String group_id = intent.getStringExtra("propsid");
                // The Intent is replaced, so only "propsid" is carried, and the final block starts
                // PropsBuyPropActivity.
                intent = new Intent(jumpUtils.activity, PropsBuyPropActivity.class);
                intent.putExtra("propsid", group_id);
                needJump = true;
                break;

            case 339:
            {
                // It is the same wallet screen as 106, with an extra flag added to the incoming
                // extras.
                intent.putExtra("from_h5_carpay", true);
                intent.setClass(jumpUtils.activity, MyWallet.class);
                needJump = true;
            }
            break;

            case 325:
            {
                // When App.isThreeLoginSet is true, the user sees a one-button notice instead of
                // the password change screen.
                if(App.isThreeLoginSet) {
                    AlertDialogCreator creator = AlertDialogCreator.createOneButtonNormalDialog(jumpUtils.activity, false);
                    creator.setMessage(jumpUtils.activity.getString(R.string.string_you_have_set_pwd));
                    creator.setTitle(jumpUtils.activity.getString(R.string.home_dialog_title));
                    creator.showDialog();
                    needJump = false;
                }else{
                    intent.setClass(jumpUtils.activity,ChanagePwd.class);
                    needJump = true;
                }
                break;
            }
            case 327:
                Prop usedProp = (Prop) intent.getSerializableExtra("prop");
                // PropLauncher handles the purchase flow for the prop passed in.
                PropLauncher.startBuyProp(jumpUtils.activity, usedProp);
                needJump = false;
                break;
            case 328:
                User medalUser = (User) intent.getSerializableExtra("user");
                intent.setClass(jumpUtils.activity, MedalActivity.class);
                intent.putExtra("user", medalUser);
                needJump = true;
                break;
            case 329:
                intent.setClass(jumpUtils.activity, MyWallet.class);
                // The current activity is asked to finish before the final block launches the
                // wallet, so the wallet takes its place rather than opening above it.
                jumpUtils.activity.finish();
                needJump = true;
                break;
            case 208:
                intent.setClass(jumpUtils.activity, MasterAndApprenticeActivity.class);
                needJump = true;
                break;
            case 324:
                String aplinkShareTitle = intent.getStringExtra("shareTitle");

                String aplinkShareTxt = intent.getStringExtra("shareTxt");
                String aplinkShareIconUrl = intent.getStringExtra("picurl");
                String aplinkShareLinkUrl = intent.getStringExtra("linkurl");
                // The plaza value defaults to 0 when absent. The share popup is skipped if the
                // owner has no ShareUtil.
                int plaza = intent.getIntExtra("plaza", 0);
                if (jumpUtils.shareUtil != null) {
                    jumpUtils.shareUtil.createSharePopupWindow(aplinkShareTitle, aplinkShareTxt, aplinkShareIconUrl, aplinkShareLinkUrl, plaza);
                }

                needJump = false;
                break;
            default:
                // Unrecognised codes, including jump constants with no case above, do nothing.
                needJump = false;
                break;
        }
        // At this point intent is either the incoming Intent with its class retargeted, or a
        // replacement built in the case, as in 335.
        if (needJump) {
            jumpUtils.activity.startMyActivity(intent);
        }
    };
}
