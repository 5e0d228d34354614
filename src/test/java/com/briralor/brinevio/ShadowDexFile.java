package com.briralor.brinevio;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * The host's part of the device's dex file: ARouter lists the app's classes through DexFile to find
 * its route tables. Here the app's classes are the compiled classes folder (system property
 * brinevio.classes, set by the build).
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        File root = new File(System.getProperty("brinevio.classes"));
        collect(root, root.getPath().length() + 1, names);
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void collect(File dir, int prefix, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String path = file.getPath();
            if (file.isDirectory()) {
                collect(file, prefix, names);
            } else if (path.endsWith(".class")) {
                names.add(path.substring(prefix, path.length() - 6).replace(File.separatorChar, '.'));
            }
        }
    }
}
