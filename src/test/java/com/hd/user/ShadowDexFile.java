/*
 * Replaces DexFile.getClassNameList so that ARouter can find its generated route table classes on
 * the JVM class path. The method ignores the cookie argument. It collects class names from every
 * class path root that holds the routes package, whether that root is a directory or a jar, and
 * returns them as dotted names.
 */
package com.hd.user;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * Robolectric host: a phone's ARouter finds its route tables by scanning the APK's dex files; here
 * they are listed from the class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected static String[] getClassNameList(Object cookie) {
        List<String> names = new ArrayList<>();
        try {
            // Several roots can hold the routes package at once, for example compiled test classes
            // and library jars, so every URL returned is scanned.
            Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    // listFiles returns null when the path is not a readable directory; such a
                    // root is skipped.
                    if (files == null) continue;
                    for (File f : files) {
                        if (f.getName().endsWith(".class")) names.add(ROUTES.replace('/', '.') + "." + f.getName().replaceAll("\\.class$", ""));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // Keeps only classes that sit directly in the routes package. For example,
                        // "com/alibaba/android/arouter/routes/A.class" is kept, while an entry in
                        // a subfolder below routes is dropped because a further slash appears
                        // after the prefix.
                        if (n.startsWith(ROUTES + "/") && n.endsWith(".class") && n.indexOf('/', ROUTES.length() + 1) < 0) {
                            // Removes the six characters of ".class" and turns slashes into dots
                            // to form the class name.
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing is rethrown rather than returning a partial list, since
            // missing route tables would break navigation without any clear sign.
            throw new IllegalStateException("cannot list ARouter route tables", e);
        }
        return names.toArray(new String[0]);
    }
}
