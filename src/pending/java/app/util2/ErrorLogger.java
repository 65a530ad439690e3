/*
 * Static helpers that each fold a few concatenation, map, bundle or logging steps into one call.
 * Most append pieces to a new or caller-supplied StringBuilder, then either return the text or
 * send it to one of several loggers under a given tag. No state is shared between calls. Methods
 * that take a StringBuilder mutate it, so the caller's builder keeps the appended text, and the
 * returned or logged text includes whatever the builder held beforehand.
 */
package app.util2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.belveza.box.http.response.ResultResponse;
import com.huawei.hms.support.log.HMSLog;

import device.info.DeviceUtils;
import device.sim.SimPropertyKeys;

import app.image.adapter.NumberWheelAdapter;
import app.http.repository.Repository2;
import app.util3.LogUtil;
import app.reflect.log.Logger;
import app.model.SdkResponse;
import app.ads.log.AdLogger;
import app.ads.util.PushAdUtils;

import i.q.b.g_2;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import k.j0;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

/**
 * 字符串拼接与日志输出的辅助方法集合
 */
public class ErrorLogger {

    /**
     * Computes (f2 - f3) * f4 + f5. For example, a(5, 2, 3, 1) gives 3 * 3 + 1 = 10.
     */
    public static float a(float f2, float f3, float f4, float f5) {
        return (f2 - f3) * f4 + f5;
    }

    /**
     * Stores hashMap in map under str, then returns a different, empty HashMap rather than the one
     * just stored.
     */
    public static HashMap G(Map map, String str, HashMap hashMap) {
        map.put(str, hashMap);
        return new HashMap();
    }

