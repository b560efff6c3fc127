/*
 * Confirm handler with the same payment steps as ThrowBallPayClickListener: close the dialog, then
 * throw the ball if the balance covers its price or offer a recharge for the difference. Yuanbao
 * pricing is checked first, gold cost second.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.common.util.GoldBalanceUtil;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.common.util.StringUtil;

import net.dalrira.Ball;

class ThrowBallPayListener implements ConfirmListener {
    final NewThrowBallIndexActivity1 activity;
    final AlertDialogCreator dialogCreator;
    final Ball ball;

    ThrowBallPayListener(NewThrowBallIndexActivity1 hostActivity, AlertDialogCreator creator, Ball targetBall) {
        activity = hostActivity;
        dialogCreator = creator;
        ball = targetBall;
    }

    @Override
    public void onConfirm() {
        if (dialogCreator != null) {
            dialogCreator.dismissDialog();
        }
        // A yuanbao price above zero decides payment; otherwise the gold cost string is used.
        if (ball.getYuanbao() > 0) {
            if (GoldBalanceUtil.canAffordYuanbao(ball.getYuanbao())) {
                activity.doThrowBall();
            } else {
                // Yuanbao shortfall path; the true flag marks a yuanbao recharge.
                activity.showRechargeDialog(true, (new StringBuilder()).append(GoldBalanceUtil.combinedShortfall(ball.getYuanbao())).toString());
            }
        } else if (ball != null && !StringUtil.isEmpty(ball.getCost()) && ball.getCost().matches("\\d*")) {
            if (GoldBalanceUtil.hasEnoughGold(Integer.parseInt(ball.getCost()))) {
                activity.doThrowBall();
            } else {
                // Parsed as a long with 0 as fallback for the gold shortfall shown in the false
                // (gold) recharge dialog.
                long cost = NumberParser.parseLongOrInt(ball.getCost(), 0);
                activity.showRechargeDialog(false, (new StringBuilder()).append(GoldBalanceUtil.goldShortfallAlt(cost)).toString());
            }
        }
    }
}
