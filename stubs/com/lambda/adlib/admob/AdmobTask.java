/* Stand-in for the ad SDK's internal merged task (PostedTask case 11), built from a load task and a selector. */
package com.lambda.adlib.admob;

public class AdmobTask implements Runnable {
    public AdmobTask(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
