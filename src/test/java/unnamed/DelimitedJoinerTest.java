/*
 * Verifies that DelimitedJoiner.join puts the delimiter only between elements, returns an empty
 * string for no elements, and rejects bad input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class DelimitedJoinerTest {
    @Test
    public void joinsWithDelimiterBetweenElementsOnly() {
        assertEquals("a, b, c", DelimitedJoiner.join(", ", Arrays.asList("a", "b", "c")));
        assertEquals("a", DelimitedJoiner.join(", ", Collections.singletonList("a")));
        assertEquals("", DelimitedJoiner.join(", ", Collections.emptyList()));
    }

    @Test
    public void refusesNullDelimiterAndNonTextElements() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> DelimitedJoiner.join(null, Collections.emptyList()));
        // The NullPointerException message must be exactly delimiter.
        assertEquals("delimiter", e.getMessage());
        // An Integer element must raise ClassCastException rather than be turned into text.
        assertThrows(ClassCastException.class, () -> DelimitedJoiner.join(",", Arrays.asList("a", 1)));
    }
}
