// The device's part of the app's process, played under Robolectric (not part of the app). On a
// device the app learns its process name by reading /proc/<its pid>/cmdline, which holds that
// name alone; Robolectric's pid (0) has no such file and the JVM's own holds the java command
// line. So this starts one idle host process whose command line is the package name alone and
// answers Process.myPid() with its pid. Registered in robolectric.properties.
package standin.host;

import android.app.Application;
import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

@Implements(Process.class)
public class ShadowAppProcess extends ShadowProcess {

    private static java.lang.Process named;

    @Implementation
    protected static synchronized int myPid() {
        String name = Application.getProcessName();
        if (name == null) {
            return 0; // before the app's process is set up, Robolectric's own answer
        }
        if (named == null || !named.isAlive()) {
            try {
                named = new ProcessBuilder("bash", "-c", "exec -a '" + name + "' cat").start();
                java.lang.Process p = named;
                Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            } catch (Exception e) {
                throw new IllegalStateException("can't start the app's named process", e);
            }
        }
        return (int) named.pid();
    }
}
