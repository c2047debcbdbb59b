package app.textstyle;

import java.util.ArrayList;

import common.ResultCallback;

public interface EventCallback {

    /**
     * Called with the current item, the event code, the rules and the previous item.
     */
    void onEvent(GuideItem itemContext, int event, ArrayList rules, GuideItem lastItem);

    void onResult(ResultCallback active, Object result);
}
