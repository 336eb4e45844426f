/*
 * Turns the downloader's task-list callback into a bare onFetched signal, so subclasses get no
 * items, only the news that fetching finished.
 */
package cc.fenvatec.down;

import com.jeffmony.downloader.listener.IDownloadInfosCallback;
import com.jeffmony.downloader.model.VideoTaskItem;

import java.util.List;

/** Told when the download manager has fetched its task list. */
public abstract class InfosCallback implements IDownloadInfosCallback {
    @Override
    public void onDownloadInfos(List<VideoTaskItem> items) {
        onFetched();
    }

    public abstract void onFetched();
}
