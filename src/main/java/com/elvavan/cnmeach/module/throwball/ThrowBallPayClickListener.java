/*
 * Pays for a ball throw from a dialog button: after closing the dialog it compares the ball's
 * price with the user's balance, calling doThrowBall when affordable and otherwise opening a
 * recharge dialog with the missing amount. A positive yuanbao price is checked before the gold
 * cost string.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.DialogInterface;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.util.GoldBalanceUtil;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.common.util.StringUtil;

import net.dalrira.Ball;

class ThrowBallPayClickListener implements android.content.DialogInterface.OnClickListener {
    final NewThrowBallIndexActivity1 activity;
    final AlertDialogUtil dialogUtil;
    final Ball ball;

    ThrowBallPayClickListener(NewThrowBallIndexActivity1 hostActivity, AlertDialogUtil dialog, Ball targetBall) {
        activity = hostActivity;
        dialogUtil = dialog;
        ball = targetBall;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (dialogUtil != null) {
            dialogUtil.dismissDialog();
        }
        // Any yuanbao price above zero takes this branch; zero or less falls through to the gold
        // cost.
        if (ball.getYuanbao() > 0) {
            if (GoldBalanceUtil.canAffordYuanbao(ball.getYuanbao())) {
                activity.doThrowBall();
            } else {
                // The true flag selects the yuanbao recharge dialog, with the combinedShortfall
                // result as its amount text.
                activity.showRechargeDialog(true, (new StringBuilder()).append(GoldBalanceUtil.combinedShortfall(ball.getYuanbao())).toString());
            }
        } else if (ball != null && !StringUtil.isEmpty(ball.getCost()) && ball.getCost().matches("\\d*")) {
            if (GoldBalanceUtil.hasEnoughGold(Integer.parseInt(ball.getCost()))) {
                activity.doThrowBall();
            } else {
                // The cost is parsed again as a long, falling back to 0, to compute the gold
                // shortfall shown in the false (gold) recharge dialog.
                long cost = NumberParser.parseLongOrInt(ball.getCost(), 0);
                activity.showRechargeDialog(false, (new StringBuilder()).append(GoldBalanceUtil.goldShortfallAlt(cost)).toString());
            }
        }
    }
}