    /**
     * Uses an insertion-ordered map, so the seeded entry stays first when later entries are
     * iterated.
     */
    public static LinkedHashMap H(String str, String str2) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(str, str2);
        return linkedHashMap;
    }

    /**
     * Appends two system properties, each looked up with a key from SimPropertyKeys.getKey and
     * possibly through different contexts, separated by str, and returns the builder's whole text.
     */
    public static String I(int i2, int i3, Context context, StringBuilder sb, String str, int i4, int i5, Context context2) {
        sb.append(DeviceUtils.getSystemProperty(context, SimPropertyKeys.getKey(i2, i3)));
        sb.append(str);
        sb.append(DeviceUtils.getSystemProperty(context2, SimPropertyKeys.getKey(i4, i5)));
        return sb.toString();
    }

    /**
     * The request body is built from the full builder text, so any prefix already in sb is sent
     * along with str and str2.
     */
    public static j0 J(StringBuilder sb, String str, String str2, Repository2 repository2) {
        sb.append(str);
        sb.append(str2);
        return Repository2.buildBody(repository2, sb.toString());
    }

    public static void K(int i2, int i3, WheelView wheelView) {
        wheelView.setAdapter(new NumberWheelAdapter(i2, i3));
    }

    public static void L(int i2, String str, String str2, int i3) {
        LogUtil.logErrorDefaultTag(g_2.j(str, i2), str2, i3);
    }

    /**
     * A through F each start a new builder and return it unfinished, so the caller can keep
     * appending before calling toString.
     */
    public static StringBuilder A(String str, int i2, String str2) {
        return new StringBuilder().append(str).append(i2).append(str2);
    }

    public static StringBuilder B(String str, int i2, String str2, int i3, String str3) {
        return new StringBuilder().append(str).append(i2).append(str2).append(i3).append(str3);
    }

    public static StringBuilder C(String str, long j2, String str2) {
        return new StringBuilder().append(str).append(j2).append(str2);
    }

    public static StringBuilder D(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder E(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    public static StringBuilder F(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * The list receives the builder's entire text after the append, not only the piece added here.
     */
    public static void M(int i2, String str, StringBuilder sb, List list) {
        sb.append(e.h.k.d_2.b(i2, str));
        list.add(sb.toString());
    }

    public static void N(View view, int i2, WheelView wheelView) {
        wheelView.setLabel(view.getContext().getString(i2));
    }

    /**
     * O, P and Q differ only in the logger they call. Each appends the exception message, which
     * StringBuilder writes as "null" when there is none, and logs the builder under tag str.
     */
    public static void O(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        Logger.logError(str, sb.toString());
    }

    public static void P(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        HMSLog.e(str, sb.toString());
    }

    public static void Q(Exception exc, StringBuilder sb, String str) {
        sb.append(exc.getMessage());
        com.huawei.secure.android.common.encrypt.utils.b_2.b(str, sb.toString());
    }

    /**
     * The tag comes last and the message is str followed by the number. For example, R("count=",
     * 3, "T") logs "count=3" under tag T.
     */
    public static void R(String str, int i2, String str2) {
        Log.d(str2, str + i2);
    }

    public static void S(String str, int i2, String str2) {
        HMSLog.i(str2, str + i2);
    }

    public static String T(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    /**
     * The exception is concatenated through its toString, so the text includes the class name,
     * unlike the helpers that append only getMessage.
     */
    public static void U(String str, Exception exc) {
        e.l.a.a.a.b_2.c(str + exc);
    }

    public static void V(String str, String str2, String str3) {
        PushAdUtils.logDebug(str3, str + str2);
    }

    /**
     * W, X, Y and Z share this shape: the message is str followed by the throwable's toString, and
     * str2 is the tag.
     */
    public static void W(String str, Throwable th, String str2) {
        Logger.logError(str2, str + th);
    }

    public static void X(String str, Throwable th, String str2) {
        device.log.LogUtil.logError(str2, str + th);
    }

    public static void Y(String str, Throwable th, String str2) {
        device.log.LogUtil.logWarn(str2, str + th);
    }

    public static void Z(String str, Throwable th, String str2) {
        PushAdUtils.logWarn(str2, str + th);
    }

    /**
     * Int arithmetic wraps on overflow. For example, "a" hashes to 97, so b("a", 3, 31) = 100 * 31
     * = 3100.
     */
    public static int b(String str, int i2, int i3) {
        return (str.hashCode() + i2) * i3;
    }

    /**
     * Writes the number, then the separator, then the text; for example, 12, ':' and "x" append
     * "12:x".
     */
    public static void a0(StringBuilder sb, int i2, char c2, String str) {
        sb.append(i2);
        sb.append(c2);
        sb.append(str);
    }

    /**
     * Logs the whole builder after the number is appended, under tag str.
     */
    public static void b0(StringBuilder sb, int i2, String str) {
        sb.append(i2);
        AdLogger.logInfo(str, sb.toString());
    }

    /**
     * Nothing is returned, so the caller reads the result from sb.
     */
    public static void c0(StringBuilder sb, int i2, String str, int i3, String str2) {
        sb.append(i2);
        sb.append(str);
        sb.append(i3);
        sb.append(str2);
    }

    /**
     * For example, c("w=", 4, " h=", 3) returns "w=4 h=3".
     */
    public static String c(String str, int i2, String str2, int i3) {
        return str + i2 + str2 + i3;
    }

    public static void d0(StringBuilder sb, String str, char c2, String str2) {
        sb.append(str);
        sb.append(c2);
        sb.append(str2);
    }

    public static String d(String str, int i2, String str2, int i3, String str3) {
        return str + i2 + str2 + i3 + str3;
    }

    public static String e(String str, long j2) {
        return str + j2;
    }

    /**
     * Writes the code, separator, message and closing char in that order. For example, code 200,
     * ": ", message "ok" and ')' append "200: ok)".
     */
    public static String e0(ResultResponse resultResponse, StringBuilder sb, String str, char c2) {
        sb.append(resultResponse.getCode());
        sb.append(str);
        sb.append(resultResponse.getMsg());
        sb.append(c2);
        return sb.toString();
    }

    /**
     * A null uri turns into the text "null" through string concatenation.
     */
    public static String f(String str, Uri uri) {
        return str + uri;
    }

    public static void f0(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static String g(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    /**
     * g0, h0, i0, j0 and k0 share one shape: append the throwable's message to sb, then send the
     * builder's whole text to a logger under tag str. Only the logger differs between them.
     */
    public static void g0(Throwable th, StringBuilder sb, String str) {
        sb.append(th.getMessage());
        Logger.logError(str, sb.toString());
    }

    public static String h(String str, String str2) {
        return str + str2;
    }

    public static void h0(Throwable th, StringBuilder sb, String str) {
        sb.append(th.getMessage());
        device.log.LogUtil.logError(str, sb.toString());
    }

    public static String i(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static void i0(Throwable th, StringBuilder sb, String str) {
        sb.append(th.getMessage());
        PushAdUtils.logWarn(str, sb.toString());
    }

    public static String j(String str, Type type) {
        return str + type;
    }

    public static void j0(Throwable th, StringBuilder sb, String str) {
        sb.append(th.getMessage());
        PushAdUtils.logWarnQuiet(str, sb.toString());
    }

    /**
     * k and l return the whole builder text, including anything appended before the call.
     */
    public static String k(StringBuilder sb, int i2, char c2) {
        sb.append(i2);
        sb.append(c2);
        return sb.toString();
    }

    public static void k0(Throwable th, StringBuilder sb, String str) {
        sb.append(th.getMessage());
        AdLogger.logError(str, sb.toString());
    }

    public static String l(StringBuilder sb, int i2, String str) {
        sb.append(i2);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Records the list's current size under key num and overwrites any earlier count stored for
     * that key.
     */
    public static void l0(List list, Map map, Integer num) {
        map.put(num, Integer.valueOf(list.size()));
    }

    /**
     * If str equals str3, the second putString overwrites the first, so the bundle holds only
     * str4.
     */
    public static Bundle m(String str, String str2, String str3, String str4) {
        Bundle bundle = new Bundle();
        bundle.putString(str, str2);
        bundle.putString(str3, str4);
        return bundle;
    }

    /**
     * Same shape as O, but it is typed to JSONException.
     */
    public static void m0(JSONException jsonException, StringBuilder sb, String str) {
        sb.append(jsonException.getMessage());
        Logger.logError(str, sb.toString());
    }

    public static String n(StringBuilder sb, Fragment fragment, String str) {
        sb.append(fragment);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Hands call and th to g_2.e together with the two strings, then prints th's stack trace to
     * standard error.
     */
    public static void n0(n.d_2 call, String str, Throwable th, String str2) {
        g_2.e(call, str);
        g_2.e(th, str2);
        th.printStackTrace();
    }

    public static String o(StringBuilder sb, String str, char c2) {
        sb.append(str);
        sb.append(c2);
        return sb.toString();
    }

    /**
     * The class loader of cls is set before the lookup, so any unparcelling that containsKey
     * triggers uses that loader.
     */
    public static boolean o0(Bundle bundle, String str, Class cls, String str2) {
        g_2.e(bundle, str);
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(str2);
    }

    public static String p(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * The simple name is written on both sides of str. For example, a class named Foo with "/" and
     * "" appends "Foo/Foo".
     */
    public static String p0(Class cls, StringBuilder sb, String str, String str2) {
        sb.append(cls.getSimpleName());
        sb.append(str);
        sb.append(cls.getSimpleName());
        sb.append(str2);
        return sb.toString();
    }

    public static String q(Throwable th, StringBuilder sb) {
        sb.append(th.getMessage());
        return sb.toString();
    }

    /**
     * Logs the concatenated text, which includes the response's toString, then returns whether the
     * status code is 8. A null response is logged as "null" and then throws at isSuccess.
     */
    public static boolean q0(String str, int i2, String str2, SdkResponse sdkResponse) {
        PushAdUtils.logMessage(str + i2 + str2 + sdkResponse);
        return sdkResponse.isSuccess();
    }

    /**
     * Joins the two messages with c2; for example, "a" and "b" with ';' append "a;b".
     */
    public static String r(Throwable th, StringBuilder sb, char c2, Exception exc) {
        sb.append(th.getMessage());
        sb.append(c2);
        sb.append(exc.getMessage());
        return sb.toString();
    }

    /**
     * Trims first, then replaces every literal occurrence of str2 with str3. For example, "  --  "
     * with "-" replaced by "" becomes empty, so the result is true.
     */
    public static boolean r0(String str, String str2, String str3) {
        return TextUtils.isEmpty(str.trim().replace(str2, str3));
    }

    /**
     * Writes to linkedHashMap but reads from map, so the returned value does not depend on the
     * entry just added.
     */
    public static String s(LinkedHashMap linkedHashMap, String str, String str2, Map map, String str3) {
        linkedHashMap.put(str, str2);
        return PushAdUtils.toSafeString(map.get(str3));
    }

    public static String s0(String str, int i2) {
        return str + i2;
    }

    /**
     * Serializes the value stored under str, passes the resulting JSON and str2 to g_2.d, and
     * returns the JSON.
     */
    public static String t(Map map, String str, e.g.b.k_2 serializer, String str2) {
        String json = serializer.g(map.get(str));
        g_2.d(json, str2);
        return json;
    }

    public static String t0(String str, int i2, String str2) {
        return str + i2 + str2;
    }

    /**
     * A missing key appends the text "null", because StringBuilder writes a null object that way.
     */
    public static String u(Map map, String str, StringBuilder sb, String str2) {
        sb.append(map.get(str));
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Copies map's value for str into linkedHashMap under str2, then returns map's value for str3;
     * both values pass through toSafeString.
     */
    public static String v(Map map, String str, LinkedHashMap linkedHashMap, String str2, String str3) {
        linkedHashMap.put(str2, PushAdUtils.toSafeString(map.get(str)));
        return PushAdUtils.toSafeString(map.get(str3));
    }

    /**
     * Prefixes str with the parser's current position description, which is useful for locating
     * bad XML input.
     */
    public static String w(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * getDimension returns the resource's size already converted to pixels for the current
     * display, boxed here as a Float.
     */
    public static Float x(Context context, int i2) {
        return Float.valueOf(context.getResources().getDimension(i2));
    }

    /**
     * y and z start a new builder seeded with one value and return it for further appends.
     */
    public static StringBuilder y(char c2) {
        return new StringBuilder().append(c2);
    }

    public static StringBuilder z(String str) {
        return new StringBuilder().append(str);
    }
}
