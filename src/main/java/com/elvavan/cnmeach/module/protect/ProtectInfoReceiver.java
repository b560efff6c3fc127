/*
 * Drives ProtectInfoActivity from four result broadcasts: loading the guard info, removing a
 * guard, upgrading its level and making a sincerity stone. The info result stores ProtectInfo and
 * Stone on the activity. It then decides which actions the current user sees, depending on whether
 * they are the protector, the protected user or neither. The remove result updates the shared
 * App.myVcard protector list before closing the screen, and the made-stone result hands off to
 * madeStone. The loading progress is dismissed for any broadcast that has an action.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.image.ActivityManager;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.ProtectInfo;
import net.dalrira.Stone;

class ProtectInfoReceiver extends BroadcastReceiver {

	private final ProtectInfoActivity activity;

	ProtectInfoReceiver(ProtectInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null) {
			this.activity.dismissLoadingProgress();
			if (action.equals(Events.NOTIFY_UI_REQUEST_GET_PROTECT_INFO_RESULT)) {
				// A missing code extra reads as 0, the success value.
				int code = intent.getIntExtra("code", 0);
				if (code == 0) {
					this.activity.protectInfo = (ProtectInfo) intent
							.getSerializableExtra("info");
					// Action visibility is set only when the info names a protector. A user who is
					// neither side loses the action area and the cancel button.
					if (activity.protectInfo != null
							&& !StringUtil.isEmpty(activity.protectInfo
									.getProtector())) {
						if (!activity.protectInfo.getProtector().equals(
								App.myVcard.getJid())
								&& !activity.protectInfo.getJid().equals(
										App.myVcard.getJid())) {
							this.activity.hideView(activity.protectActionsView);
							this.activity.hideView(activity.cancelProtectButton);
						} else {
							this.activity.showView(activity.protectActionsView);

							// Only the protector gets level-related actions: upgrade is shown
							// below level 3, and the cancel and stone actions are shown. For the
							// protected user only the action area is shown here.
							if (activity.protectInfo.getProtector().equals(
									App.myVcard.getJid())) {
								// The stored level is what MadeStoneRequestTask later sends.
								activity.level = activity.protectInfo
										.getLevel();
								if (activity.protectInfo.getLevel() < 3) {
									this.activity.showView(activity.upgradeButton);
								} else {
									this.activity.hideView(activity.upgradeButton);
								}
								this.activity.showView(activity.cancelProtectButton);
								this.activity.showView(activity.stoneActionView);
							}
						}
					}
					this.activity.setText(
							this.activity.daysText,
							this.activity.protectInfo.getDays()
									+ this.activity.getString(R.string.day));
					String rank = "";
					// Levels 1 to 3 each pick a title word for the rank text and their own header,
					// icon and stone images. Any other level leaves the rank empty and the images
					// unchanged.
					switch (this.activity.protectInfo.getLevel()) {
					case 1:
						rank = String
								.format(this.activity
										.getString(R.string.string_protect_current_rank),
										this.activity
												.getString(R.string.string_protect_heart),
										this.activity.protectInfo.getRank());
						this.activity.headerBackground
								.setBackgroundResource(R.drawable.guard_information_xing_bg);
						this.activity.headerIcon
								.setImageResource(R.drawable.guard_information_icon_xing_big);
						this.activity.titleIcon
								.setImageResource(R.drawable.guard_list_tittle_xing);
						this.activity.stoneIcon
								.setImageResource(R.drawable.stone_chicheng_middle);

						break;
					case 2:
						rank = String
								.format(this.activity
										.getString(R.string.string_protect_current_rank),
										this.activity
												.getString(R.string.string_protect_angel),
										this.activity.protectInfo.getRank());
						this.activity.headerBackground
								.setBackgroundResource(R.drawable.guard_information_tianshi_bg);
						this.activity.headerIcon
								.setImageResource(R.drawable.guard_information_icon_tianshi_big);
						this.activity.titleIcon
								.setImageResource(R.drawable.guard_list_tittle_tianshi);
						this.activity.stoneIcon
								.setImageResource(R.drawable.stone_shenhai_middle);

						break;
					case 3:
						rank = String
								.format(this.activity
										.getString(R.string.string_protect_current_rank),
										this.activity
												.getString(R.string.string_protect_god),
										this.activity.protectInfo.getRank());
						this.activity.headerBackground
								.setBackgroundResource(R.drawable.guard_information_shen_bg);
						this.activity.headerIcon
								.setImageResource(R.drawable.guard_information_icon_shen_big);
						this.activity.titleIcon
								.setImageResource(R.drawable.guard_list_tittle_shen);
						this.activity.stoneIcon
								.setImageResource(R.drawable.stone_zijin_middle);

						break;
					default:
						break;
					}
					this.activity.setText(this.activity.rankText, rank);

					// Descriptions fill the first desc views in order, and only when there are no
					// more lines than views. Otherwise none are set, and views beyond the count
					// keep their earlier state.
					if (activity.protectInfo.getDesc() != null
							&& activity.protectInfo.getDesc().size() <= activity.descViews
									.size()) {
						for (int i = 0; i < activity.protectInfo.getDesc()
								.size(); i++) {
							TextView textView = this.activity.descViews.get(i);
							textView.setText(activity.protectInfo.getDesc().get(
									i));
							textView.setVisibility(View.VISIBLE);
						}
					}

					this.activity.stone = (Stone) intent
							.getSerializableExtra("stone");

					if (this.activity.stone != null) {
						// A married stone hides the stone action. An id of "0" labels the button
						// for making a stone. Any other id, including an empty one, labels it for
						// viewing a stone and shows the action.
						if (this.activity.stone.isMarried()) {
							this.activity.hideView(activity.stoneActionView);
						} else {

							if (!StringUtil.isEmpty(this.activity.stone.getId())
									&& this.activity.stone.getId().equals("0")) {
								this.activity
										.setText(
												activity.stoneButtonText,
												this.activity.getString(R.string.string_made_sincerity_stone));
							} else {
								this.activity
										.setText(
												activity.stoneButtonText,
												this.activity.getString(R.string.string_look_sincerity_stone));
								this.activity
										.showView(activity.stoneActionView);
							}
							// The onlooker check is repeated because the stone branch above may
							// have shown the stone action again.
							if (activity.protectInfo != null
									&& !StringUtil.isEmpty(activity.protectInfo
											.getProtector())
									&& !activity.protectInfo.getProtector()
											.equals(App.myVcard.getJid())
									&& !activity.protectInfo.getJid().equals(
											App.myVcard.getJid())) {
								this.activity
										.hideView(activity.protectActionsView);
								this.activity
										.hideView(activity.stoneActionView);
								this.activity
										.hideView(activity.cancelProtectButton);
							}
						}

					}

				}

			} else if (action
					.equals(Events.NOTIFY_UI_REQUEST_REMOVE_PROTECT_RESULT)) {
				int code = intent.getIntExtra("code", 0);
				int resCode;
				switch (code) {
				case 0:
					resCode = R.string.string_cancel_protect_success;
					ToastManager.getInstance().showCenterToast(
							this.activity.getString(resCode));
					// When the current user was the protected side, a User holding only the
					// protector's jid is removed. The match therefore relies on how User defines
					// equality.
					if (activity.protectInfo.getJid().equals(
							App.myVcard.getJid())) {
						User user = new User();
						user.setJid(activity.protectInfo.getProtector());
						App.myVcard.getRelation().getProtectorList()
								.remove(user);
					}
					// With no protectors left, the other-protect flag is cleared.
					if (App.myVcard.getRelation().getProtectorList().size() == 0) {
						App.myVcard.getRelation().setOtherProtect(false);
					}

					// When the reply says no guard remains, a finish broadcast is sent, which
					// ProtectorListReceiver answers by closing its list screen.
					if (!intent.getBooleanExtra("isHasProtect", false)) {
						Intent protectIntet = new Intent(
								Events.NOTIFY_UI_PROTECTOR_LIST_FINISH);
						activity.sendBroadcast(protectIntet);
					}

					// The screen closes after any successful removal, whatever the extra said.
					this.activity.finish();
					break;
				case 101:
					resCode = R.string.string_not_exist_this_person_protect;
					ToastManager.getInstance().showCenterToast(
							this.activity.getString(resCode));
					break;
				case 999:
					resCode = R.string.string_cancel_protect_fail;
					ToastManager.getInstance().showCenterToast(
							this.activity.getString(resCode));
					break;
				default:
					break;
				}

			} else if (action.equals(Events.NOTIFY_UI_UPGRADE_PROTECT_LEVEL_RESULT)) {
				// upgraded: the guard is read again at its new level; else the failure is told
				if (intent.getIntExtra("code", 0) == 0) {
					this.activity.refresh();
				} else {
					ToastManager.getInstance().showCenterToast(
							this.activity.getString(R.string.string_other_error_toast));
				}
			} else if (action.equals(Events.NOTIFY_UI_MADE_STONE_RESULT)) {
				// As in the stone screen, a made-stone result is used only while this activity is
				// on top, so the two receivers of this action do not both react.
				if (ActivityManager.getActivityManager().isActivityOnTop(
						activity)) {
					int code = intent.getIntExtra("code", 0);
					int resCode;
					switch (code) {
					case 0:
						this.activity.stone = (Stone) intent
								.getSerializableExtra("stone");
						if (this.activity.stone != null) {

							// madeStone runs only when a stone came back. A success without one
							// changes nothing.
							this.activity.madeStone();
						}
						break;
					case 101:
						resCode = R.string.string_not_allow_made_more;
						ToastManager.getInstance().showCenterToast(
								this.activity.getString(resCode));
						break;
					case 102:
						resCode = R.string.string_not_allow_made_stone;
						ToastManager.getInstance().showCenterToast(
								this.activity.getString(resCode));
						break;
					case 103:
						resCode = R.string.sring_same_sex_can_not_use_stone;
						ToastManager.getInstance().showCenterToast(
								this.activity.getString(resCode));
						break;
					case 999:
						resCode = R.string.string_other_error_toast;
						ToastManager.getInstance().showCenterToast(
								this.activity.getString(resCode));
						break;
					default:
						break;
					}

				}
			}
		}
	}

}
