/*
 * Holds one attribution result as plain mutable fields, filled by Gson from the snake_case keys in
 * each @SerializedName and read back through getters and setters. HttpRequestHelper receives it
 * inside ResponseData and passes it on only when getAttributed is true, and SdkInternal builds
 * empty instances to report failure. Only getAttributed and getPromoSource do more than plain
 * field access.
 */
package com.lambda.adorigin.entity;

import com.google.gson.annotations.SerializedName;

public class LambdaOrigin {
    /**
     * Defaults to false, so an instance made with new, or parsed from JSON that lacks this key,
     * reads as not attributed. Gson runs this initializer through the no-argument constructor
     * before it sets fields, but an explicit JSON null still replaces it with null.
     */
    @SerializedName("attributed")
    private Boolean attributed=false;
    @SerializedName("attribute_type")
    private String attributeType;
    @SerializedName("promo_ad")
    private String promoAd;
    @SerializedName("promo_adgroup")
    private String promoAdgroup;
    @SerializedName("promo_adgroup_id")
    private String promoAdgroupId;
    @SerializedName("promo_campaign")
    private String promoCampaign;
    @SerializedName("promo_campaign_id")
    private String promoCampaignId;
    @SerializedName("promo_creative")
    private String promoCreative;
    @SerializedName("promo_msg")
    private String promoMsg;
    @SerializedName("promo_network_type")
    private String promoNetworkType;
    @SerializedName("promo_source")
    private String promoSource;
    /**
     * Boxed, so a missing key leaves null rather than 0.
     */
    @SerializedName("promo_srv_timestamp")
    private Long promoSrvTimestamp;


    public String getAttributeType() {
        return attributeType;
    }

    /**
     * Returns the boxed value as stored. A caller that unboxes it, such as the check in
     * HttpRequestHelper.send, throws NullPointerException when it holds null.
     */
    public Boolean getAttributed() {
        return attributed;
    }

    public String getPromoAd() {
        return promoAd;
    }

    public String getPromoAdgroup() {
        return promoAdgroup;
    }

    public String getPromoAdgroupId() {
        return promoAdgroupId;
    }

    public String getPromoCampaign() {
        return promoCampaign;
    }

    public String getPromoCampaignId() {
        return promoCampaignId;
    }

    public String getPromoCreative() {
        return promoCreative;
    }

    public String getPromoMsg() {
        return promoMsg;
    }

    public String getPromoNetworkType() {
        return promoNetworkType;
    }

    /**
     * Turns a null or empty source into "unknown" and writes that back into the field. A parsed ""
     * therefore becomes "unknown", and later reads and toString show it too.
     */
    public String getPromoSource() {
        if(promoSource==null||promoSource.isEmpty()){
            promoSource="unknown";
        }
        return promoSource;
    }


    public Long getPromoSrvTimestamp() {
        return promoSrvTimestamp;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    /**
     * Accepts null, which overrides the false default above.
     */
    public void setAttributed(Boolean attributed) {
        this.attributed = attributed;
    }

    public void setPromoAd(String promoAd) {
        this.promoAd = promoAd;
    }

    public void setPromoAdgroup(String promoAdgroup) {
        this.promoAdgroup = promoAdgroup;
    }

    public void setPromoAdgroupId(String promoAdgroupId) {
        this.promoAdgroupId = promoAdgroupId;
    }

    public void setPromoCampaign(String promoCampaign) {
        this.promoCampaign = promoCampaign;
    }

    public void setPromoCampaignId(String promoCampaignId) {
        this.promoCampaignId = promoCampaignId;
    }

    public void setPromoCreative(String promoCreative) {
        this.promoCreative = promoCreative;
    }

    public void setPromoMsg(String promoMsg) {
        this.promoMsg = promoMsg;
    }

    public void setPromoNetworkType(String promoNetworkType) {
        this.promoNetworkType = promoNetworkType;
    }

    public void setPromoSource(String promoSource) {
        this.promoSource = promoSource;
    }

    public void setPromoSrvTimestamp(Long promoSrvTimestamp) {
        this.promoSrvTimestamp = promoSrvTimestamp;
    }

    @Override
    public String toString() {
        // Prints the raw fields without calling getPromoSource, so promoSource shows null until
        // that getter has run. The timestamp is quoted like the strings.
        return "Attribution{" +
                "attributed=" + attributed +
                ", attributeType='" + attributeType + '\'' +
                ", promoAd='" + promoAd + '\'' +
                ", promoAdgroup='" + promoAdgroup + '\'' +
                ", promoAdgroupId='" + promoAdgroupId + '\'' +
                ", promoCampaign='" + promoCampaign + '\'' +
                ", promoCampaignId='" + promoCampaignId + '\'' +
                ", promoCreative='" + promoCreative + '\'' +
                ", promoMsg='" + promoMsg + '\'' +
                ", promoNetworkType='" + promoNetworkType + '\'' +
                ", promoSource='" + promoSource + '\'' +
                ", promoSrvTimestamp='" + promoSrvTimestamp + '\'' +
                '}';
    }
}
