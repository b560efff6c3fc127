/*
 * Builds the phone-based registration, password-reset and phone-binding IQ packets and sends them
 * to the server. Each public method returns early on an empty number and runs the sensitive values
 * through DesCipher.encrypt with TalreraService.getUsbPort(). It collects them as named AliqParam
 * entries and wraps them with AliqUtil, using a namespace and a fresh id from IqNamespaces. When
 * the user is not logged in, the packet goes to TalreraService.instance.processOpenStreamFunc;
 * otherwise it goes to AliqUtil.sendXml. Exceptions are printed and swallowed, so callers get no
 * error signal.
 */
package net.calnovan;

import android.text.TextUtils;

import java.util.ArrayList;

public class RegisterVerifyManager {
    private static RegisterVerifyManager instance;
    /**
     * Creates the single shared instance on first call. The manager holds no other state.
     */
    public static RegisterVerifyManager getInstance() {
        if (instance == null) {
            instance = new RegisterVerifyManager();
        }
        return instance;
    }
    /**
     * 发送创建验证码包
     *
     * @param num 手机号码
     * @param type 验证码类型
     */
    public void sendCreateVerifyCode(String num, String type) {
        try {
            // A null or empty number returns without building or sending anything.
            if(TextUtils.isEmpty(num)) {
                return;
            }
            ArrayList<AliqParam> aliqParams = new ArrayList<AliqParam>();
            AliqParam aliqParamNum = new AliqParam("phone");
            // The phone number is passed through DesCipher.encrypt with
            // TalreraService.getUsbPort() before it becomes the phone parameter.
            aliqParamNum.setValue(DesCipher.encrypt(num, TalreraService.getUsbPort()));
            aliqParams.add(aliqParamNum);
            // The uniqueid parameter is added only when the service instance exists and returns a
            // non-empty id. Otherwise the packet is sent without it.
            if(TalreraService.instance != null) {
                String uniqueid = TalreraService.instance.getUuid();
                if (!TextUtils.isEmpty(uniqueid)) {
                    AliqParam aliqParamId = new AliqParam("uniqueid");
                    aliqParamId.setValue(DesCipher.encrypt(uniqueid, TalreraService.getUsbPort()));
                    aliqParams.add(aliqParamId);
                }
            }
            AliqParam aliqParamVersion = new AliqParam("version");
            // The version parameter is a fixed literal and is not read from any configuration.
            aliqParamVersion.setValue("V5.6.0");
            aliqParams.add(aliqParamVersion);
            AliqParam aliqParamType = new AliqParam("type");
            // type is sent exactly as given, with no encryption and no emptiness check.
            aliqParamType.setValue(type);
            aliqParams.add(aliqParamType);
            // This query is built with AliqUtil.get, while the reset, check and bind methods use
            // AliqUtil.set. The same namespace string seeds the id and names the packet.
            String pktContent = AliqUtil.get(aliqParams, IqNamespaces.getInstance().nextId("jabber:iq:registercheck:createverifycode"), "jabber:iq:registercheck:createverifycode");
            // Unlike the other methods, this one never checks the login state and always uses
            // processOpenStreamFunc. When the service instance is null, the packet is dropped.
            if(TalreraService.instance != null) {
                TalreraService.instance.processOpenStreamFunc(pktContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送手机号码是否存在包
     *
     * @param num 手机号码
     */
    public void sendPhoneCheck(String num) {
        try {
            if(TextUtils.isEmpty(num)) {
                return;
            }
            ArrayList<AliqParam> aliqParams = new ArrayList<AliqParam>();
            AliqParam aliqParamNum = new AliqParam("phone");
            aliqParamNum.setValue(DesCipher.encrypt(num, TalreraService.getUsbPort()));
            aliqParams.add(aliqParamNum);
            String pktContent = AliqUtil.get(aliqParams, IqNamespaces.getInstance().nextId("jabber:iq:registercheck:phone"), "jabber:iq:registercheck:phone");
            // Before login the packet goes through processOpenStreamFunc. After login (state 5) it
            // goes out through AliqUtil.sendXml.
            if(!isLoggedIn()) {
                if(TalreraService.instance != null) {
                    TalreraService.instance.processOpenStreamFunc(pktContent);
                }
            } else {
                AliqUtil.sendXml(pktContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送忘记密码验证码包
     *
     * @param num 手机号码
     */
    public void sendCreatePasswdVerifyCode(String num) {
        try {
            if(TextUtils.isEmpty(num)) {
                return;
            }
            ArrayList<AliqParam> aliqParams = new ArrayList<AliqParam>();
            AliqParam aliqParamNum = new AliqParam("phone");
            aliqParamNum.setValue(DesCipher.encrypt(num, TalreraService.getUsbPort()));
            aliqParams.add(aliqParamNum);
            if(TalreraService.instance != null) {
                String uniqueid = TalreraService.instance.getUuid();
                if (!TextUtils.isEmpty(uniqueid)) {
                    AliqParam aliqParamId = new AliqParam("uniqueid");
                    aliqParamId.setValue(DesCipher.encrypt(uniqueid, TalreraService.getUsbPort()));
                    aliqParams.add(aliqParamId);
                }
            }
            AliqParam aliqParamVersion = new AliqParam("version");
            aliqParamVersion.setValue("V5.6.0");
            aliqParams.add(aliqParamVersion);
            String pktContent = AliqUtil.get(aliqParams, IqNamespaces.getInstance().nextId("jabber:iq:registercheck:createpasswdverifycode"), "jabber:iq:registercheck:createpasswdverifycode");
            if(!isLoggedIn()) {
                if(TalreraService.instance != null) {
                    TalreraService.instance.processOpenStreamFunc(pktContent);
                }
            } else {
                AliqUtil.sendXml(pktContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送手机验证码重置密码包
     *
     * @param num 手机号码
     * @param code 验证码
     * @param passwd 新密码
     */
    public void resetPasswdByPhone(String num, String code, String passwd) {
        try {
            if(TextUtils.isEmpty(num)) {
                return;
            }
            ArrayList<AliqParam> aliqParams = new ArrayList<AliqParam>();
            AliqParam aliqParamNum = new AliqParam("phone");
            aliqParamNum.setValue(DesCipher.encrypt(num, TalreraService.getUsbPort()));
            aliqParams.add(aliqParamNum);
            AliqParam aliqParamCode = new AliqParam("verifycode");
            // The code and the new password are encrypted the same way as the phone number. Unlike
            // num, neither one is checked for empty before use.
            aliqParamCode.setValue(DesCipher.encrypt(code, TalreraService.getUsbPort()));
            aliqParams.add(aliqParamCode);
            AliqParam aliqParamPasswd = new AliqParam("newpasswd");
            aliqParamPasswd.setValue(DesCipher.encrypt(passwd, TalreraService.getUsbPort()));
            aliqParams.add(aliqParamPasswd);
            String pktContent = AliqUtil.set(aliqParams, IqNamespaces.getInstance().nextId("jabber:iq:registercheck:phoneresetpasswd"), "jabber:iq:registercheck:phoneresetpasswd");
            if(!isLoggedIn()) {
                if(TalreraService.instance != null) {
                    TalreraService.instance.processOpenStreamFunc(pktContent);
                }
            } else {
                AliqUtil.sendXml(pktContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送校验验证码包
     *
     * @param num 手机号码
     * @param code 验证码
     * @param type true 为注册(register)，false 为找回密码(passwd)
     */
    public void checkVerifyCode(String num, String code, boolean type) {
        try {
            if(TextUtils.isEmpty(num)) return;
            ArrayList<AliqParam> aliqParams = new ArrayList<AliqParam>();
            AliqParam aliqParamNum = new AliqParam("phone");
            aliqParamNum.setValue(DesCipher.encrypt(num, TalreraService.getUsbPort()));
            aliqParams.add(aliqParamNum);
            AliqParam aliqParamCode = new AliqParam("verifycode");
            aliqParamCode.setValue(DesCipher.encrypt(code, TalreraService.getUsbPort()));
            aliqParams.add(aliqParamCode);
            AliqParam aliqParamType = new AliqParam("type");
            // true maps to "register" and false to "passwd", e.g. checkVerifyCode(num, code,
            // false) sends the type passwd.
            if(type) {
                aliqParamType.setValue("register");
            } else {
                aliqParamType.setValue("passwd");
            }
            aliqParams.add(aliqParamType);
            String pktContent = AliqUtil.set(aliqParams, IqNamespaces.getInstance().nextId("jabber:iq:registercheck:checkverifycode"), "jabber:iq:registercheck:checkverifycode");
            if(!isLoggedIn()) {
                if(TalreraService.instance != null) {
                    TalreraService.instance.processOpenStreamFunc(pktContent);
                }
            } else {
                AliqUtil.sendXml(pktContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isLoggedIn() {
        // Counts as logged in only when the static adapter exists and xmppCheckLoginState returns
        // exactly 5. Any other state sends packets through processOpenStreamFunc.
        return TalreraService.adapter != null && TalreraService.adapter.xmppCheckLoginState() == 5;
    }

    /**
     * 发送绑定手机号码包
     *
     * @param num 手机号码
     * @param code 验证码
     */
    public void bindPhone(String num, String code) {
        try {
            if(TextUtils.isEmpty(num)) return;
            ArrayList<AliqParam> aliqParams = new ArrayList<AliqParam>();
            AliqParam aliqParamNum = new AliqParam("phone");
            aliqParamNum.setValue(DesCipher.encrypt(num, TalreraService.getUsbPort()));
            aliqParams.add(aliqParamNum);
            AliqParam aliqParamCode = new AliqParam("verifycode");
            aliqParamCode.setValue(DesCipher.encrypt(code, TalreraService.getUsbPort()));
            aliqParams.add(aliqParamCode);
            // Uses the same phone and verifycode encryption as checkVerifyCode, but adds no type
            // parameter.
            String pktContent = AliqUtil.set(aliqParams, IqNamespaces.getInstance().nextId("jabber:iq:registercheck:bindphone"), "jabber:iq:registercheck:bindphone");
            if(!isLoggedIn()) {
                if(TalreraService.instance != null) {
                    TalreraService.instance.processOpenStreamFunc(pktContent);
                }
            } else {
                AliqUtil.sendXml(pktContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
