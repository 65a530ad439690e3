/*
 * Checks whether an ad item's promotion targets (deeplink, WeChat, web page or download) can be
 * used, and filters loaded ads on that basis. handleAdLoad runs each item through verifyAdUrls
 * with operation 2. verifyAdUrls calls checkOperation on the main info and, when that does not
 * succeed and the second info has state 1, on the second info. Success codes are 100, 200, 300 and
 * 400. A separately kept server time interval is held in an AtomicLong and written to shared
 * preferences whenever it changes.
 */
package d.c.a.promote;

import android.content.Context;
import android.text.TextUtils;

import sdk.ads.core.app.AppContext;
import sdk.ads.core.callback.AdCallbackWrapper;
import sdk.ads.core.entity.AdItem;
import sdk.ads.core.log.Logger;
import sdk.ads.core.model.DownloadPromoteInfo;
import sdk.ads.core.model.H5PromoteInfo;
import sdk.ads.core.model.LinkPromoteInfo;
import sdk.ads.core.model.PromoteInfo;
import sdk.ads.core.model.WechatPromoteInfo;
import app.ads.util.PushAdUtils;
import sdk.ads.core.util.KeyUtils;
import sdk.base.nativead.api.callback.NativeAdCallback;
import sdk.base.nativead.api.impl.error.AdError;
import sdk.base.nativead.api.impl.listener.NativeAdListener;
import sdk.base.storage.ApkInstaller;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public class PromoteChecker {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed object.
     */
    public static volatile PromoteChecker instance = null;

    static {
        new ConcurrentLinkedQueue<>();
    }

    /**
     * Null until the first updateSvrTimeInterval call creates it.
     */
    public AtomicLong svrTimeInterval;

    public static PromoteChecker getInstance() {
        if (instance == null) {
            synchronized (PromoteChecker.class) {
                if (instance == null) {
                    instance = new PromoteChecker();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 for any promoteType outside 1 to 4. Otherwise it first returns the info's own
     * checkOperation code when that is nonzero. Each type then uses its own hundred: 200 for link,
     * 300 for WeChat, 100 for web page and 400 for download, with higher codes in that hundred for
     * failures. The cast throws ClassCastException if promoteInfo does not match promoteType.
     */
    public final int checkOperation(int promoteType, int operation, PromoteInfo promoteInfo) {
        int result = 0;
        switch (promoteType) {
            case 1: {
                LinkPromoteInfo linkInfo = (LinkPromoteInfo) promoteInfo;
                result = linkInfo.checkOperation(operation);
                if (result != 0) {
                    Logger.debug("JUnionAdLinkPromote", "checkForOperation failed, operation: " + operation + ", code: " + result);
                } else {
                    String url = linkInfo.url;
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(linkInfo.packageName)) {
                        // The installed-app check runs only for operations 2 and 4. For example,
                        // operation 1 with a non-empty url and packageName yields 200 without
                        // looking at installed apps.
                        if (operation != 2 && operation != 4
                                || KeyUtils.canOpenDeeplink(AppContext.context, linkInfo.packageName, url)) {
                            result = 200;
                        } else {
                            Logger.info("JUnionAdLinkPromote", "deeplink jump package not install");
                            result = 204;
                        }
                    } else {
                        Logger.info("JUnionAdLinkPromote",
                                "deeplink param check failed, param is null, url: " + url + ", packageName: "
                                        + linkInfo.packageName);
                        result = 202;
                    }
                }
                break;
            }

            case 2: {
                WechatPromoteInfo wechatInfo = (WechatPromoteInfo) promoteInfo;
                result = wechatInfo.checkOperation(operation);
                if (result != 0) {
                    Logger.debug("JUnionAdWechatPromote", "checkForOperation failed, operation: " + operation + ", code: " + result);
                } else {
                    String url = wechatInfo.url;
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(wechatInfo.wxAppId)
                            && !TextUtils.isEmpty(wechatInfo.wxOriginId) && !TextUtils.isEmpty(wechatInfo.wxSign)) {
                        // As with links, operations other than 2 and 4 skip the install, app id
                        // and signature checks and reach 300 directly.
                        if (operation == 2 || operation == 4) {
                            if (!KeyUtils.isAppInstalled(AppContext.context, "com.tencent.mm")) {
                                Logger.info("JUnionAdWechatPromote", "wechat not install");
                                // Returning here ends the method just as break would, because
                                // nothing after the switch changes result.
                                return 304;
                            }
                            if (wechatInfo.verifyAppId) {
                                String localAppId = KeyUtils.getLocalWechatAppId(AppContext.context);
                                Logger.debug("JUnionAdWechatPromote",
                                        "wehcat localAppId: " + localAppId + ", wxAppId: " + wechatInfo.wxAppId);
                                // TextUtils.equals treats two nulls as equal, so a null local app
                                // id only fails when wxAppId differs.
                                if (!TextUtils.equals(localAppId, wechatInfo.wxAppId)) {
                                    return 303;
                                }
                            }
                            if (wechatInfo.verifySign) {
                                String localSign = KeyUtils.getAppSignature(AppContext.context, "com.tencent.mm");
                                Logger.debug("JUnionAdWechatPromote",
                                        "wehcat localSign: " + localSign + ", wxAppSign: " + wechatInfo.wxSign);
                                if (!TextUtils.equals(localSign, wechatInfo.wxSign)) {
                                    return 303;
                                }
                            }
                        }
                        result = 300;
                    } else {
                        Logger.info("JUnionAdWechatPromote",
                                "wechat param check failed, param is null, url: " + url + ", wxAppId: "
                                        + wechatInfo.wxAppId + ", wxOriginId: " + wechatInfo.wxOriginId
                                        + ", wxSign: " + wechatInfo.wxSign);
                        result = 302;
                    }
                }
                break;
            }

            case 3: {
                // Only the base PromoteInfo type is needed here, since checkOperation and url are
                // read through it.
                PromoteInfo h5Info = (H5PromoteInfo) promoteInfo;
                result = h5Info.checkOperation(operation);
                if (result != 0) {
                    Logger.debug("JUnionAdH5Promote", "checkForOperation failed, operation: " + operation + ", code: " + result);
                } else {
                    String url = h5Info.url;
                    if (TextUtils.isEmpty(url)) {
                        Logger.info("JUnionAdH5Promote", "h5 url check failed, url is empty, url: " + url);
                        result = 102;
                    } else if (!Pattern.compile("^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(?:[A-Za-z0-9-~]++(?:(?![A-Za-z0-9-~]).[A-Za-z0-9-~]++)*(?![A-Za-z0-9-~\\\\/]).[A-Za-z0-9-~\\\\/]++|[A-Za-z0-9-~][A-Za-z0-9-~\\\\/]{2,}+)$")
                            .matcher(url).matches()) {
                        Logger.info("JUnionAdH5Promote", "h5 url check failed, url is illegality, url: " + url);
                        result = 103;
                    } else {
                        result = 100;
                    }
                }
                break;
            }

            case 4: {
                DownloadPromoteInfo downloadInfo = (DownloadPromoteInfo) promoteInfo;
                result = downloadInfo.checkOperation(operation);
                if (result != 0) {
                    Logger.debug("JUnionAdDownloadPromote", "checkForOperation failed, operation: " + operation + ", code: " + result);
                } else {
                    String url = downloadInfo.url;
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(downloadInfo.packageName)) {
                        // Stored on the info object as a side effect, even when the pattern check
                        // below fails. Since it is the negation of endsWith(".apk"), the second
                        // part of the condition always holds, and only the pattern decides between
                        // 403 and the next step.
                        downloadInfo.nonApkUrl = !url.endsWith(".apk");
                        if (Pattern.compile("^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(?:[A-Za-z0-9-~]++(?:(?![A-Za-z0-9-~]).[A-Za-z0-9-~]++)*(?![A-Za-z0-9-~\\\\/]).[A-Za-z0-9-~\\\\/]++|[A-Za-z0-9-~][A-Za-z0-9-~\\\\/]{2,}+)$")
                                .matcher(url).matches() && (downloadInfo.nonApkUrl || url.endsWith(".apk"))) {
                            // For operations 2 and 4, a package that is already installed gives
                            // 404. Other operations give 400 without checking.
                            if (operation != 2 && operation != 4
                                    || !KeyUtils.isAppInstalled(AppContext.context, downloadInfo.packageName)) {
                                result = 400;
                            } else {
                                Logger.info("JUnionAdDownloadPromote",
                                        "download package is installed, packageName: " + downloadInfo.packageName);
                                result = 404;
                            }
                        } else {
                            Logger.info("JUnionAdDownloadPromote",
                                    "download url check failed, url is illegality, url: " + url);
                            result = 403;
                        }
                    } else {
                        Logger.info("JUnionAdDownloadPromote", "download package name param check failed, param is null");
                        result = 402;
                    }
                }
                break;
            }

            default: break;
        }
        return result;
    }

    /**
     * Code 21000 is the only code that leads to filtering. Any other code goes straight to
     * onAdFailed unchanged. The callback must be a NativeAdListener, or the cast throws before any
     * wrapper is built.
     */
    public void handleAdLoad(final Context context, int code, final List<AdItem> adItems, NativeAdCallback callback) {
        final NativeAdListener itadAddListener = (NativeAdListener) callback;
        if (code == 21000) {
            final AdCallbackWrapper proxyAdCallback = new AdCallbackWrapper(itadAddListener);

            try {
                List<AdItem> finalAdItems = new ArrayList<AdItem>();
                for(AdItem adItem:adItems){
                    // Each item that passes reports event 22000 before it is added. Items that
                    // fail are dropped silently here, because verifyAdUrls has already reported
                    // their check codes.
                    if (verifyAdUrls(context, 2, adItem)) {
                        PushAdUtils.reportEvent(AppContext.context, adItem.adInfo.adId, 22000, adItem.adInfo.adTag, adItem.adInfo.adSlot);
                        finalAdItems.add(adItem);
                    }
                }
                final List<AdItem> result = new ArrayList<>();
                result.addAll(finalAdItems);
                if (result.size() > 0) {
                    proxyAdCallback.onAdLoaded(result);
                } else {
                    // 21009 means every item was filtered out, including the case of an empty
                    // input list.
                    proxyAdCallback.onAdFailed(new AdError(21009));
                }
            } catch (Throwable t) {
                Logger.info("JNativeBusiness",
                        "onNativeAdLoadSuccess occur error, t: " + t.getMessage());
                proxyAdCallback.onAdFailed(new AdError(21001));
            }
        } else {
            final AdCallbackWrapper proxyAdCallback = new AdCallbackWrapper(itadAddListener);
            proxyAdCallback.onAdFailed(new AdError(code));
            return;
        }
    }

    /**
     * Writes to preferences only when the value changes. On the first call the previous value
     * counts as 0, so a first value of 0 is kept in memory but never written. For example, with 30
     * stored, passing 30 writes nothing, while 60 writes 60.
     */
    public void updateSvrTimeInterval(Context context, long svrTimeInterval) {
        AtomicLong current = this.svrTimeInterval;
        long lastTimeInterval;
        if (current == null) {
            this.svrTimeInterval = new AtomicLong(svrTimeInterval);
            lastTimeInterval = 0L;
        } else {
            lastTimeInterval = current.get();
            this.svrTimeInterval.set(svrTimeInterval);
        }
        if (lastTimeInterval != svrTimeInterval) {// 写缓存
            // The shared preferences handle lives in a static field on ApkInstaller and is opened
            // lazily with mode 0 (private) from the application context.
            if (ApkInstaller.sharedPreferences == null) {
                ApkInstaller.sharedPreferences = context.getApplicationContext()
                        .getSharedPreferences("cn.jiguang.union.ads.native.prefs", 0);
            }
            // commit writes synchronously on the calling thread.
            ApkInstaller.sharedPreferences
                    .edit()
                    .putLong("svr_time_interval", svrTimeInterval)
                    .commit();
        }
    }

    /**
     * 验证广告物料的主链接是否可用；主链接不可用时，
     * 若二链接 state 为 1，则继续验证二链接。验证失败时上报对应事件。
     */
    public final boolean verifyAdUrls(Context context, int operation, AdItem adItem) {
        // Both codes start at 0. A code of 0 comes only from an unknown promote type and is never
        // reported.
        int failCode = 0;
        int secondFailCode = 0;
        if (adItem.mainInfo != null) {
            failCode = checkOperation(adItem.promoteType, operation, adItem.mainInfo);
            // Every positive code is reported, successes included. The event code is 20000 +
            // operation * 1000 + code. For example, operation 2 with result 204 reports 22204, and
            // with result 200 reports 22200.
            if (failCode > 0) {
                PushAdUtils.reportUrlEvent(context, adItem.adInfo.adId, 20000 + (operation)*1000
                                + failCode, adItem.adInfo.adTag,adItem.adInfo.adSlot, adItem.mainInfo.url,
                        null);
            }
            // These are the success codes of the four promote types. Any one of them accepts the
            // item without looking at the second info.
            if (failCode == 300
                    || failCode == 200
                    || failCode == 400
                    || failCode == 100) {
                Logger.info("JNativeBusiness", "verify ad main url succeed, promoteType: " + adItem.promoteType);
                return true;
            } else {
                Logger.info("JNativeBusiness",
                        "main url " + "is unavailable for verifying, failCode: " + failCode);
            }
        } else {// 如果主链为空，则表示没有主链
            // 也不需要上报
        }

        // The second info is reached when the main info is null or did not succeed. It is tried
        // only when its state is exactly 1.
        if (adItem.secondInfo == null) {
            return false;
        } else {
            boolean available = false;

            if(adItem.secondInfo.state == 1){
                available = true;
            }

            Logger.debug("JNativeBusiness", "check second ad url can use, state: " + available);

            if (!available) { // 验证是否可用
                return false;
            }
        }

        // Uses secondPromoteType, which can name a different kind of target than the main info.
        secondFailCode = checkOperation(adItem.secondPromoteType, operation, adItem.secondInfo);
        if (secondFailCode > 0) {
            PushAdUtils.reportUrlEvent(context, adItem.adInfo.adId, 20000 + (operation)*1000
                            + secondFailCode, adItem.adInfo.adTag,adItem.adInfo.adSlot, adItem.secondInfo.url,
                    null);
        }

        // The same four success codes decide here, and any other result rejects the item.
        if (secondFailCode == 300
                || secondFailCode == 200
                || secondFailCode == 400
                || secondFailCode == 100) {
            Logger.info("JNativeBusiness", "verify ad second url succeed, promoteType: " + adItem.secondPromoteType);
            return true;
        } else {// 如果二链也不可用
            return false;
        }
    }
}
