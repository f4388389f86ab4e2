/*
 * Finds every generated data-binding class among the compiled classes and inflates its layout
 * through its static inflate method with the app theme. Any public field left null, or any
 * exception on the way, is collected rather than thrown. The test then asserts that nothing failed
 * and that enough bindings were tried.
 */
package nz.co.lorrovik.impacthub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every binding class's layout through the class itself: a missing view, or one of
 * another type, fails the lookup or leaves a field empty.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @After
    public void tearDown() {
        // Koin keeps its global context across tests in one process, so it is stopped after each
        // test.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), nz.co.lorrovik.app.R.style.AppTheme));
        // Relative to the working directory, so the test expects the build's compiled classes
        // under target/classes; if the directory is missing, list() returns null and the loop
        // throws.
        File dir = new File(System.getProperty("user.dir"), "target/classes/nz/co/lorrovik/impacthub/databinding");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : dir.list()) {
            // Generated names such as FooBindingImpl.class end otherwise and are skipped, leaving
            // the classes that declare the static inflate.
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("nz.co.lorrovik.impacthub.databinding." + file.replace(".class", ""));
            try {
                Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                for (Field field : type.getDeclaredFields()) {
                    // A public view field that is still null after inflating means the layout
                    // lacks that view.
                    if (Modifier.isPublic(field.getModifiers()) && field.get(binding) == null) {
                        failures.add(type.getSimpleName() + "." + field.getName() + " is null");
                    }
                }
                inflated++;
            } catch (ReflectiveOperationException | RuntimeException e) {
                // Method.invoke wraps the layout's own exception in an InvocationTargetException,
                // so the cause is reported instead.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // The lower bound makes a wrong or nearly empty directory fail, instead of passing with no
        // failures.
        assertTrue("inflated " + inflated, inflated >= 200);
    }
}
