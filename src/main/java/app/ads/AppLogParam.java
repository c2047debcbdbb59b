/*
 * Value object holding the fields of one ad log event. Every field is a final, nullable wrapper,
 * so a missing value stays distinct from zero or false. AdLogHelper.buildLogParam fills it, and
 * sendLogEvent reads the fields directly. toString, equals and hashCode cover all sixteen fields
 * and each includes a fixed "USD" currency, matching the constant currency that sendLogEvent
 * writes.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class AppLogParam {
  public  final String adId;
  public  final String adSource;
  public  final Double revenue;
  public  final Integer adType;
  public  final String adTypeAlias;
  public  final String sceneAlias;
  public  final Integer code;
  public  final String errMsg;
  public  final Long loadTime;
  public  final Integer reload;
  public  final Double value;
  public  final String respId;
  public  final Long cacheTime;
  public  final Integer isConnected;
  public  final String medSource;
  public  final Boolean vpn;

  /**
   * Arguments map one-to-one onto the fields in declaration order.
   */
  public AppLogParam(String adId, String adSource, Double revenue, Integer adType, String adTypeAlias, String sceneAlias, Integer code, String errMsg, Long loadTime, Integer reload, Double value, String respId, Long cacheTime, Integer isConnected, String medSource, Boolean vpn) {
    this.adId = adId;
    this.adSource = adSource;
    this.revenue = revenue;
    this.adType = adType;
    this.adTypeAlias = adTypeAlias;
    this.sceneAlias = sceneAlias;
    this.code = code;
    this.errMsg = errMsg;
    this.loadTime = loadTime;
    this.reload = reload;
    this.value = value;
    this.respId = respId;
    this.cacheTime = cacheTime;
    this.isConnected = isConnected;
    this.medSource = medSource;
    this.vpn = vpn;
  }

  @Override
  public String toString() {
    // The label reads AppLoggerParam, and the keys use the same snake_case names as the Bundle
    // keys in AdLogHelper.
    return "AppLoggerParam(adid=" + adId + ", ad_source=" + adSource + ", revenue=" + revenue + ", currency=USD, ad_type=" + adType + ", ad_type_alias=" + adTypeAlias + ", scene_alias=" + sceneAlias + ", code=" + code + ", err_msg=" + errMsg + ", loadtime=" + loadTime + ", reload=" + reload + ", value=" + value + ", resp_id=" + respId + ", cache_time=" + cacheTime + ", is_connected=" + isConnected + ", med_source=" + medSource + ", vpn=" + vpn + ')';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AppLogParam)) {
      return false;
    }
    AppLogParam that = (AppLogParam) o;
    // Fields are compared with null-aware equality. The currency term compares two equal constants
    // and is always true, so two instances are equal exactly when all sixteen fields match.
    return Intrinsics.areEqual(adId, that.adId) && Intrinsics.areEqual(adSource, that.adSource) && Intrinsics.areEqual(revenue, that.revenue) && Intrinsics.areEqual("USD", "USD") && Intrinsics.areEqual(adType, that.adType) && Intrinsics.areEqual(adTypeAlias, that.adTypeAlias) && Intrinsics.areEqual(sceneAlias, that.sceneAlias) && Intrinsics.areEqual(code, that.code) && Intrinsics.areEqual(errMsg, that.errMsg) && Intrinsics.areEqual(loadTime, that.loadTime) && Intrinsics.areEqual(reload, that.reload) && Intrinsics.areEqual(value, that.value) && Intrinsics.areEqual(respId, that.respId) && Intrinsics.areEqual(cacheTime, that.cacheTime) && Intrinsics.areEqual(isConnected, that.isConnected) && Intrinsics.areEqual(medSource, that.medSource) && Intrinsics.areEqual(vpn, that.vpn);
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order, multiplying by 31 at each step and counting null as
    // 0. The constant 84326 sits where currency would be: it equals "USD".hashCode(), since 85*961
    // + 83*31 + 68 = 84326.
    int i = (adId == null ? 0 : adId.hashCode()) * 31;
    String str = adSource;
    int result = (i + (str == null ? 0 : str.hashCode())) * 31;
    Double d = revenue;
    // Example with every field null: the fold stays 0 until the currency step, which adds 84326,
    // and it then keeps multiplying by 31. int overflow wraps around, which is allowed for a hash.
    int result2 = (((result + (d == null ? 0 : d.hashCode())) * 31) + 84326) * 31;
    Integer num = adType;
    int result3 = (result2 + (num == null ? 0 : num.hashCode())) * 31;
    String str2 = adTypeAlias;
    int result4 = (result3 + (str2 == null ? 0 : str2.hashCode())) * 31;
    String str3 = sceneAlias;
    int result5 = (result4 + (str3 == null ? 0 : str3.hashCode())) * 31;
    Integer num2 = code;
    int result6 = (result5 + (num2 == null ? 0 : num2.hashCode())) * 31;
    String str4 = errMsg;
    int result7 = (result6 + (str4 == null ? 0 : str4.hashCode())) * 31;
    Long l = loadTime;
    int result8 = (result7 + (l == null ? 0 : l.hashCode())) * 31;
    Integer num3 = reload;
    int result9 = (result8 + (num3 == null ? 0 : num3.hashCode())) * 31;
    Double d2 = value;
    int result10 = (result9 + (d2 == null ? 0 : d2.hashCode())) * 31;
    String str5 = respId;
    int result11 = (result10 + (str5 == null ? 0 : str5.hashCode())) * 31;
    Long l2 = cacheTime;
    int result12 = (result11 + (l2 == null ? 0 : l2.hashCode())) * 31;
    Integer num4 = isConnected;
    int result13 = (result12 + (num4 == null ? 0 : num4.hashCode())) * 31;
    String str6 = medSource;
    int result14 = (result13 + (str6 == null ? 0 : str6.hashCode())) * 31;
    Boolean bool = vpn;
    return result14 + (bool == null ? 0 : bool.hashCode());
  }
}
