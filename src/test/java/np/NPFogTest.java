/*
 * Pins fixed values. NPFog.d is expected to XOR its input with 397, so applying it twice returns
 * the input. The download codes and the two app_name resources must also agree.
 */
package np;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.ss.android.downloadlib.DownloadConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NPFogTest {
    @Test
    public void hiddenValuesResolve() {
        assertEquals(2131233260 ^ 397, NPFog.d(2131233260));
        assertEquals(2131233260, NPFog.d(NPFog.d(2131233260)));
        assertEquals(108000048, DownloadConstants.CODE_PRIMARY);
        assertEquals(1, DownloadConstants.CODE_SECONDARY);
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Two different R classes must resolve to the same string.
        assertEquals(context.getString(com.jvzynb.tpd.R.string.app_name),
                context.getString(com.zzhoujay.markdown.R.string.app_name));
    }
}
