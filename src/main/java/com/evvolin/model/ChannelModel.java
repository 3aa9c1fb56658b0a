/*
 * Holds one channel's configuration and maps it to and from JSON with Gson. Each annotated field
 * is bound to a snake_case key through @SerializedName and marked @Expose, so it still takes part
 * when a Gson instance is limited to exposed fields. The class has no logic of its own: values
 * arrive through Gson's reflective binding or the setters, and they leave unchanged through the
 * getters. Any call order works. Fields with an initializer keep it when their key is missing, and
 * every other object field starts as null.
 */
package com.evvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-arg one that Gson calls. The field
 * initializers below run before any JSON value is written. The class has no synchronization, so an
 * instance changed on one thread and read on another needs outside coordination.
 */
public class ChannelModel {

    /**
     * This is the only primitive flag in the class. A missing token_auth_enabled key leaves it
     * false, while the Boolean flags further down stay null.
     */
    @SerializedName("token_auth_enabled")
    @Expose
    private boolean tokenAuthEnabled;
    /**
     * It starts as "" rather than null, so a payload without token_auth_api still gives a non-null
     * string from the getter. tokenKey and livetvUrl follow the same rule.
     */
    @SerializedName("token_auth_api")
    @Expose
    private String tokenAuthApi = "";
    @SerializedName("token_key")
    @Expose
    private String tokenKey = "";
    @SerializedName("channel_name")
    @Expose
    private String channelName;
    @SerializedName("chromecast_title")
    @Expose
    private String chromecastTitle;
    /**
     * As a Boolean wrapper, this flag is null when its key is absent. Unboxing it in an if test or
     * a boolean assignment then throws NullPointerException. The same applies to every Boolean
     * field in this class.
     */
    @SerializedName("enable_barc_integration")
    @Expose
    private Boolean enableBarcIntegration;
    @SerializedName("barc_content_id")
    @Expose
    private String barcContentId;
    @SerializedName("barc_channel_name")
    @Expose
    private String barcChannelName;
    @SerializedName("barc_genre")
    @Expose
    private String barcGenre;
    @SerializedName("barc_language")
    @Expose
    private String barcLanguage;
    /**
     * The field is a Boolean, but setBarcHasAd takes a primitive, so a null here can only come
     * from deserialization or the initial state.
     */
    @SerializedName("barc_has_ad")
    @Expose
    private Boolean barcHasAd;
    @SerializedName("barc_content_type")
    @Expose
    private String barcContentType;
    @SerializedName("ga_analytics_id")
    @Expose
    private String gaAnalyticsId;
    /**
     * The "" initializer survives only when livetv_url is missing from the payload, so callers
     * reading other URL fields without initializers must handle null instead.
     */
    @SerializedName("livetv_url")
    @Expose
    private String livetvUrl = "";
    private String livetvTokenUrl = "";
    @SerializedName("polling_url")
    @Expose
    private String pollingUrl;
    @SerializedName("blank_url")
    @Expose
    private String blankUrl;
    @SerializedName("preroll_adtag")
    @Expose
    private String prerollAdtag;
    @SerializedName("is_vmap")
    @Expose
    private Boolean isVmap;
    @SerializedName("vmap_adtag")
    @Expose
    private String vmapAdtag;
    /**
     * The explicit null is the same as the default. If midroll_adtag is absent the getter returns
     * null, so check it before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("midroll_adtag")
    @Expose
    private List<String> midrollAdtag = null;
    @SerializedName("disable_midroll_adtags")
    @Expose
    private Boolean disableMidrollAdtags;
    /**
     * A wrapper Integer, so it is null when max_midroll_ads is missing. Assigning it straight to
     * an int throws NullPointerException in that case.
     */
    @SerializedName("max_midroll_ads")
    @Expose
    private Integer maxMidrollAds;
    @SerializedName("player_error_message")
    @Expose
    private String playerErrorMessage;
    @SerializedName("network_error_message")
    @Expose
    private String networkErrorMessage;
    @SerializedName("midroll_loading_message")
    @Expose
    private String midrollLoadingMessage;
    @SerializedName("midroll_resuming_message")
    @Expose
    private String midrollResumingMessage;
    @SerializedName("livetv_audio_url")
    @Expose
    private String livetvAudioUrl;
    @SerializedName("audio_on_player")
    @Expose
    private Boolean audioOnPlayer;
    @SerializedName("videoplay_duration_for_interstital_in_secs")
    @Expose
    private Integer videoplayDurationForInterstitalInSecs;
    @SerializedName("livetv_top_banner_display")
    @Expose
    private Boolean livetvTopBannerDisplay;
    @SerializedName("livetv_bottom_banner_display")
    @Expose
    private Boolean livetvBottomBannerDisplay;
    @SerializedName("livetv_bottom_landscape_banner_display")
    @Expose
    private Boolean livetvBottomLandscapeBannerDisplay;
    @SerializedName("livetv_top_banner_id_admob")
    @Expose
    private String livetvTopBannerIdAdmob;
    @SerializedName("livetv_bottom_banner_id_admob")
    @Expose
    private String livetvBottomBannerIdAdmob;
    @SerializedName("livetv_bottom_landscape_banner_id_admob")
    @Expose
    private String livetvBottomLandscapeBannerIdAdmob;
    @SerializedName("livetv_interstitial_back")
    @Expose
    private Boolean livetvInterstitialBack;
    @SerializedName("livetv_interstitial_preroll")
    @Expose
    private Boolean livetvInterstitialPreroll;
    @SerializedName("livetv_interstitial_id_admob")
    @Expose
    private String livetvInterstitialIdAdmob;
    @SerializedName("livetv_preroll_interstitial_id_admob")
    @Expose
    private String livetvPrerollInterstitialIdAdmob;
    @SerializedName("audio_interstitial_preroll")
    @Expose
    private Boolean audioInterstitialPreroll;
    @SerializedName("audio_preroll_interstitial_id_admob")
    @Expose
    private String audioPrerollInterstitialIdAdmob;
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("web_view_url")
    @Expose
    private String webViewUrl;
    @SerializedName("enable_web_view")
    @Expose
    private Boolean enableWebView;
    @SerializedName("loader_gif_url")
    @Expose
    private String loaderGifUrl;
    @SerializedName("enable_cast_player")
    @Expose
    private Boolean enableCastPlayer;
     /**
      * Like the other Boolean flags, enablePip and enableSettings are null when their keys are
      * missing. Callers need a null check before treating either one as on or off.
      */
     @SerializedName("enable_pip")
     @Expose
     private Boolean enablePip;
     @SerializedName("enable_settings")
     @Expose
     private Boolean enableSettings;
    @SerializedName("vod_preroll_adtag")
    @Expose
    private String vodPrerollAdtag;
    @SerializedName("vod_top_banner_display")
    @Expose
    private Boolean vodTopBannerDisplay;
    @SerializedName("vod_bottom_banner_display")
    @Expose
    private Boolean vodBottomBannerDisplay;
    @SerializedName("vod_bottom_landscape_banner_display")
    @Expose
    private Boolean vodBottomLandscapeBannerDisplay;
    @SerializedName("vod_top_banner_id_admob")
    @Expose
    private String vodTopBannerIdAdmob;
    @SerializedName("vod_bottom_banner_id_admob")
    @Expose
    private String vodBottomBannerIdAdmob;
    /**
     * The bound key is vod_landscape_banner_id_admob, without the "bottom" that the field name
     * carries. A payload must use that exact key to fill this field. The key differs from the
     * livetv counterpart, which does include "bottom".
     */
    @SerializedName("vod_landscape_banner_id_admob")
    @Expose
    private String vodBottomLandscapeBannerIdAdmob;
    @SerializedName("vod_interstitial_back")
    @Expose
    private Boolean vodInterstitialBack;
    @SerializedName("vod_interstitial_preroll")
    @Expose
    private Boolean vodInterstitialPreroll;
    @SerializedName("vod_interstitial_id_admob")
    @Expose
    private String vodInterstitialIdAdmob;
    @SerializedName("vod_preroll_interstitial_id_admob")
    @Expose
    private String vodPrerollInterstitialIdAdmob;



