// The device's record of how the installed app was signed, played under Robolectric (not part of
// the app). A device knows the certificate an installed app was signed with and answers it
// (PackageManager.getPackageInfo with GET_SIGNATURES); Robolectric's installed app has none. Here
// it is the certificate of the release key that build/android.sh makes beside the build's package
// (signing-release.p12), the key the update stand-in signs its published package with. The driver
// gives the app its certificate at the start; a test that needs it calls sign().
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Properties;

public final class InstalledApp {

    private InstalledApp() {
    }

    /** Gives the installed app the release key's certificate as its signature. */
    public static void sign() throws Exception {
        Properties build = new Properties();
        try (InputStream in = InstalledApp.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            build.load(in);
        }
        File dir = new File(build.getProperty("android_resource_apk")).getParentFile();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "signing-release.p12"))) {
            keys.load(in, "standin".toCharArray());
        }
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.signatures = new Signature[]{new Signature(keys.getCertificate("release").getEncoded())};
    }
}
