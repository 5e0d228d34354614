package com.briralor.brinevio;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import stubserver.StubBackend;

/**
 * Runs a test in Robolectric with the stand-in backend: started once per JVM and pointed at before
 * the application is created, its data seeded afresh before each test, and the app's singletons
 * started afresh. The server's classes are
 * shared with the tests (not loaded again in the sandbox), so a test sees the same server.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        StubBackend.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        StubBackend.reset();
        // Each test is a new process, as after a restart on a device: the router is set up again
        // for the new application and the process-wide profile cache starts empty.
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        setStatic(loader, "com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        setStatic(loader, "com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        setStatic(loader, "com.brinevio.net.http.response.mine.MyInforMsgResponse", "mMyInforMsgResponse", null);
        setStatic(loader, "com.brinevio.net.http.response.mine.UpdownResponse", "mUpdownResponse", null);
        // the FileProvider's roots (camera photo, downloaded apk) lie in this test's own storage folders
        setStatic(loader, "androidx.core.content.FileProvider", "sCache", new java.util.HashMap<>());
        // the event bus keeps its last values (a WeChat login code) for later observers
        Class<?> bus = Class.forName("com.brinevio.common.livedatabus.LiveDataBus", true, loader);
        Field values = bus.getDeclaredField("bus");
        values.setAccessible(true);
        ((java.util.Map<?, ?>) values.get(bus.getMethod("get").invoke(null))).clear();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void setStatic(ClassLoader loader, String className, String fieldName, Object value) throws Exception {
        Field field = Class.forName(className, false, loader).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
    }
}
