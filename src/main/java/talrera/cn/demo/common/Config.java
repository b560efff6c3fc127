/*
 * Holds fixed endpoint addresses for payment requests as static constants that other code reads
 * directly.
 */
package talrera.cn.demo.common;

public class Config {
	
	//银联支付地址
	public final static  String UPPPAY_SERVERLET_URL="http://203.0.113.2:9090/pay/unionpay/action/purchase.php";
	
	public final static  String CARD_PAY_URL="https://www.yeepay.com/app-merchant-proxy/command.action";
	
	public final static  String CARD_PAY_SERVERLET_URL="http://203.0.113.1:8280/Charge/yeepay.action";
	public final static  String ALIPAY_SERVERLET_URL="http://203.0.113.1:8280/Charge/alipay.action";
	public final static  String WEIXIN_SERVERLET_URL="http://203.0.113.1:8280/Charge/weixin.action";
	public final static  String ALI_NOTIFY_URL="http://203.0.113.1:8280/Charge/alipay.action";
	/**
	 * Set once when the class loads, from getOthersUrl, which always returns the same literal.
	 */
	public final static  String OTHERS_SERVERLET_URL=getOthersUrl();
	
	public static String getOthersUrl() {
		String temp = "http://m.shop.example/setting/bank/index/";

		return temp;
	}
	
	
}
