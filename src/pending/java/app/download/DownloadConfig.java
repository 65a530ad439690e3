/*
 * Persists the list of in-app download tasks as JSON in the app's files directory, and works out
 * the folder where downloaded apks are kept. loadConfig reads the cache file back into an
 * insertion-ordered map keyed by KeyUtils.toKey of each download URL. saveConfig writes at most
 * three entries: when there are three or more it sorts them newest first, and it deletes the files
 * of the rest. getProviderDownloadPath reads the FileProvider paths XML from the provider's
 * meta-data and picks one directory by a fixed preference order. DownloadEntry.getFilePath stores
 * that result in the shared static cachedDownloadPath.
 */
package app.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import app.push.core.common.KeyUtils;
import app.push.core.common.LogConstants;
import app.push.core.log.Logger;
import app.util.PushUtils;
import app.util2.ErrorLogger;

/**
 * @Description:   应用内下载任务配置类
 */
public class DownloadConfig {

    /**
     * Apk directory that DownloadEntry.getFilePath resolves once and reuses while it is non-empty.
     * An empty string means it has not been resolved yet, so a failed resolution is simply tried
     * again on the next call.
     */
    public static String cachedDownloadPath = "";

    /**
     * 获取缓存的下载任务配置
     *
     * @param context: 上下文对象
     */
    public static LinkedHashMap<String, DownloadEntry> loadConfig(Context context) {
        // Returned as it stands, so it is empty when context is null, the file is absent or the
        // very first step throws. Entries parsed before a later failure stay in it.
        LinkedHashMap<String, DownloadEntry> cachedDownloadEntryMap = new LinkedHashMap<>();
        if (context == null) {
            Logger.error("InAppDownloadConfig", "unexcepted , context is null");
            return cachedDownloadEntryMap;
        }

        FileInputStream fileInputStream = null;
        try {
            // Same file name that saveConfig writes, so the two must change together.
            File cacheDownloadFile = PushUtils.getFileInFilesDir(context, "dl.cfg.cache");
            if (cacheDownloadFile != null && cacheDownloadFile.exists()) {
                fileInputStream = new FileInputStream(cacheDownloadFile);
                byte[] bytes = LogConstants.readStreamBytes(fileInputStream);
                // The bytes are decoded with the platform default charset, which must match how
                // saveConfig wrote the text.
                JSONObject cacheDownloadConfig = new JSONObject(new String(bytes));

                // Each top-level key holds one serialized entry. The result is re-keyed by
                // toKey(downloadUrl) instead of the stored key, so two stored entries with the
                // same URL end up as one, and the later entry wins.
                Iterator<String> iterator = cacheDownloadConfig.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // getJSONObject throws when a value is not an object, which ends the whole
                    // loop through the catch below. Entries added before that point are kept.
                    JSONObject downloadJsonObj = cacheDownloadConfig.getJSONObject(key);
                    DownloadEntry downloadEntry = DownloadEntry.fromJson(downloadJsonObj.toString());
                    // fromJson returns null for malformed JSON, and such entries are skipped.
                    if (downloadEntry != null) {
                        cachedDownloadEntryMap.put(KeyUtils.toKey(downloadEntry.downloadUrl), downloadEntry);
                    }
                }
                Logger.info("InAppDownloadConfig", "[readDownloadConfig] config json: " + cacheDownloadConfig.toString());
            }
        } catch (Throwable e) {
            Logger.error("InAppDownloadConfig", "load objects error:" + e.getMessage());
        } finally {
            // Closed in finally so the stream is released even when reading or parsing throws.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return cachedDownloadEntryMap;
    }

