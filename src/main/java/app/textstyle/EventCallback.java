/*
 * Callback pair: one takes two Lottie KeyPaths, an event code and a list; the other takes a
 * LottieValueCallback and a result.
 */
package app.textstyle;

import java.util.ArrayList;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface EventCallback {

    void onEvent(KeyPath itemContext, int event, ArrayList rules, KeyPath lastItem);

    void onResult(LottieValueCallback active, Object result);
}
