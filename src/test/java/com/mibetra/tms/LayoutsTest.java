/*
 * Finds every binding class under a databinding folder in src/main/java, skips those listed in
 * build-exclude.txt, and calls each one's static inflate through reflection with the inflater of a
 * Robolectric activity themed with AppTheme. The work runs on the main thread through Host.onMain.
 * Any exception thrown there is carried back through a one-slot array, so JUnit reports it on the
 * test thread. Inflation failures are collected instead of stopping at the first one. The test
 * also demands more than 130 successful inflations, so a walk that matches too few files fails as
 * well.
 */
package com.mibetra.tms;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Every layout inflates through its own checked-in binding class: the ids and view classes the code binds exist. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class LayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A lambda cannot assign a local variable, so an exception from the main thread is parked
        // in this slot and rethrown below with its original type.
        Exception[] error = new Exception[1];
        Host.onMain(() -> {
            try {
                inflateAll();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        if (error[0] != null) throw error[0];
    }

    private void inflateAll() throws Exception {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The theme is applied before the inflater is taken, so layouts that resolve theme
        // attributes inflate against AppTheme.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, so the test must run from the module
        // root. If build-exclude.txt is missing, readAllLines throws and the test fails. Each line
        // is compared whole against rel.
        List<String> excluded = Files.readAllLines(new File("build-exclude.txt").toPath());
        List<String> failures = new ArrayList<>();
        int count = 0;
        try (Stream<Path> files = Files.walk(new File("src/main/java").toPath())) {
            for (Path p : (Iterable<Path>) files::iterator) {
                // Builds the same "src/main/java/..." form that the exclude list uses, with
                // backslashes turned into slashes so Windows paths match too.
                String rel = "src/main/java/" + new File("src/main/java").toPath().relativize(p).toString().replace('\\', '/');
                if (!rel.contains("/databinding/") || !rel.endsWith("Binding.java") || excluded.contains(rel)) continue;
                // Drops the prefix and the five characters of ".java", then turns slashes into
                // dots. For example, src/main/java/a/databinding/FooBinding.java becomes
                // a.databinding.FooBinding.
                String cls = rel.substring("src/main/java/".length(), rel.length() - 5).replace('/', '.');
                // ClassNotFoundException is not caught here, so a binding source without a
                // loadable class fails the whole test rather than being listed.
                Class<?> binding = Class.forName(cls);
                try {
                    try {
                        // The one-argument inflate(LayoutInflater) is tried first. A binding
                        // without it is called through the two-argument form, with a fresh
                        // FrameLayout as the parent.
                        Method m = binding.getMethod("inflate", LayoutInflater.class);
                        m.invoke(null, inflater);
                    } catch (NoSuchMethodException merge) {
                        binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class)
                                .invoke(null, inflater, new FrameLayout(activity));
                    }
                    // Counted only when inflate returned without throwing.
                    count++;
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // Reflection wraps whatever inflate threw. Its cause is recorded with the
                    // class name, and the loop goes on to the next binding.
                    failures.add(cls + ": " + e.getCause());
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Guards against a filter that matches too few files: fewer than 131 successful inflations
        // fail even with no errors.
        assertTrue("bindings found: " + count, count > 130);
    }
}
