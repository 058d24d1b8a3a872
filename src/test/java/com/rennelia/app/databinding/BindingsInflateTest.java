/*
 * Inflates every generated binding class found in the compiled classes directory through its
 * static inflate method. A layout that lacks an id, or holds a view of another type than the
 * binding expects, fails the test under that binding's name.
 */
package com.rennelia.app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rennelia.app.AppTest;
import com.rennelia.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Every binding class binds the layout it inflates: each id it looks up is there, with the type it expects. */
public class BindingsInflateTest extends AppTest {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        File dir = new File("target/classes/com/rennelia/app/databinding");
        int count = 0;
        // Binding classes are listed from the build output directory, so the test must run from
        // the module root after compilation.
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("com.rennelia.app.databinding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            try {
                // A FrameLayout parent with attachToParent false gives the layout its params
                // without attaching it, and the reflective call wraps the binding's own exception,
                // which is unwrapped below.
                inflate.invoke(null, inflater, new FrameLayout(activity), false);
            } catch (InvocationTargetException e) {
                throw new AssertionError(type.getSimpleName(), e.getCause());
            }
            count++;
        }
        // The fixed count catches binding classes that silently drop out of the scan.
        org.junit.Assert.assertEquals(231, count);
    }
}
