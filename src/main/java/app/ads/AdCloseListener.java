/*
 * Callback a caller registers to learn that an ad closed or completed.
 */
package app.ads;

/** 广告关闭回调接口 */
public interface AdCloseListener {
    void onAdClose();

    void onAdComplete();
}
