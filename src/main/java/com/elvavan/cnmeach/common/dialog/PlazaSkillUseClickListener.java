/*
 * Handles the tap that uses a plaza skill on a tweet's author. It closes the skill popup and
 * dialog, then checks the user's balance in the skill's currency. If the balance is enough, it
 * broadcasts a use-skill request. Otherwise it shows a shortfall dialog, whose buttons are
 * SkillUseCancelListener and SkillUseRechargeListener; both reach back to this listener's context.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.GoldBalanceUtil;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;
import com.elvavan.cnmeach.module.piazza.Tweet;

import net.dalrira.Skill;
import net.calnovan.TalreraService;

class PlazaSkillUseClickListener implements View.OnClickListener {
	final PlazaUserSkillDialog dialog;
	final Skill skill;
	final Context context;
	final Tweet tweet;

	PlazaSkillUseClickListener(PlazaUserSkillDialog plazaUserSkillDialog,
			Skill skill, Context context, Tweet tweet) {
		dialog = plazaUserSkillDialog;
		this.skill = skill;
		this.context = context;
		this.tweet = tweet;
	}

	@Override
	public void onClick(View v) {
		// The popup and the skill dialog are closed before the balance check, so they are gone
		// whichever branch runs next.
		this.dialog.popup.dismiss();
		this.dialog.dismiss();
		int price = skill.getPrice();
		String errorInfo = null;
		boolean checkResult = true;
		String moneyType = skill.getMoneytype();
		
		// A money type of "jindou" is checked with the yuanbao helpers. Any other value, including
		// null, falls through to the gold check.
		if ("jindou".equals(moneyType)) {
			if (GoldBalanceUtil.canAffordYuanbao(price)) {
				checkResult = true;
			} else {
				// The first format slot gets the amount still missing, as computed by
				// combinedShortfall. The second slot gets the currency name string.
				long difference = GoldBalanceUtil.combinedShortfall(price);
				errorInfo = String.format(
						context.getResources().getString(
								R.string.string_difference_use_skill), difference,
								context.getResources().getString(
										R.string.string_yuanbao));
				checkResult = false;
			}
		}else{
			if (GoldBalanceUtil.hasEnoughGold(price)) {
				checkResult = true;
			} else {
				// Same message as the yuanbao case, but with the gold shortfall and the gold
				// exchange title as the currency name.
				long difference = GoldBalanceUtil.goldShortfall(price);
				errorInfo = String.format(
						context.getResources().getString(
								R.string.string_difference_use_skill), difference,
						context.getResources().getString(
								R.string.exchange_gold_title));
				checkResult = false;
			}
		}

		if (checkResult) {
			Intent intent = new Intent(Events.ACTION_REQUEST_TO_USE_SKILL);
			intent.putExtra("skid", skill.getSkid());
			intent.putExtra("touser", tweet.getUsername());
			// The orgid extra depends on PlazaFragment.SHOW_TYPE. A value of 2 sends the viewed
			// org id, 1 sends the user's own organization id from TalreraService, and any other
			// value sends the string "0".
			if(PlazaFragment.SHOW_TYPE==2){
				intent.putExtra("orgid", PlazaFragment.viewOrgId);
			}else if(PlazaFragment.SHOW_TYPE==1){
				intent.putExtra("orgid", TalreraService.instance.myOrganization.getId());
			}else{
				intent.putExtra("orgid", "0");
			}
			context.sendBroadcast(intent);
		} else {
			AlertDialog dialog = new AlertDialog.Builder(context).create();
			View view = App.layoutinflater.inflate(
					R.layout.use_skill_dialog_view, null);
			TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
			TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
			TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
			AutoBgButton btnCancel = (AutoBgButton) view
					.findViewById(R.id.btn_cancel);
			AutoBgButton btnOk = (AutoBgButton) view.findViewById(R.id.btn_ok);
			tvTitle.setText(context.getResources().getString(
					R.string.string_no_money_alert));
			tvDesc.setText(errorInfo);
			// The price row of the shared layout is hidden because this dialog only reports the
			// shortfall message.
			tvPrice.setVisibility(View.GONE);
			btnCancel.setOnClickListener(new SkillUseCancelListener(this, dialog));
			btnOk.setOnClickListener(new SkillUseRechargeListener(this, dialog));
			dialog.show();
			// The layout is put on the window after show(), because an AlertDialog installs its
			// own content when first shown and would replace a view set earlier.
			Window window = dialog.getWindow();
			window.setContentView(view);
		}
	}
}
