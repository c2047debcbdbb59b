/*
 * Sends one signed form POST to a path under the configured base URL and reports the parsed
 * attribution through Callback, retrying with growing pauses. sendToServer resets the start time
 * and retry count, then calls send. send builds the body through getEncryptionRequestContent,
 * which merges default params, signs the sorted key=value string with encode, and joins
 * everything, sign included. A 200 response whose LambdaOrigin is attributed ends in onSuccess.
 * Other outcomes log a failure event through SdkInternal.logEvent and go to retry, except a socket
 * timeout, which fails at once. Retries sleep and recurse on the calling thread.
 */
package com.lambda.adorigin.http;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lambda.adorigin.LogConstants;
import com.lambda.adorigin.entity.LambdaOrigin;
import com.lambda.adorigin.entity.ResponseData;
import com.lambda.adorigin.internal.SdkInternal;
import com.lambda.adorigin.utils.ALog;
import com.lambda.common.http.RequestParam;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class HttpRequestHelper {

    /**
     * Both fields belong to the current sendToServer sequence, which resets them. send reads the
     * count to decide when to stop and the start time to report elapsed time.
     */
    private int mRetryCount = 0;
    private long mStartTime;

    /**
     * Hashes source followed by key with MD5 in the platform default charset and writes each byte
     * as two lowercase hex digits, giving 32 characters; for example, byte 0x0A gives "a", padded
     * to "0a". An empty or null source, or any exception, yields "".
     */
    private String encode(String source, String key) {
        String string = "";
        if (!TextUtils.isEmpty(source)) {
            try {
                String content = source + key;
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] digest = messageDigest.digest(content.getBytes(Charset.defaultCharset()));
                StringBuilder stringBuilder = new StringBuilder();
                for (byte b : digest) {
                    String hexStr = Integer.toHexString(b & 0xFF);
                    if (hexStr.length() == 1) {
                        stringBuilder.append("0");
                    }
                    stringBuilder.append(hexStr);
                }
                string = stringBuilder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return string;
    }

    /**
     * Caller params are put over the defaults, so they win on a shared key. The TreeMap then sorts
     * keys so the signed string has a fixed order; for example, {b=2, a=1} signs "a=1&b=2". sign
     * is added to defaultParams after hashing, so it is not part of its own input.
     */
    private Map getEncryptionParams(Map params, String key) {
        StringBuilder content = new StringBuilder();
        AtomicBoolean first = new AtomicBoolean(true);
        RequestParam requestParam = new RequestParam.Builder().build(); // 默认参数
        Map defaultParams = requestParam.buildParam(params, SdkInternal.params.getSecretKey()); // 默认参数
        defaultParams.putAll(params);
        TreeMap<String, String> treeMap = new TreeMap(defaultParams); // treemap key 升序排列
        Set<Map.Entry<String, String>> entries = treeMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            String paramKey = entry.getKey();
            String paramValue = entry.getValue();
            if (!first.getAndSet(false)) {
                content.append("&");
            }
            content.append(paramKey).append("=").append(paramValue);
        }
        defaultParams.put("sign", encode(content.toString(), key));
        return defaultParams;
    }

    /**
     * Joins every entry of the signed map, sign included, as key=value pairs separated by &, in
     * that map's own iteration order, and logs the result.
     */
    private String getEncryptionRequestContent(Map<String, String> params) {
        StringBuilder content = new StringBuilder();
        AtomicBoolean isFirst = new AtomicBoolean(true);
        Map encryptionParams = getEncryptionParams(params, SdkInternal.params.getSecretKey());
        Set<Map.Entry<String, String>> entries = encryptionParams.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!isFirst.getAndSet(false)) {
                content.append("&");
            }
            content.append(key).append("=").append(value);
        }
        ALog.d("requestContent:" + content.toString());
        return content.toString();
    }

    private static volatile HttpRequestHelper INSTANCE;

    /**
     * Double-checked locking; the volatile field keeps another thread from seeing a partly built
     * instance.
     */
    public static HttpRequestHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpRequestHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpRequestHelper();
                }
            }
        }
        return INSTANCE;
    }

    private HttpRequestHelper() {

    }

    public interface Callback {
        void onSuccess(LambdaOrigin result);

        void onFailed();
    }


    private void logFailEvent(String reason) {
        Bundle bundle = new Bundle();
        bundle.putString(LogConstants.PARAMS_REASON, reason);
        SdkInternal.logEvent(LogConstants.NAME_CONVERSION_REQ_FAIL, bundle);
    }

    /**
     * The count rises before the wait, so the pauses are 5 s, 10 s and then 15 s. After the third
     * pause send sees count 3 and calls onFailed without making a request, so at most three POSTs
     * go out. An interrupt during the sleep also ends in onFailed.
     */
    private void retry(String url, Map<String, String> paramsMap, Callback callback) {
        try {
            int delay = 5000 * (++mRetryCount);
            Thread.sleep(delay);
            send(url, paramsMap, callback);
        } catch (InterruptedException e) {
            e.printStackTrace();
            callback.onFailed();
        }
    }

    private void send(String url, Map<String, String> paramsMap, Callback callback) {
        try {
            // Checked before any network work so that the retry chain ends here.
            if (mRetryCount >= 3) {
                callback.onFailed();
                return;
            }
            // withAppendedPath adds url as an already encoded path, so the slashes in a value like
            // api/v2/attribution stay path separators.
            Uri uri = Uri.withAppendedPath(Uri.parse(SdkInternal.params.getBaseUrl()), url);
            HttpURLConnection mUrlConnect = (HttpURLConnection) new URL(uri.toString()).openConnection();
            mUrlConnect.setConnectTimeout(30000); // 超时时间注意单位是毫秒s
            mUrlConnect.setReadTimeout(30000); // 读取时间
            mUrlConnect.setRequestMethod("POST"); // 请求方式设为POST
            mUrlConnect.setUseCaches(false); // 不使用缓存
            mUrlConnect.setDoOutput(true); // 设置可以写出值
            // The body is rebuilt on each attempt, so the default params and sign are computed
            // again for every retry.
            String content = getEncryptionRequestContent(paramsMap);
            byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
            mUrlConnect.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            mUrlConnect.getOutputStream().write(bytes);
            mUrlConnect.getOutputStream().close();
            mUrlConnect.connect();
            int code = mUrlConnect.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                // Taken before the body is read. The elapsed time logged below counts from
                // sendToServer, so it includes any retry pauses; success on the second try reports
                // at least 5000.
                long responseTime = System.currentTimeMillis();
                InputStream inputStream = mUrlConnect.getInputStream();
                BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
                byte[] data = new byte[1024];
                StringBuilder build = new StringBuilder();
                while (true) {
                    int read = bufferedStream.read(data, 0, data.length);
                    if (read != -1) {
                        build.append(new String(data, 0, read, StandardCharsets.UTF_8));
                    } else {
                        break;
                    }
                }
                bufferedStream.close();
                String string = build.toString();
                ALog.d("response:" + string);
                // A body that is not valid JSON, or that parses to null, throws on or after this
                // line. That lands in the general catch and is retried.
                ResponseData responseData = new Gson().fromJson(string, ResponseData.class);
                // getAttributed is unboxed here, so it must be non-null. A parsed response with
                // attributed false counts as a failure and is retried.
                if (responseData.getD() != null && responseData.getD().getAttributed()) {
                    SdkInternal.logEvent(LogConstants.NAME_CONVERSION_REQ_SUC, new Bundle());
                    Bundle bundle = new Bundle();
                    bundle.putLong("time", responseTime - mStartTime);
                    SdkInternal.logEvent(LogConstants.NAME_CONVERSION_RESP_TIME, bundle);
                    callback.onSuccess(responseData.getD());
                    return;
                } else {
                    logFailEvent("conersion_fail");
                }
            } else {
                logFailEvent("response_no200");
            }
            retry(url, paramsMap, callback);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            logFailEvent("network_error");
            callback.onFailed();
        } catch (ConnectException e) {
            e.printStackTrace();
            logFailEvent("network_error");
            retry(url, paramsMap, callback);
        } catch (Exception e) {
            e.printStackTrace();
            logFailEvent("conersion_fail");
            retry(url, paramsMap, callback);
        }
    }

    /**
     * Blocks the calling thread for the whole sequence, since send and retry run synchronously,
     * sleeps included.
     */
    public void sendToServer(String url, Map<String, String> params, Callback callback) {
        mStartTime = System.currentTimeMillis();
        mRetryCount = 0;
        send(url, params, callback);
    }
}
