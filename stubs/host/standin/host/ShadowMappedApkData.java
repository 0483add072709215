// The device's part of reading an APK's signed contents, played under Robolectric (not part of
// the app). When the system checks an archive's APK signature (v2) it maps each section of the
// file into memory (android.util.apk.MemoryMappedFileDataSource) and digests it; the mapping is
// the device's libcore (its DirectByteBuffer), which the host's Java does not let framework code
// make. Here the same section is read from the file into a buffer and digested the same way.
// Registered in robolectric.properties.
package standin.host;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "android.util.apk.MemoryMappedFileDataSource", isInAndroidSdk = false)
public class ShadowMappedApkData {

    @RealObject
    private Object real;

    @Implementation
    protected void feedIntoDataDigester(@ClassName("android.util.apk.DataDigester") Object md, long offset, int size)
            throws Exception {
        FileDescriptor fd = (FileDescriptor) field("mFd");
        long start = (Long) field("mFilePosition") + offset;
        ByteBuffer section = ByteBuffer.allocate(size);
        // the descriptor stays the caller's: the channel is not closed
        FileChannel file = new FileInputStream(fd).getChannel();
        while (section.hasRemaining()) {
            if (file.read(section, start + section.position()) < 0) {
                throw new IOException("the file ends before its section does");
            }
        }
        section.flip();
        Method consume = Class.forName("android.util.apk.DataDigester", false, real.getClass().getClassLoader())
                .getMethod("consume", ByteBuffer.class);
        consume.setAccessible(true);
        try {
            consume.invoke(md, section);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    private Object field(String name) throws ReflectiveOperationException {
        Field f = real.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(real);
    }
}
