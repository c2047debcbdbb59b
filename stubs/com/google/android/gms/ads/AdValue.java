// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// The value reported to OnPaidEventListener. This is the only AdValue class: every paid event
// of the stand-in passes an instance of it.
package com.google.android.gms.ads;

public final class AdValue {

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /** Value in millionths of the currency unit. */
    public long getValueMicros() {
        return valueMicros;
    }

    @Override
    public String toString() {
        return "AdValue{precisionType=" + precisionType + ", currencyCode=" + currencyCode
                + ", valueMicros=" + valueMicros + "}";
    }
}
