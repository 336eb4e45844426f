/*
 * Unlike ButterKnife, which caches each binding constructor it finds, every bind call here repeats
 * the reflective lookup.
 */
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;

/** Stand-in for ButterKnife's runtime: finds the generated {@code <Class>_ViewBinding} and runs it. */
public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        View source = target.getWindow().getDecorView();
        for (Class<?> cls = target.getClass(); cls != null && !cls.getName().startsWith("android"); cls = cls.getSuperclass()) {
            try {
                Constructor<?> constructor = Class.forName(cls.getName() + "_ViewBinding").getConstructor(cls, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (ClassNotFoundException e) {
                // No binding for this class: try its superclass.
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
            }
        }
        return () -> { };
    }
}
