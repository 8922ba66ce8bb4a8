package com.torvelia.page.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.startup.base.AppContextHolder;
import com.torvelia.app.TorveliaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Starts the program as Android does: the application class that the manifest names is made and attached to its
 * context, before the launcher activity. The start stops in attachBaseContext, at the first log line: the app's logger
 * asks System.getProperty for a hidden key, which comes out as "" and is refused. What the start reached is saved to
 * target/start/start.txt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // a plain host application: the program's own is made below, as Android does
public class ProgramStartTest {

    @Test
    public void startStopsWhereTheLoggerAsksForAHiddenPropertyKey() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String packageName = context.getPackageName();
        String applicationName = manifestApplicationName();
        assertEquals(TorveliaApplication.class.getName(), applicationName);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, () ->
                Instrumentation.newApplication(getClass().getClassLoader().loadClass(applicationName), context));
        assertEquals("key can't be empty", stop.getMessage());
        assertTrue(calls(stop, "app.logging.TaggedLogger", "<init>"));
        assertTrue(calls(stop, "app.startup.base.AppInitializer", "attachContext"));
        // before it stops, the start has registered its component, which gives the program's application as context
        assertTrue(AppContextHolder.getContext() instanceof TorveliaApplication);

        File dir = new File("target/start");
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(dir, "start.txt"), "UTF-8")) {
            out.println("application " + applicationName + ", launcher " + found.get(0).activityInfo.name);
            out.println("the start stops: " + stop);
            for (StackTraceElement frame : stop.getStackTrace()) {
                out.println("    at " + frame);
                if (frame.getClassName().equals(Instrumentation.class.getName())) {
                    break;
                }
            }
        }
    }

    /** The application class that the linked manifest names (Robolectric puts its host application in its place). */
    private static String manifestApplicationName() throws Exception {
        Properties config = new Properties();
        try (InputStream in = ProgramStartTest.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element application = (Element) factory.newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest")))
                .getElementsByTagName("application").item(0);
        return application.getAttributeNS("http://schemas.android.com/apk/res/android", "name");
    }

    private static boolean calls(Throwable thrown, String className, String method) {
        for (StackTraceElement frame : thrown.getStackTrace()) {
            if (frame.getClassName().equals(className) && frame.getMethodName().equals(method)) {
                return true;
            }
        }
        return false;
    }
}
