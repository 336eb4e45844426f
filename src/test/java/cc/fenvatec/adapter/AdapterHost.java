/*
 * Helpers for adapter tests: show makes an adapter's RecyclerView the whole content of a plain
 * Robolectric activity, and view and text read a row's views back by child index. fromJson and
 * imageUrl build the data and the image the adapters are fed.
 */
package cc.fenvatec.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;

/** Plays a screen's part for an adapter: a RecyclerView in a plain activity. */
public final class AdapterHost {
    public static RecyclerView show(RecyclerView.Adapter<?> adapter, int orientation) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        activity.setContentView(list);
        list.setAdapter(adapter);
        return list;
    }

    public static <V extends View> V view(RecyclerView list, int row, int id) {
        // getChildAt counts laid-out children, so row matches the adapter position only while the
        // list is at its top.
        return list.getChildAt(row).findViewById(id);
    }

    public static String text(RecyclerView list, int row, int id) {
        return AdapterHost.<TextView>view(list, row, id).getText().toString();
    }

    public static <T> List<T> fromJson(String json, Class<T> type) {
        // getParameterized builds List<type>, so Gson fills the list with type objects rather than
        // generic maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    /** A small image file, as a URL an image loader can fetch. */
    public static String imageUrl() throws IOException {
        File file = File.createTempFile("cover", ".png");
        file.deleteOnExit();
        // A blank 4×4 PNG written with java.awt on the test JVM; deleteOnExit removes it when the
        // JVM ends.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.toURI().toString();
    }
}
