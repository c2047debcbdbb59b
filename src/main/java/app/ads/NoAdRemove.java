/*
 * Ad-removal policy that always answers false.
 */
package app.ads;

import com.lambda.adlib.LambdaAd;

/** 默认去广逻辑：无去广 */
public final class NoAdRemove implements LambdaAd.LambdaAdRemove {
    @Override
    public boolean getAdRemove() {
        return false;
    }
}
