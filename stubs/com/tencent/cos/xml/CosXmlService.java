// Stand-in for Tencent Cloud COS SDK (com.tencent.cos.xml): signs and sends object uploads to <bucket>.cos.<region>.myqcloud.com.
package com.tencent.cos.xml;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * PUT https://{bucket}.cos.{region}.myqcloud.com/{cosPath} with the file's bytes (Content-Type from
 * the file name's extension, else application/octet-stream), headers
 * Authorization (COS request signature: sha1, key time = the credentials' "start;end", no signed
 * headers or parameters, http string "put\n/{cosPath}\n\n\n") and x-cos-security-token.
 */
public class CosXmlService {

    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;
    private final OkHttpClient client = new OkHttpClient();

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** Uploads the file and returns the object's URL. */
    public String putObject(String bucket, String cosPath, File file, CosXmlProgressListener progress)
            throws CosXmlClientException, CosXmlServiceException {
        // This stub takes the bucket, path, file and progress listener directly and returns the
        // object's URL as a string, unlike the SDK's CosXmlService.putObject, which takes a
        // PutObjectRequest and returns a PutObjectResult.
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        if (!file.isFile()) throw new CosXmlClientException(-1, "no such file: " + file, null);
        QCloudLifecycleCredentials credentials;
        try {
            credentials = credentialProvider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(-2, e.toString(), e);
        }
        if (credentials == null || !credentials.isValid()) throw new CosXmlClientException(-2, "no valid credentials", null);
        HttpUrl url = new HttpUrl.Builder().scheme(config.https ? "https" : "http")
                .host(bucket + ".cos." + config.region + ".myqcloud.com").addPathSegments(key).build();
        Request request = new Request.Builder().url(url).put(fileBody(file, progress))
                .header("Authorization", authorization(credentials, "/" + key))
                .header("x-cos-security-token", credentials.getToken()).build();
        try (Response response = client.newCall(request).execute()) {
            if (config.debuggable) Log.d("CosXmlService", "PUT " + url + " -> " + response.code());
            if (response.isSuccessful()) return url.toString();
            String body = response.body() == null ? "" : response.body().string();
            Matcher code = Pattern.compile("<Code>(.*?)</Code>").matcher(body);
            throw new CosXmlServiceException(code.find() ? code.group(1) : String.valueOf(response.code()), body);
        } catch (IOException e) {
            throw new CosXmlClientException(-3, e.toString(), e);
        }
    }

    private static RequestBody fileBody(File file, CosXmlProgressListener progress) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                return MediaType.parse(type != null ? type : "application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long sent = 0, total = file.length();
                byte[] chunk = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(chunk)) != -1; ) {
                        sink.write(chunk, 0, n);
                        sent += n;
                        progress.onProgress(sent, total);
                    }
                }
            }
        };
    }

    private static String authorization(QCloudLifecycleCredentials credentials, String path) {
        String keyTime = credentials.getKeyTime();
        try {
            String signKey = hex(hmacSha1(credentials.getSecretKey(), keyTime));
            String httpString = "put\n" + path + "\n\n\n";
            String stringToSign = "sha1\n" + keyTime + "\n" + hex(MessageDigest.getInstance("SHA-1").digest(httpString.getBytes(StandardCharsets.UTF_8))) + "\n";
            return "q-sign-algorithm=sha1&q-ak=" + credentials.getSecretId() + "&q-sign-time=" + keyTime + "&q-key-time=" + keyTime
                    + "&q-header-list=&q-url-param-list=&q-signature=" + hex(hmacSha1(signKey, stringToSign));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmacSha1(String key, String data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }
}
