package unnamed;

import java.util.Iterator;
import java.util.Objects;

/**
 * This class aims to provide a replacement for the
 * String.join(CharSequence delimiter, Iterable<? extends CharSequence> elements)
 * method.
 */
public class DelimitedJoiner {

    public static String join(CharSequence delimiter, Iterable elements) {

        Objects.requireNonNull(delimiter, "delimiter");

        StringBuilder sb = new StringBuilder();

        Iterator iterator = elements.iterator();
        // An empty iterable yields an empty string, and the delimiter goes only between elements.
        if (iterator.hasNext()) {
            // A non-CharSequence element throws ClassCastException.
            sb.append((CharSequence) iterator.next());

            while (iterator.hasNext()) {
                sb.append(delimiter);
                sb.append((CharSequence) iterator.next());
            }
        }

        return sb.toString();
    }
}
