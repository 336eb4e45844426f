package butterknife.internal;

import android.view.View;

/** Stand-in for ButterKnife's internal Utils used by the generated bindings. */
public final class Utils {
    private Utils() {
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        // A view of the wrong type throws ClassCastException here, not ButterKnife's
        // IllegalStateException.
        return cls.cast(view);
    }
}
