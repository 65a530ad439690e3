/*
 * Prepares the shared HTTP client and uploads files. The constructor builds a TLS socket factory
 * around one trust manager and passes a client with two 10000 ms settings to e.n.a.a.b_2.b.
 * uploadFile depends on a completed initialization, since it reads config.paths and config.form.
 */
package app.sdk;

import android.content.Context;
import android.widget.Toast;

import app.ads.util.PushAdUtils;
import app.callback.MapCallback;
import app.model.SdkResponse;
import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import k.d0;
import k.f_2;

public class SdkClient {

    public String configUrl = "https://shop.service.example/app/configs/";
    public String initUrl = "https://shop.service.example/app/init";
    public String initUrlBackup = "https://shop.service.example/app/init";

    public Context context;
    public SdkConfig config;

    public SdkClient(Context context, SdkConfig config) {
        this.context  = context;
        this.config = config;
        // Both variables are set inside the try, and each checked failure becomes an
        // AssertionError, so construction never continues with them unset.
        X509TrustManager trustManager;
        SSLSocketFactory socketFactory;
        try {

            TrustManager[] trustManagers = e.h.a.P1(null);
            KeyManager[] keyManagers = e.h.a.O1(null, null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            if (trustManagers != null) {
                // Non-null trust managers are combined by e.h.a.f1 and wrapped in b_2, and this
                // single manager is used for both the SSL context and the builder below.
                trustManager = new e.n.a.a.f.b_2(e.h.a.f1(trustManagers));
            } else {
                // no bundled certificates: use the platform's default certificate checks
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store; the
                // first manager returned is cast to X509TrustManager.
                factory.init((KeyStore) null);
                trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            }
            // A null SecureRandom lets the provider choose its default source of randomness.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            socketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }

        // The trust manager passed to d together with the socket factory is the same one the SSL
        // context was built with.
        d0.a builder = new d0.a().b(10000, TimeUnit.MILLISECONDS).c(10000, TimeUnit.MILLISECONDS).d(socketFactory, trustManager);
        e.n.a.a.b_2.b(new d0(builder));
        
    }

    public void uploadFile(String type, String _url, final MapCallback callback) {
        // A missing "bsPath" entry turns the URL into "null/app/uploadFile.do".
        final String url = config.paths.get("bsPath")+"/app/uploadFile.do";
        final Map form = config.form;
        final String localId = PushAdUtils.toSafeString(config.getLocalId());
        // Without a form from initialization, or with an empty local id, the method returns and
        // the callback is never called.
        if(form==null || PushAdUtils.isEmpty(localId)) {
            return;
        }
        final ArrayList<e.n.a.a.d.a> datas = new ArrayList<>();
        final Map params = new LinkedHashMap();
        params.put("type", type);
        params.put("recId", localId);
        params.put("compId", PushAdUtils.toSafeString(form.get("compId")));
        params.put("appId", PushAdUtils.toSafeString(form.get("appId")));
        params.put("appKey", PushAdUtils.toSafeString(form.get("appKey")));
        params.put("appSecret", PushAdUtils.toSafeString(form.get("appSecret")));
        File file = new File(_url);
        // The file is always sent under the field "file" as "file.amr", whatever its real name or
        // the type argument.
        datas.add(new e.n.a.a.d.a("file", "file.amr", file));
        e.n.a.a.g.e_2 params2 = new e.n.a.a.g.e_2(url, null, params, null, datas, 0);
        e.n.a.a.g.f_2 sender = new e.n.a.a.g.f_2(params2);
        // Handles the reply the same way UploadCallback does: the data goes to onResult on
        // success, and a toast plus onFailure otherwise.
        sender.a(new SdkCallback() {
            @Override
            public void b(f_2 call, Exception e, int i) {
                PushAdUtils.logWarn("sdk发送文件失败 i:"+i+" e:"+e.getMessage());
                callback.onFailure("发送文件失败");
            }

            @Override
            public void c(Object response, int i) {
                SdkResponse model = (SdkResponse)response;
                PushAdUtils.logWarn("sdk发送文件结果 i:"+i+"  model:"+model);
                if(model.isSuccess()) {
                    Map data = model.data;
                    callback.onResult(data);
                } else {
                    Toast.makeText(SdkClient.this.context, "sdk文件上传失败【"+model.errorCode+"】", Toast.LENGTH_LONG).show();
                    callback.onFailure("发送文件失败");
                }
            }
        });
    }

}
