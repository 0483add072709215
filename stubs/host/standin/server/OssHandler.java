// Part of the backend stand-in (not part of the app): the object storage (Aliyun OSS) and its STS
// token. The app's OSS client (oss-android-sdk) talks to the endpoint host p.oss.storage.example,
// which the SDK treats as the bucket's own domain, so an object "klass/score/a.jpg" is PUT and GOT
// at /klass/score/a.jpg; objects are kept in memory. The token (api/v2/get_oss?mobile=) answers
// {signature}: the STS credentials {AccessKeyId, AccessKeySecret, SecurityToken, Expiration} as
// JSON, AES/CBC encrypted with the last 16 characters of the mobile's MD5 hex and the IV the app
// uses, in Base64, which is how OssToken reads it. Objects are answered on any host, so page
// urls on oss.example reach them too. The storage also holds, from the start, the files under
// stubs/media/ that the seed names by key (the gift animations "animation/<name>.gif", the
// teachers' voices "audio/<name>.mp3"); an object the app puts under the same key comes first.
package standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class OssHandler {

    /** The key prefixes the app writes under. */
    private static final String[] PREFIXES = {"klass/score", "klass/video", "student/avatar", "log/student"};
    /** The key prefixes of the files held from the start (stubs/media/<prefix>/). */
    private static final String[] HELD = {"animation", "audio"};
    private static final String IV = "IV_PLACEHOLDER16";

    /** object key → bytes */
    private final Map<String, byte[]> objects = new HashMap<>();
    private final State s;

    private OssHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        OssHandler h = new OssHandler(s);
        r.add("GET", "/api/v2/get_oss", h::token);
        for (String p : PREFIXES) {
            r.add("PUT", "/" + p + "/{name}", c -> h.put(c, p));
            r.add("GET", "/" + p + "/{name}", c -> h.get(c, p));
        }
        for (String p : HELD) {
            r.add("GET", "/" + p + "/{name}", c -> h.get(c, p));
        }
    }

    private Reply token(Call c) throws Exception {
        String mobile = c.str("mobile");
        if (mobile == null || mobile.isEmpty()) {
            return Reply.fail(c, "mobile is required");
        }
        JsonObject sts = new JsonObject();
        sts.addProperty("AccessKeyId", "STS.standin");
        sts.addProperty("AccessKeySecret", "standin-secret");
        sts.addProperty("SecurityToken", "standin-token-" + mobile);
        sts.addProperty("Expiration", "2099-01-01T00:00:00Z");
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest(mobile.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hex.substring(hex.length() - 16).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        JsonObject d = new JsonObject();
        d.addProperty("signature", Base64.getEncoder().encodeToString(cipher.doFinal(sts.toString().getBytes(StandardCharsets.UTF_8))));
        return Reply.ok(c, d);
    }

    private Reply put(Call c, String prefix) throws Exception {
        objects.put(prefix + "/" + c.var("name"), c.raw);
        StringBuilder etag = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(c.raw)) {
            etag.append(String.format("%02X", b));
        }
        // The SDK reads both from a PUT's reply, as the real storage sends them.
        return Reply.text(200, "").header("ETag", "\"" + etag + "\"").header("x-oss-request-id", "standin-" + objects.size());
    }

    private Reply get(Call c, String prefix) throws java.io.IOException {
        String key = prefix + "/" + c.var("name");
        byte[] b = objects.get(key);
        java.io.File held = b == null ? s.media(key) : null;
        if (held != null) {
            b = java.nio.file.Files.readAllBytes(held.toPath());
        }
        return b == null ? Reply.text(404, "NoSuchKey") : Reply.bytes(contentType(key), b);
    }

    static String contentType(String key) {
        String k = key.toLowerCase(java.util.Locale.ROOT);
        return k.endsWith(".gif") ? "image/gif" : k.endsWith(".mp3") ? "audio/mpeg" : k.endsWith(".mp4") ? "video/mp4"
                : k.endsWith(".png") ? "image/png" : "application/octet-stream";
    }
}
