// Part of the backend stand-in (not part of the app): its https side. A key pair and certificate
// with every placeholder host as a subject alternative name, made by the JDK's keytool into the
// build dir (again when the host list changes), and this JVM's trust pointed at that certificate:
// javax.net.ssl.trustStore (which OkHttp's platform trust manager reads) and the default SSLContext
// (HttpsURLConnection).
package standin.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class Tls {

    private static final String PASS = "standin";

    private Tls() {
    }

    static void trust(File buildDir, Set<String> names) throws IOException {
        File keys = new File(buildDir, "standin-tls.p12");
        File sanFile = new File(buildDir, "standin-tls.sans");
        StringBuilder san = new StringBuilder("SAN=");
        for (String n : names) {
            san.append(san.length() > 4 ? "," : "").append("dns:").append(n);
        }
        if (!keys.isFile() || !sanFile.isFile()
                || !new String(Files.readAllBytes(sanFile.toPath()), StandardCharsets.UTF_8).equals(san.toString())) {
            keys.delete();
            List<String> cmd = new ArrayList<>(Arrays.asList(
                    new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
                    "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=backend stand-in", "-ext", san.toString(),
                    "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS));
            try {
                Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                String out = Router.read(p.getInputStream());
                if (p.waitFor() != 0) {
                    throw new IOException("keytool: " + out);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            Files.write(sanFile.toPath(), san.toString().getBytes(StandardCharsets.UTF_8));
        }
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("standin", load(keys).getCertificate("standin"));
            File trustFile = new File(buildDir, "standin-trust.p12");
            try (OutputStream out = new FileOutputStream(trustFile)) {
                trust.store(out, PASS.toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", trustFile.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASS);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, tmf.getTrustManagers(), null);
            SSLContext.setDefault(client);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The server's side, from the JDK's own provider whatever provider comes first. */
    static SSLContext serverContext(File buildDir) throws IOException {
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(load(new File(buildDir, "standin-tls.p12")), PASS.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            // SunJSSE sets up its EC groups once, through whichever provider comes first; Conscrypt
            // (which Robolectric puts first) can't take the binary curves, so set it aside for that.
            Provider[] providers = Security.getProviders();
            for (int i = 0; i < providers.length; i++) {
                if (providers[i].getName().equals("Conscrypt")) {
                    Security.removeProvider("Conscrypt");
                    try {
                        ctx.createSSLEngine();
                    } finally {
                        Security.insertProviderAt(providers[i], i + 1);
                    }
                }
            }
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static KeyStore load(File file) throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, PASS.toCharArray());
        }
        return ks;
    }
}
