/*
 * Holds configuration fetched from a server as JSON, mapped by Gson through each field's
 * SerializedName key: rule texts, agreement and policy strings, page links, room tips, a welcome
 * text, two icon maps keyed by integer, and nested AgoraConfig and ShareConfig objects. Each
 * member is a getter or setter with no defaults, checks or copying, so a key absent from the JSON
 * leaves its field null.
 */
package com.ixrorel.app.library.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RemoteConfigBean {

    @SerializedName("salonContributionRule")
    private String salonContributionRule;

    @SerializedName("salonCharmRule")
    private String salonCharmRule;

    @SerializedName("salonAudienceRule")
    private String salonAudienceRule;

    @SerializedName("magicGiftRule")
    private String magicGiftRule;

    @SerializedName("redEnvelopeRule")
    private String redEnvelopeRule;

    /**
     * rechargeAgreementRule and rechargeAgreementUrl are separate keys and separate fields, each
     * with its own accessors.
     */
    @SerializedName("rechargeAgreementRule")
    private String rechargeAgreementRule;

    @SerializedName("privacyUrl")
    private String privacyUrl;

    /**
     * The field and its accessors use aboutUrl while the JSON key is aboutUsUrl; renaming the
     * field keeps parsing working, but changing the annotation does not.
     */
    @SerializedName("aboutUsUrl")
    private String aboutUrl;


    @SerializedName("applyLevelUrl")
    private String applyLevelUrl;


    /**
     * The JSON key agreementUrl fills userAgreement, which is read through getUserAgreement.
     */
    @SerializedName("agreementUrl")
    private String userAgreement;


    /**
     * getInvitedUrl is both the JSON key and the field name, so its getter becomes
     * getGetInvitedUrl.
     */
    @SerializedName("getInvitedUrl")
    private String getInvitedUrl;


    @SerializedName("guideUrl")
    private String guideUrl;



    // 房间提示
    @SerializedName("roomTips")
    private String roomTips;



    // 等級图标
    @SerializedName("levelIcon")
    private Map<Integer , String> levelIcon;


    // 用户图标
    @SerializedName("userIcon")
    private Map<Integer , String> userIcon;


    // 声網
    @SerializedName("agora")
    private AgoraConfig agoraConfig;

    // 欢迎信息
    @SerializedName("welcome")
    private String welcome;


    // 提现协议链接
    @SerializedName("withdrawalAgreementUrl")
    private String withdrawalAgreementUrl;

    // 充值协议链接
    @SerializedName("rechargeAgreementUrl")
    private String rechargeAgreementUrl;


    // 授权政策
    @SerializedName("authorizationPolicy")
    private String authorizationPolicy;

    // 绑定银行卡政策
    @SerializedName("bindBankCardPolicy")
    private String bindBankCardPolicy;

    // 分享配置
    @SerializedName("shareConfig")
    private ShareConfig shareConfig;


    /**
     * ShareConfig arrives nested under the shareConfig key and stays null when that key is absent.
     */
    public ShareConfig getShareConfig() {
        return shareConfig;
    }

    public void setShareConfig(ShareConfig shareConfig) {
        this.shareConfig = shareConfig;
    }

    public String getMagicGiftRule() {
        return magicGiftRule;
    }

    public void setMagicGiftRule(String magicGiftRule) {
        this.magicGiftRule = magicGiftRule;
    }

    public String getRedEnvelopeRule() {
        return redEnvelopeRule;
    }

    public void setRedEnvelopeRule(String redEnvelopeRule) {
        this.redEnvelopeRule = redEnvelopeRule;
    }

    public String getRechargeAgreementRule() {
        return rechargeAgreementRule;
    }

    public void setRechargeAgreementRule(String rechargeAgreementRule) {
        this.rechargeAgreementRule = rechargeAgreementRule;
    }

    public String getSalonContributionRule() {
        return salonContributionRule;
    }

    public void setSalonContributionRule(String salonContributionRule) {
        this.salonContributionRule = salonContributionRule;
    }

    public String getSalonCharmRule() {
        return salonCharmRule;
    }

    public void setSalonCharmRule(String salonCharmRule) {
        this.salonCharmRule = salonCharmRule;
    }

    public String getSalonAudienceRule() {
        return salonAudienceRule;
    }

    public void setSalonAudienceRule(String salonAudienceRule) {
        this.salonAudienceRule = salonAudienceRule;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public String getApplyLevelUrl() {
        return applyLevelUrl;
    }

    public void setApplyLevelUrl(String applyLevelUrl) {
        this.applyLevelUrl = applyLevelUrl;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getGetInvitedUrl() {
        return getInvitedUrl;
    }

    public void setGetInvitedUrl(String getInvitedUrl) {
        this.getInvitedUrl = getInvitedUrl;
    }

    public String getGuideUrl() {
        return guideUrl;
    }

    public void setGuideUrl(String guideUrl) {
        this.guideUrl = guideUrl;
    }

    public String getRoomTips() {
        return roomTips;
    }

    public void setRoomTips(String roomTips) {
        this.roomTips = roomTips;
    }

    /**
     * Gson parses the JSON object's string keys into Integer keys, so a key that is not a number
     * makes parsing of the whole config fail; the map itself is returned directly, so callers
     * share one instance.
     */
    public Map<Integer, String> getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(Map<Integer, String> levelIcon) {
        this.levelIcon = levelIcon;
    }

    /**
     * Uses the same Integer-keyed map handling as levelIcon.
     */
    public Map<Integer, String> getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(Map<Integer, String> userIcon) {
        this.userIcon = userIcon;
    }

    /**
     * Stays null when the JSON has no agora object.
     */
    public AgoraConfig getAgoraConfig() {
        return agoraConfig;
    }

    public void setAgoraConfig(AgoraConfig agoraConfig) {
        this.agoraConfig = agoraConfig;
    }

    /**
     * The accessor names drop the Url suffix of the field withdrawalAgreementUrl, whose JSON key
     * is also withdrawalAgreementUrl.
     */
    public String getWithdrawalAgreement() {
        return withdrawalAgreementUrl;
    }

    public void setWithdrawalAgreement(String withdrawalAgreement) {
        this.withdrawalAgreementUrl = withdrawalAgreement;
    }

    /**
     * Reads rechargeAgreementUrl, a different field from the rechargeAgreementRule returned by
     * getRechargeAgreementRule.
     */
    public String getRechargeAgreement() {
        return rechargeAgreementUrl;
    }

    public void setRechargeAgreement(String rechargeAgreement) {
        this.rechargeAgreementUrl = rechargeAgreement;
    }

    public String getAuthorizationPolicy() {
        return authorizationPolicy;
    }

    public void setAuthorizationPolicy(String authorizationPolicy) {
        this.authorizationPolicy = authorizationPolicy;
    }

    public String getBindBankCardPolicy() {
        return bindBankCardPolicy;
    }

    public void setBindBankCardPolicy(String bindBankCardPolicy) {
        this.bindBankCardPolicy = bindBankCardPolicy;
    }
}
