/*
 * Holds the fields of one recharge request: a payment type code, order and product ids, the
 * amount, a channel code, a callback URL and card amount, number and password. Every mutable
 * String field starts as "" rather than null, so a getter returns an empty string until its setter
 * runs. Three final fields carry fixed values that callers read through getMD, getMerId and
 * getResponseState. The class is Serializable, so whole instances can be passed or stored as one
 * object.
 */
package net.dalrira;

import java.io.Serializable;

public class RechargeInfo implements Serializable {
  /**
   * String codes of the kind that can be passed to setFrpId; nothing in this class checks frpId
   * against this list.
   */
  public static final String YPCARD = "YPCARD";
  public static final String SZX = "SZX";
  public static final String SNDACARD = "SNDACARD";
  public static final String ZHENGTU = "ZHENGTU";
  public static final String TIANHONG = "TIANHONG";
  public static final String QQCARD = "QQCARD";
  public static final String ZONGYOU = "ZONGYOU";
  public static final String JIUYOU = "JIUYOU";
  public static final String TELECOM = "TELECOM";
  public static final String UNICOM = "UNICOM";
  public static final String JUNNET = "JUNNET";
  public static final String SOHU = "SOHU";
  public static final String NETEASE = "NETEASE";
  public static final String WANMEI = "WANMEI";
  public static final String TIANXIA = "TIANXIA";
  /**
   * Int codes kept apart from the String codes above; no member shown here reads them.
   */
  public static final int CHINA_UNICOM = 6;
  public static final int CHINA_MOBILE = 7;

  /**
   * Int codes in the same range as the type field; type starts at 0, which equals none of these
   * five values.
   */
  public static final int YEEPAY = 1;
  public static final int ALIPAY = 2;
  public static final int GOOGLE_PAY = 3;
  public static final int UPPPAY = 4;
  public static final int WEIXINPAY = 5;

  /**
   * A fixed id lets serialized instances still load after builds whose field layout stays
   * compatible.
   */
  private static final long serialVersionUID = -6689866635769759896L;
  private int type = 0;
  private String orderNumber = "";
  private String productid = "";
  private String money = "";
  private String frpId = "";
  private String cbURL = "";
  private String cardAmt = "";
  private String cardNo = "";
  private String cardPwd = "";
  private String verifyAmt;
  /**
   * These three are final and have no setters, so every instance reports the same values through
   * getMD, getMerId and getResponseState.
   */
  private final String md = "ChargeCardDirect";
  private final String merId = "YOUR_MERCHANT_ID";
  private final String needResponse = "1";

  public RechargeInfo() {
    // Set here rather than at the declaration; a new instance reports the string "false" through
    // getVerifyAmt, not a boolean.
    this.verifyAmt = "false";
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getType() {
    return this.type;
  }

  public void setOrderNumber(String orderNumber) {
    this.orderNumber = orderNumber;
  }

  public String getOrderNumber() {
    return this.orderNumber;
  }

  public void setProductId(String id) {
    this.productid = id;
  }

  public String getProductId() {
    return this.productid;
  }

  public void setMoney(String money) {
    this.money = money;
  }

  public String getMoney() {
    return this.money;
  }

  public void setFrpId(String frpId) {
    this.frpId = frpId;
  }

  public String getFrpId() {
    return this.frpId;
  }

  public void setCallbackURL(String url) {
    this.cbURL = url;
  }

  public String getCallbackURL() {
    return this.cbURL;
  }

  public void setCardAmt(String amt)
  {
    this.cardAmt = amt;
  }

  public String getCardAmt() {
    return this.cardAmt;
  }

  public void setCardNo(String no) {
    this.cardNo = no;
  }

  public String getCardNo() {
    return this.cardNo;
  }

  public void setCardPwd(String pwd) {
    this.cardPwd = pwd;
  }

  public String getCardPwd() {
    return this.cardPwd;
  }

  public String getMD()
  {
    return this.md;
  }

  public String getMerId()
  {
    return this.merId;
  }

  public String getVerifyAmt() {
    return this.verifyAmt;
  }

  public void setVerifyAmt(String verifyAmt)
  {
  }

  public String getResponseState()
  {
    return this.needResponse;
  }
}