    /**
     * Getters return the stored field directly, with no defaulting or trimming. Whatever Gson or a
     * setter stored, including null or "", reaches the caller unchanged.
     */
    public String getTokenAuthApi() {
        return tokenAuthApi;
    }

    /**
     * Setters store the argument as given, with no validation. Passing null here replaces the ""
     * default, and the getter then returns null.
     */
    public void setTokenAuthApi(String tokenAuthApi) {
        this.tokenAuthApi = tokenAuthApi;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    /**
     * The return type is a primitive, so the result is never null. A missing key reads as false.
     */
    public boolean getTokenAuthEnabled() {
        return tokenAuthEnabled;
    }
    public void setTokenAuthEnabled(boolean tokenAuthEnabled) {
        this.tokenAuthEnabled = tokenAuthEnabled;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChromecastTitle() {
        return chromecastTitle;
    }

    public void setChromecastTitle(String chromecastTitle) {
        this.chromecastTitle = chromecastTitle;
    }

    /**
     * The result may be null, because the Boolean wrapper has no initializer.
     */
    public Boolean getEnableBarcIntegration() {
        return enableBarcIntegration;
    }

    public void setEnableBarcIntegration(Boolean enableBarcIntegration) {
        this.enableBarcIntegration = enableBarcIntegration;
    }

    public String getBarcContentId() {
        return barcContentId;
    }

    public void setBarcContentId(String barcContentId) {
        this.barcContentId = barcContentId;
    }

    public String getBarcChannelName() {
        return barcChannelName;
    }

    public void setBarcChannelName(String barcChannelName) {
        this.barcChannelName = barcChannelName;
    }

    public String getBarcGenre() {
        return barcGenre;
    }

    public void setBarcGenre(String barcGenre) {
        this.barcGenre = barcGenre;
    }

    public String getBarcLanguage() {
        return barcLanguage;
    }

    public void setBarcLanguage(String barcLanguage) {
        this.barcLanguage = barcLanguage;
    }

    public Boolean getBarcHasAd() {
        return barcHasAd;
    }

    /**
     * The parameter is a primitive boolean, autoboxed into the Boolean field. So this setter can
     * store only true or false. Passing a Boolean that is null throws NullPointerException at the
     * call site during unboxing, before this method runs.
     */
    public void setBarcHasAd(boolean barcHasAd) {
        this.barcHasAd = barcHasAd;
    }

    public String getBarcContentType() {
        return barcContentType;
    }

    public void setBarcContentType(String barcContentType) {
        this.barcContentType = barcContentType;
    }

    public String getGaAnalyticsId() {
        return gaAnalyticsId;
    }

    public void setGaAnalyticsId(String gaAnalyticsId) {
        this.gaAnalyticsId = gaAnalyticsId;
    }

    public String getLivetvUrl() {
        return livetvUrl;
    }

    public void setLivetvUrl(String livetvUrl) {
        this.livetvUrl = livetvUrl;
    }

    /**
     * This returns "" until setLivetvTokenUrl stores something else, because the field has no JSON
     * key of its own.
     */
    public String getLivetvTokenUrl() {
        return livetvTokenUrl;
    }

    public void setLivetvTokenUrl(String livetvTokenUrl) {
        this.livetvTokenUrl = livetvTokenUrl;
    }

    public String getPollingUrl() {
        return pollingUrl;
    }

    public void setPollingUrl(String pollingUrl) {
        this.pollingUrl = pollingUrl;
    }

    public String getBlankUrl() {
        return blankUrl;
    }

    public void setBlankUrl(String blankUrl) {
        this.blankUrl = blankUrl;
    }

    public String getPrerollAdtag() {
        return prerollAdtag;
    }

    public void setPrerollAdtag(String prerollAdtag) {
        this.prerollAdtag = prerollAdtag;
    }

    /**
     * The accessor pair uses the name IsVmap, so with the get prefix it reads getIsVmap. The bound
     * key is is_vmap, and the result is null when that key is missing.
     */
    public Boolean getIsVmap() {
        return isVmap;
    }

    public void setIsVmap(Boolean isVmap) {
        this.isVmap = isVmap;
    }

    public String getVmapAdtag() {
        return vmapAdtag;
    }

    public void setVmapAdtag(String vmapAdtag) {
        this.vmapAdtag = vmapAdtag;
    }

    /**
     * This returns the stored list itself, not a copy. Adding or removing entries through the
     * result changes this model, and anything else holding the list sees the change.
     */
    public List<String> getMidrollAdtag() {
        return midrollAdtag;
    }

    /**
     * This keeps the caller's list reference rather than copying it. Later changes the caller
     * makes to that list show up through getMidrollAdtag.
     */
    public void setMidrollAdtag(List<String> midrollAdtag) {
        this.midrollAdtag = midrollAdtag;
    }

    public Boolean getDisableMidrollAdtags() {
        return disableMidrollAdtags;
    }

    public void setDisableMidrollAdtags(Boolean disableMidrollAdtags) {
        this.disableMidrollAdtags = disableMidrollAdtags;
    }

    /**
     * The result is null when max_midroll_ads was absent. Unboxing it without a check throws
     * NullPointerException.
     */
    public Integer getMaxMidrollAds() {
        return maxMidrollAds;
    }

    public void setMaxMidrollAds(Integer maxMidrollAds) {
        this.maxMidrollAds = maxMidrollAds;
    }

    public String getPlayerErrorMessage() {
        return playerErrorMessage;
    }

    public void setPlayerErrorMessage(String playerErrorMessage) {
        this.playerErrorMessage = playerErrorMessage;
    }

    public String getNetworkErrorMessage() {
        return networkErrorMessage;
    }

    public void setNetworkErrorMessage(String networkErrorMessage) {
        this.networkErrorMessage = networkErrorMessage;
    }

    public String getMidrollLoadingMessage() {
        return midrollLoadingMessage;
    }

    public void setMidrollLoadingMessage(String midrollLoadingMessage) {
        this.midrollLoadingMessage = midrollLoadingMessage;
    }

    public String getMidrollResumingMessage() {
        return midrollResumingMessage;
    }

    public void setMidrollResumingMessage(String midrollResumingMessage) {
        this.midrollResumingMessage = midrollResumingMessage;
    }

    public String getLivetvAudioUrl() {
        return livetvAudioUrl;
    }

    public void setLivetvAudioUrl(String livetvAudioUrl) {
        this.livetvAudioUrl = livetvAudioUrl;
    }

    public Boolean getAudioOnPlayer() {
        return audioOnPlayer;
    }

    public void setAudioOnPlayer(Boolean audioOnPlayer) {
        this.audioOnPlayer = audioOnPlayer;
    }

    /**
     * The accessor name keeps the same "Interstital" spelling as the field. Callers must use it as
     * written.
     */
    public Integer getVideoplayDurationForInterstitalInSecs() {
        return videoplayDurationForInterstitalInSecs;
    }

    public void setVideoplayDurationForInterstitalInSecs(Integer videoplayDurationForInterstitalInSecs) {
        this.videoplayDurationForInterstitalInSecs = videoplayDurationForInterstitalInSecs;
    }

    public Boolean getLivetvTopBannerDisplay() {
        return livetvTopBannerDisplay;
    }

    public void setLivetvTopBannerDisplay(Boolean livetvTopBannerDisplay) {
        this.livetvTopBannerDisplay = livetvTopBannerDisplay;
    }

    public Boolean getLivetvBottomBannerDisplay() {
        return livetvBottomBannerDisplay;
    }

    public void setLivetvBottomBannerDisplay(Boolean livetvBottomBannerDisplay) {
        this.livetvBottomBannerDisplay = livetvBottomBannerDisplay;
    }

    public Boolean getLivetvBottomLandscapeBannerDisplay() {
        return livetvBottomLandscapeBannerDisplay;
    }

    public void setLivetvBottomLandscapeBannerDisplay(Boolean livetvBottomLandscapeBannerDisplay) {
        this.livetvBottomLandscapeBannerDisplay = livetvBottomLandscapeBannerDisplay;
    }

    public String getLivetvTopBannerIdAdmob() {
        return livetvTopBannerIdAdmob;
    }

    public void setLivetvTopBannerIdAdmob(String livetvTopBannerIdAdmob) {
        this.livetvTopBannerIdAdmob = livetvTopBannerIdAdmob;
    }

    public String getLivetvBottomBannerIdAdmob() {
        return livetvBottomBannerIdAdmob;
    }

    public void setLivetvBottomBannerIdAdmob(String livetvBottomBannerIdAdmob) {
        this.livetvBottomBannerIdAdmob = livetvBottomBannerIdAdmob;
    }

    public String getLivetvBottomLandscapeBannerIdAdmob() {
        return livetvBottomLandscapeBannerIdAdmob;
    }

    public void setLivetvBottomLandscapeBannerIdAdmob(String livetvBottomLandscapeBannerIdAdmob) {
        this.livetvBottomLandscapeBannerIdAdmob = livetvBottomLandscapeBannerIdAdmob;
    }

    public Boolean getLivetvInterstitialBack() {
        return livetvInterstitialBack;
    }

    public void setLivetvInterstitialBack(Boolean livetvInterstitialBack) {
        this.livetvInterstitialBack = livetvInterstitialBack;
    }

    public Boolean getLivetvInterstitialPreroll() {
        return livetvInterstitialPreroll;
    }

    public void setLivetvInterstitialPreroll(Boolean livetvInterstitialPreroll) {
        this.livetvInterstitialPreroll = livetvInterstitialPreroll;
    }

    public String getLivetvInterstitialIdAdmob() {
        return livetvInterstitialIdAdmob;
    }

    public void setLivetvInterstitialIdAdmob(String livetvInterstitialIdAdmob) {
        this.livetvInterstitialIdAdmob = livetvInterstitialIdAdmob;
    }

    public String getLivetvPrerollInterstitialIdAdmob() {
        return livetvPrerollInterstitialIdAdmob;
    }

    public void setLivetvPrerollInterstitialIdAdmob(String livetvPrerollInterstitialIdAdmob) {
        this.livetvPrerollInterstitialIdAdmob = livetvPrerollInterstitialIdAdmob;
    }

    public Boolean getAudioInterstitialPreroll() {
        return audioInterstitialPreroll;
    }

    public void setAudioInterstitialPreroll(Boolean audioInterstitialPreroll) {
        this.audioInterstitialPreroll = audioInterstitialPreroll;
    }

    public String getAudioPrerollInterstitialIdAdmob() {
        return audioPrerollInterstitialIdAdmob;
    }

    public void setAudioPrerollInterstitialIdAdmob(String audioPrerollInterstitialIdAdmob) {
        this.audioPrerollInterstitialIdAdmob = audioPrerollInterstitialIdAdmob;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public Boolean getEnableWebView() {
        return enableWebView;
    }

    public void setEnableWebView(Boolean enableWebView) {
        this.enableWebView = enableWebView;
    }

    public String getLoaderGifUrl() {
        return loaderGifUrl;
    }

    public void setLoaderGifUrl(String loaderGifUrl) {
        this.loaderGifUrl = loaderGifUrl;
    }

    /**
     * Null when enable_cast_player is missing, so callers need a null check like the other flags.
     */
    public Boolean getEnableCastPlayer() {
        return enableCastPlayer;
    }

    public void setEnableCastPlayer(Boolean enableCastPlayer) {
        this.enableCastPlayer = enableCastPlayer;
    }

    /**
     * The pip and settings accessors are written in crossed order: getter for pip, setter for
     * settings, getter for settings, setter for pip. Each one still reads or writes only its own
     * field.
     */
    public Boolean getEnablePip() {
        return enablePip;
    }

    public void setEnableSettings(Boolean enableSettings) {
        this.enableSettings = enableSettings;
    }

    public Boolean getEnableSettings() {
        return enableSettings;
    }

    public void setEnablePip(Boolean enablePip) {
        this.enablePip = enablePip;
    }

    /**
     * The vod fields mirror the livetv ones but are stored and returned independently. This getter
     * never falls back to prerollAdtag when vod_preroll_adtag is absent, and returns null in that
     * case.
     */
    public String getVodPrerollAdtag() {
        return vodPrerollAdtag;
    }

    public void setVodPrerollAdtag(String vodPrerollAdtag) {
        this.vodPrerollAdtag = vodPrerollAdtag;
    }

    public Boolean getVodTopBannerDisplay() {
        return vodTopBannerDisplay;
    }

    public void setVodTopBannerDisplay(Boolean vodTopBannerDisplay) {
        this.vodTopBannerDisplay = vodTopBannerDisplay;
    }

    public Boolean getVodBottomBannerDisplay() {
        return vodBottomBannerDisplay;
    }

    public void setVodBottomBannerDisplay(Boolean vodBottomBannerDisplay) {
        this.vodBottomBannerDisplay = vodBottomBannerDisplay;
    }

    public Boolean getVodBottomLandscapeBannerDisplay() {
        return vodBottomLandscapeBannerDisplay;
    }

    public void setVodBottomLandscapeBannerDisplay(Boolean vodBottomLandscapeBannerDisplay) {
        this.vodBottomLandscapeBannerDisplay = vodBottomLandscapeBannerDisplay;
    }

    public String getVodTopBannerIdAdmob() {
        return vodTopBannerIdAdmob;
    }

    public void setVodTopBannerIdAdmob(String vodTopBannerIdAdmob) {
        this.vodTopBannerIdAdmob = vodTopBannerIdAdmob;
    }

    public String getVodBottomBannerIdAdmob() {
        return vodBottomBannerIdAdmob;
    }

    public void setVodBottomBannerIdAdmob(String vodBottomBannerIdAdmob) {
        this.vodBottomBannerIdAdmob = vodBottomBannerIdAdmob;
    }

    /**
     * Reads the field bound to vod_landscape_banner_id_admob. If the payload instead carries a key
     * that includes "bottom", this getter returns null.
     */
    public String getVodBottomLandscapeBannerIdAdmob() {
        return vodBottomLandscapeBannerIdAdmob;
    }

    public void setVodBottomLandscapeBannerIdAdmob(String vodBottomLandscapeBannerIdAdmob) {
        this.vodBottomLandscapeBannerIdAdmob = vodBottomLandscapeBannerIdAdmob;
    }

    public Boolean getVodInterstitialBack() {
        return vodInterstitialBack;
    }

    public void setVodInterstitialBack(Boolean vodInterstitialBack) {
        this.vodInterstitialBack = vodInterstitialBack;
    }

    public Boolean getVodInterstitialPreroll() {
        return vodInterstitialPreroll;
    }

    public void setVodInterstitialPreroll(Boolean vodInterstitialPreroll) {
        this.vodInterstitialPreroll = vodInterstitialPreroll;
    }

    public String getVodInterstitialIdAdmob() {
        return vodInterstitialIdAdmob;
    }

    public void setVodInterstitialIdAdmob(String vodInterstitialIdAdmob) {
        this.vodInterstitialIdAdmob = vodInterstitialIdAdmob;
    }

    /**
     * Like every vod getter, this reads only its own field. A null here does not pick up
     * livetvPrerollInterstitialIdAdmob, so each placement must be present in the payload to be
     * set.
     */
    public String getVodPrerollInterstitialIdAdmob() {
        return vodPrerollInterstitialIdAdmob;
    }

    public void setVodPrerollInterstitialIdAdmob(String vodPrerollInterstitialIdAdmob) {
        this.vodPrerollInterstitialIdAdmob = vodPrerollInterstitialIdAdmob;
    }

}
