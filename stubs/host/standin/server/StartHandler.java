// Part of the backend stand-in (not part of the app): what the app calls as it starts and as the
// main screen opens: the update check (against the seed's "app.latest", which the admin path
// /admin/app/release replaces; the package is downloaded from /download/: the build's package of
// this app, signed as the release publishes it, with the installed app's key or another), the organisation flag,
// RTC settings, gift animations, the websocket offer (im/comet) and the tracking posts, which it
// keeps as events (a tracked event also goes to the log: "[server] sensor <event> <properties>").
package standin.server;

import com.google.gson.JsonObject;

final class StartHandler {

    private final State s;
    /** the key the published package is signed with: "release" (the installed app's) or "other" */
    private String signedBy = "release";

    private StartHandler(State s) {
        this.s = s;
    }

    static void register(Router r, State s) {
        StartHandler h = new StartHandler(s);
        r.add("GET", "/api/check_update", h::checkUpdate);
        r.add("GET", "/api/saasaccount", h::saasAccount);
        r.add("POST", "/admin/app/release", h::release);
        r.add("GET", "/download/{file}", h::download);
        r.add("GET", "/api/v2/klass/bad/config", c -> Reply.ok(c, s.data.get("rtc_config").deepCopy()));
        r.add("GET", "/user_core/api/v2/animations", h::animations);
        r.add("GET", "/user_core/api/v2/im/comet", h::comet);
        r.add("POST", "/api/v2/klass/bad", c -> h.event(c, "klass_bad"));
        r.add("POST", "/api/v2/im/tracing", c -> h.event(c, "im_tracing"));
        r.add("POST", "/api/v2/sensor", c -> {
            s.log("[server] sensor " + (c.body == null ? null : c.body.get("event")) + " " + (c.body == null ? null : c.body.get("properties")));
            return h.event(c, "sensor");
        });
        r.add("POST", "/sa", c -> {
            s.event("sa", c.body);
            return Reply.text(200, "");
        });
    }

    /** Compares dotted versions number by number: negative when a is older than b. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private Reply checkUpdate(Call c) {
        String version = c.str("version");
        if (version == null || version.isEmpty()) {
            return Reply.fail(c, "缺少版本号");
        }
        JsonObject latest = s.data.getAsJsonObject("app").getAsJsonObject("latest");
        if (compareVersions(version, latest.get("name").getAsString()) >= 0) {
            return Reply.ok(c, null);
        }
        JsonObject d = new JsonObject();
        d.addProperty("is_update", true);
        d.addProperty("is_force", compareVersions(version, latest.get("min_version").getAsString()) < 0);
        d.addProperty("name", latest.get("name").getAsString());
        d.addProperty("app_url", latest.get("app_url").getAsString());
        d.addProperty("update_title", latest.get("update_title").getAsString());
        d.addProperty("update_message", latest.get("update_message").getAsString());
        return Reply.ok(c, d);
    }

    /**
     * The other side publishes a new version (?name=1.3.0[&min_version=][&signed_by=other]): it
     * becomes "app.latest", its package signed with the app's release key or, signed_by=other, another.
     */
    private Reply release(Call c) {
        signedBy = "other".equals(c.str("signed_by")) ? "other" : "release";
        JsonObject latest = s.data.getAsJsonObject("app").getAsJsonObject("latest");
        latest.addProperty("name", c.str("name"));
        latest.addProperty("app_url", "http://api.app.example/download/student-" + c.str("name") + ".apk");
        if (c.str("min_version") != null) {
            latest.addProperty("min_version", c.str("min_version"));
        }
        return Reply.ok(c, latest.deepCopy());
    }

    /**
     * The published package: the build's own package of this app (its manifest and resources),
     * signed (APK signature schemes v1 and v2) with the key the release named; build/android.sh
     * makes the keys beside the package.
     */
    private Reply download(Call c) throws Exception {
        java.util.Properties build = new java.util.Properties();
        try (java.io.InputStream in = StartHandler.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            if (in != null) {
                build.load(in);
            }
        }
        java.io.File apk = new java.io.File(build.getProperty("android_resource_apk", "target/resources.ap_"));
        if (!c.var("file").equals("student-" + s.data.getAsJsonObject("app").getAsJsonObject("latest").get("name").getAsString() + ".apk") || !apk.isFile()) {
            return Reply.text(404, "Not Found");
        }
        java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = new java.io.FileInputStream(new java.io.File(apk.getParentFile(), "signing-" + signedBy + ".p12"))) {
            keys.load(in, "standin".toCharArray());
        }
        com.android.apksig.ApkSigner.SignerConfig signer = new com.android.apksig.ApkSigner.SignerConfig.Builder(signedBy,
                (java.security.PrivateKey) keys.getKey(signedBy, "standin".toCharArray()),
                java.util.Collections.singletonList((java.security.cert.X509Certificate) keys.getCertificate(signedBy))).build();
        java.io.File signed = java.io.File.createTempFile("release", ".apk");
        try {
            new com.android.apksig.ApkSigner.Builder(java.util.Collections.singletonList(signer))
                    .setInputApk(apk).setOutputApk(signed).setMinSdkVersion(19)
                    .setV1SigningEnabled(true).setV2SigningEnabled(true).setV3SigningEnabled(false)
                    .build().sign();
            return Reply.bytes("application/vnd.android.package-archive", java.nio.file.Files.readAllBytes(signed.toPath()));
        } finally {
            signed.delete();
        }
    }

    private Reply saasAccount(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject d = new JsonObject();
        d.addProperty("is_orgrization", a.get("organization").getAsBoolean());
        return Reply.ok(c, d);
    }

    private Reply animations(Call c) {
        return c.account() == null ? Reply.unauthorized(c) : Reply.ok(c, s.list("animations").deepCopy());
    }

    private Reply comet(Call c) {
        JsonObject a = c.account();
        if (a == null) {
            return Reply.unauthorized(c);
        }
        JsonObject im = s.data.getAsJsonObject("im");
        String token = s.newToken();
        s.cometTokens.put(token, a.get("id").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("open", im.get("comet_open").getAsBoolean());
        d.addProperty("host", im.get("comet_host").getAsString());
        d.addProperty("token", token);
        return Reply.ok(c, d);
    }

    private Reply event(Call c, String kind) {
        s.event(kind, c.body);
        return Reply.ok(c, new JsonObject());
    }
}
