/*
 * Runs the wallet recharge flow with the StandIn rule, which answers the IM service and the HTTP
 * calls and records everything sent. open() walks from the wallet through the offer list to the
 * confirmation screen, building each activity from the intent the one before it started. Each test
 * queues the HTTP answer for one pay way, picks that row and waits for the resulting toast. It
 * then checks the sent requests, and the log output of the payment library classes, for the order
 * data.
 */
package com.elvavan.cnmeach.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.wxapi.WXPayEntryActivity;
import com.unionpay.UPPayAssistEx;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.StandIn;
import talrera.cn.demo.common.Config;

/**
 * The wallet's recharge: each pay way of the confirmation screen sends its order through the IM
 * service to the stand-in, whose answer reaches the pay step; the payment stand-ins answer unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeGoogleConfirmActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        // Starts the IM service side of StandIn before any activity is built.
        standIn.service();
    }

    /** Wallet, recharge, the 6 yuan offer: the confirmation screen (rows: Alipay, WeChat, UnionPay, card, other). */
    private ChargeGoogleConfirmActivity open() {
        // Robolectric does not launch started activities, so every step of the path is built from
        // the previous activity's next started intent; offer row 0 is the 6 yuan offer.
        MyWallet wallet = Robolectric.buildActivity(MyWallet.class).setup().get();
        wallet.findViewById(R.id.wallet_recharge).performClick();
        NewRechargeGoogleActivity offers = Robolectric.buildActivity(NewRechargeGoogleActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        ((ListView) offers.findViewById(R.id.recharge_list)).performItemClick(null, 0, 0);
        return Robolectric.buildActivity(ChargeGoogleConfirmActivity.class, shadowOf(offers).getNextStartedActivity())
                .setup().get();
    }

    /**
     * The rows follow the order given for open(): 0 Alipay, 1 WeChat, 2 UnionPay, 3 card.
     */
    private void pick(ChargeGoogleConfirmActivity confirm, int row) {
        ((ViewGroup) confirm.findViewById(R.id.aLTableView2)).getChildAt(row).performClick();
    }

    /**
     * Polls through StandIn until the latest toast has exactly this text, because the toast
     * appears only after the asynchronous reply.
     */
    private void awaitToast(final String text) throws Exception {
        standIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Joins every message logged under the tag, one per line, so a check can search all of them at
     * once.
     */
    private static String logged(String tag) {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    @Test
    public void alipayOrderSignGoesToTheAlipayClientWhichAnswersUnpaid() throws Exception {
        // The order sign in this answer is what the Alipay client must receive.
        standIn.replyHttp(App.serverInfo.getAlipayUrl(), "{\"resultCode\":200,\"ordersign\":\"signed-order-1\"}");
        ChargeGoogleConfirmActivity confirm = open();
        pick(confirm, 0);
        awaitToast(confirm.getString(R.string.string_alipay_status_6001));
        // fee=6 comes from the 6 yuan offer picked in open().
        assertTrue(standIn.sent(), standIn.sent().contains("AliPayServlet") && standIn.sent().contains("fee=6"));
        assertTrue(logged("AlipayStub"), logged("AlipayStub").contains("payment of order signed-order-1"));
    }

    @Test
    public void leftAfterAnUnpaidPaymentTheScreenShowsNoTimeoutLater() throws Exception {
        standIn.replyHttp(App.serverInfo.getAlipayUrl(), "{\"resultCode\":200,\"ordersign\":\"signed-order-2\"}");
        ChargeGoogleConfirmActivity confirm = open();
        pick(confirm, 0);
        awaitToast(confirm.getString(R.string.string_alipay_status_6001));
        // The back button leaves the screen after the unpaid answer.
        confirm.findViewById(R.id.title_left_button).performClick();
        // Moves the main looper's clock forward 61 s so that any delayed message the screen posted
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // No showing alert may carry the recharge timeout message once the screen has been
            // left.
            assertFalse(dialog.isShowing() && dialog instanceof AlertDialog && confirm.getString(R.string.string_recharge_in_timeout)
                    .equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())));
        }
    }

    @Test
    public void unionPayTnGoesToThePluginWhichAnswersUnpaid() throws Exception {
        // The tn value in this answer is the order number handed to the UnionPay plugin.
        standIn.replyHttp(Config.UPPPAY_SERVERLET_URL, "{\"tn\":\"tn-77\"}");
        ChargeGoogleConfirmActivity confirm = open();
        pick(confirm, 2);
        awaitToast(confirm.getString(R.string.string_alipay_status_6001));
        assertTrue(standIn.sent(), standIn.sent().contains("purchase.php") && standIn.sent().contains("amount=6"));
        assertTrue(logged("UPPayStub"), logged("UPPayStub").contains("payment of order tn-77"));
    }

    @Test
    public void aPaymentTheServerDoesNotConfirmShowsFailed() throws Exception {
        // The plugin is made to answer success, so the flow goes on to ask the server to confirm.
        // The card pay servlet then answers resultCode 500, and the test expects the failed toast.
        UPPayAssistEx.setNextResultForTest("success");
        standIn.replyHttp(Config.UPPPAY_SERVERLET_URL, "{\"tn\":\"tn-78\"}");
        standIn.replyHttp(Config.CARD_PAY_SERVERLET_URL, "{\"resultCode\":500}");
        ChargeGoogleConfirmActivity confirm = open();
        pick(confirm, 2);
        awaitToast(confirm.getString(R.string.string_recharge_failed));
        // The confirmation request carries an orderId that starts with "DM".
        assertTrue(standIn.sent(), standIn.sent().contains("yeepay.action") && standIn.sent().contains("orderId=DM"));
    }

    @Test
    public void rechargeCardIsSentAndItsRefusalShown() throws Exception {
        // The callback answers resultCode 500 with a card status, which should end in the failed
        // toast.
        standIn.replyHttp(App.serverInfo.getChargeCallbackUrl(), "{\"resultCode\":500,\"cardstatus\":\"7\"}");
        ChargeGoogleConfirmActivity confirm = open();
        pick(confirm, 3);
        // The card row opens another NewRechargeGoogleActivity, built from the intent the
        // confirmation screen started.
        NewRechargeGoogleActivity card = Robolectric.buildActivity(NewRechargeGoogleActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        ((EditText) card.findViewById(R.id.recharge_card_number)).setText("1234567");
        ((EditText) card.findViewById(R.id.recharge_card_password)).setText("7654321");
        card.findViewById(R.id.recharge_card_submit).performClick();
        awaitToast(card.getString(R.string.string_recharge_failed));
        assertTrue(standIn.sent(), standIn.sent().contains("YeePayServlet") && standIn.sent().contains("cardNo=1234567"));
    }

    @Test
    public void weixinOrderIsUploadedItsPrepayAskedAndWeChatAnswersUnpaid() throws Exception {
        // Installing a package named com.tencent.mm makes the app find WeChat installed, so the
        // WeChat row goes ahead instead of stopping.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        weixin.applicationInfo = new ApplicationInfo();
        weixin.applicationInfo.packageName = weixin.packageName;
        shadowOf(App.ctx.getPackageManager()).installPackage(weixin);
        standIn.replyHttp(Config.WEIXIN_SERVERLET_URL, "{\"resultCode\":200}");
        // The unified order answer carries the prepay id that the WeChat step must receive.
        standIn.replyHttp("https://api.mch.weixin.qq.com/pay/unifiedorder", "<xml><prepay_id>wx-prepay-5</prepay_id></xml>");
        ChargeGoogleConfirmActivity confirm = open();
        pick(confirm, 1);
        // The next activity is started from the application context, so the test polls the
        // application's queue rather than the screen's.
        standIn.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return shadowOf(confirm.getApplication()).peekNextStartedActivity() != null;
            }
        });
        // Building WXPayEntryActivity from that intent delivers the unpaid result back to the
        // recharge flow.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(confirm.getApplication()).getNextStartedActivity())
                .setup();
        awaitToast(confirm.getString(R.string.string_recharge_failed));
        assertTrue(standIn.sent(), standIn.sent().contains("weixin.action") && standIn.sent().contains("orderId=DM")
                && standIn.sent().contains("https://api.mch.weixin.qq.com/pay/unifiedorder"));
        assertTrue(logged("WeChatStub"), logged("WeChatStub").contains("prepay id wx-prepay-5"));
    }
}
