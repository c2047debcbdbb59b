// Stand-in for com.adjust.sdk.AdjustAttribution (the Adjust SDK is not served by the package
// registries here). The attribution fields the app reads; the stand-in never makes one.
package com.adjust.sdk;

public class AdjustAttribution {

    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String costType;
    public Double costAmount;
    public String costCurrency;
}