    /**
     * 解析 FileProvider 的路径配置，查找暂存 apk 的路径
     *
     * @param context  上下文对象
     * @param provider provider 的 ProviderInfo
     * @return: 返回暂存 apk 的目录路径
     */
    public static String getProviderDownloadPath(Context context, ProviderInfo provider) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                Logger.error("InAppDownloadConfig", "[parseXmlFileMetaData] getPackageManager pm is null");
                return "";
            }
            // Resolves the provider again by its authority with GET_META_DATA so the result
            // carries metaData. Every early exit below returns an empty string.
            ProviderInfo providerInfo = pm.resolveContentProvider(provider.authority, PackageManager.GET_META_DATA);
            if (providerInfo == null) {
                Logger.warn("InAppDownloadConfig", "[resolveContentProvider] provider info is null");
                return "";
            }

            if (providerInfo.metaData == null) {
                Logger.warn("InAppDownloadConfig", "get metaData from resolveContentProvider is null");
                return "";
            }

            // Loads the XML resource named by this meta-data key. The result is null when the key
            // is absent.
            XmlResourceParser meta = providerInfo.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS");
            if (meta == null) {
                Logger.warn("InAppDownloadConfig", "Missing android.support.FILE_PROVIDER_PATHS meta-data");
                return "";
            }

            // baseFile is not reset for each element. A root-path or unrecognised tag therefore
            // reuses the directory of the previous recognised tag, and before any such tag it is
            // still null, so the element is skipped.
            File baseFile = null;
            Map<String, String> apkPathMap = new HashMap<>();
            // Walks the XML event stream until END_DOCUMENT and acts only on start tags. The root
            // element's start tag also arrives here; having no recognised name, it takes the final
            // else branch.
            while (true) {

                int type = meta.next();
                if (type == XmlPullParser.END_DOCUMENT) {
                    break;
                }

                // Skip anything but START_TAG
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }

                String tag = meta.getName();

                String name = meta.getAttributeValue(null, "name");
                String userPath = meta.getAttributeValue(null, "path");

                // True means the declared path is appended to baseFile. external-files-path leaves
                // it false because getExternalFilesDir(userPath) already includes that path.
                boolean isAppSubDirectory = false;
                if ("root-path".equals(tag)) { // 根目录
                    isAppSubDirectory = true;
                } else if ("files-path".equals(tag)) {  // app私有目录的files目录
                    baseFile = context.getFilesDir();
                    isAppSubDirectory = true;
                } else if ("cache-path".equals(tag)) {  // app私有的缓存目录
                    baseFile = context.getCacheDir();
                    isAppSubDirectory = true;
                } else if ("external-path".equals(tag)) {   // external 根目录
                    baseFile = Environment.getExternalStorageDirectory();
                    isAppSubDirectory = true;
                } else if ("external-files-path".equals(tag)) { //app专属的外部存储空间files目录
                    baseFile = context.getExternalFilesDir(userPath);
                } else if ("external-cache-path".equals(tag)) { // app专属的外部存储空间cache目录
                    baseFile = context.getExternalCacheDir();
                    isAppSubDirectory = true;
                } else if ("external-media-path".equals(tag)) { // app专属的外部存储空间media目录
                    // Takes the first media directory. If the array is empty, baseFile keeps
                    // whatever value it had before.
                    File[] externalMediaDirs = context.getExternalMediaDirs();
                    if (externalMediaDirs.length > 0) {
                        baseFile = externalMediaDirs[0];
                    }
                    isAppSubDirectory = true;
                } else {
                    isAppSubDirectory = true;
                }

                if (baseFile != null) {
                    String fullPath;

                    if (isAppSubDirectory) {
                        // For example, files-path with path "apks" gives <filesDir>/apks, before
                        // the apk folder is added below.
                        fullPath = baseFile.getAbsolutePath() + File.separator + userPath;
                    } else {
                        fullPath = baseFile.getAbsolutePath();
                    }

                    // The fixed apk folder is appended unless the declared path already equals it.
                    // For example, cache-path with path "dl" becomes <cacheDir>/dl/<apk folder>,
                    // while a path equal to the folder name stays <cacheDir>/<apk folder>.
                    if (!userPath.equals("jpush_apks")) {
                        fullPath = fullPath + File.separator + "jpush_apks";
                    }
                    Logger.info("InAppDownloadConfig", "tag: " + tag + ", name: " + name +
                            ", userPath: " + userPath + ", apkPath: " + fullPath);
                    // Keyed by tag, so a later element of the same type replaces an earlier one.
                    apkPathMap.put(tag, fullPath);

                }
            }

            if (apkPathMap.size() > 0) {
                // Preference order is external-files-path, external-cache-path,
                // external-media-path, files-path, cache-path, then external-path. root-path and
                // unknown tags are never chosen, so a map holding only those returns null here.
                String downloadApkPath = apkPathMap.get("external-files-path");
                if (TextUtils.isEmpty(downloadApkPath)) {
                    downloadApkPath = apkPathMap.get("external-cache-path");
                    if (TextUtils.isEmpty(downloadApkPath)) {
                        downloadApkPath = apkPathMap.get("external-media-path");
                        if (TextUtils.isEmpty(downloadApkPath)) {
                            downloadApkPath = apkPathMap.get("files-path");
                            if (TextUtils.isEmpty(downloadApkPath)) {
                                downloadApkPath = apkPathMap.get("cache-path");
                                if (TextUtils.isEmpty(downloadApkPath)) {
                                    downloadApkPath = apkPathMap.get("external-path");
                                }
                            }
                        }
                    }
                }
                Logger.info("InAppDownloadConfig", "apk download path: " + downloadApkPath);
                return downloadApkPath;

            }
        } catch (Throwable e) {
            ErrorLogger.logException(e, ErrorLogger.newMessage("parse provider meta-data failed, "), "InAppDownloadConfig");
        }
        // Reached when no element produced a path or when anything threw.
        return "";
    }

    /**
     * 下载任务列表按时间排序
     *
     * @param oldDownloadEntryMap: 原始下载任务列表
     * @return 按添加时间从新到旧排列的下载任务列表
     */
    public static LinkedHashMap<String, DownloadEntry> sortByAddTime(LinkedHashMap<String,
            DownloadEntry> oldDownloadEntryMap) {
        // Builds a new map ordered by addTime, newest first, and leaves the input map untouched.
        // If sorting throws, this map is returned empty.
        LinkedHashMap<String, DownloadEntry> newDownloadEntryMap = new LinkedHashMap<>();
        try {
            Set<Map.Entry<String, DownloadEntry>> entryForSort = oldDownloadEntryMap.entrySet();
            List<Map.Entry<String, DownloadEntry>> entryList = new ArrayList<>(entryForSort);

            Collections.sort(entryList, new Comparator<Map.Entry<String, DownloadEntry>>() {
                @Override
                public int compare(Map.Entry<String, DownloadEntry> o1, Map.Entry<String, DownloadEntry> o2) {
                    // Returns 1 when o2 is newer, so larger addTime values come first; for
                    // example, times 100, 300 and 200 come out as 300, 200, 100. Equal times keep
                    // their original order because Collections.sort is stable.
                    return (o2.getValue().addTime > o1.getValue().addTime ? 1 : (o2.getValue().addTime < o1.getValue().addTime ? -1 : 0));
                }
            });

            for (Map.Entry<String, DownloadEntry> entry : entryList) {
                newDownloadEntryMap.put(entry.getKey(), entry.getValue());
            }
        } catch (Throwable e) {
            ErrorLogger.logException(e, ErrorLogger.newMessage("sort file map filed. error: "), "InAppDownloadConfig");
        }

        return newDownloadEntryMap;
    }

    /**
     * 保存当前下载任务配置，最多缓存三份
     *
     * @param context:             上下文对象
     * @param downloadEntryMap: 当前下载任务列表
     */
    public static void saveConfig(Context context, LinkedHashMap<String,
            DownloadEntry> downloadEntryMap) {
        try {
            File cacheDownloadFile = PushUtils.getFileInFilesDir(context, "dl.cfg.cache");
            if (cacheDownloadFile != null) {
                JSONObject cacheDownloadConfigJson = new JSONObject();
                int i = 0;
                // With fewer than three entries all of them are saved, so their order does not
                // matter. With three or more, sorting newest first makes the first three the ones
                // kept.
                if (downloadEntryMap.values().size() >= 3) {
                    downloadEntryMap = sortByAddTime(downloadEntryMap);
                }

                for (Map.Entry<String, DownloadEntry> entry : downloadEntryMap.entrySet()) {
                    DownloadEntry downloadEntry = entry.getValue();
                    // Entries past the third are left out of the file and their downloaded file is
                    // deleted. The caller's map itself is not changed.
                    if (i < 3) {
                        // Stored under the map's own key, while loadConfig re-keys each entry by
                        // its URL.
                        cacheDownloadConfigJson.put(entry.getKey(), new JSONObject(downloadEntry.toJson()));
                    } else {
                        // 超过缓存范围删除最早缓存的文件
                        String filePath = downloadEntry.getFilePath();
                        File expireTemplateFile = new File(filePath);
                        if (expireTemplateFile.exists() && expireTemplateFile.isFile()) {
                            expireTemplateFile.delete();
                            Logger.info("InAppDownloadConfig", "exceed max template cache count, delete old template file: "
                                    + filePath + ", maxCacheCount: 3");
                        }
                    }
                    i++;
                }
                Logger.info("InAppDownloadConfig", "[saveDownloadConfig] cache config info: " + cacheDownloadConfigJson.toString() + ", size: " + downloadEntryMap.values().size());
                // Overwrites the whole cache file with the trimmed JSON, so an empty map writes
                // "{}".
                PushUtils.saveHtmlString(cacheDownloadFile.getAbsolutePath(), cacheDownloadConfigJson.toString());
            }
        } catch (Throwable e) {
            ErrorLogger.logException(e, ErrorLogger.newMessage("save download config to file failed. error: "), "InAppDownloadConfig");
        }
    }
}
