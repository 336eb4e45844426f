package com.jeffmony.downloader;

import com.jeffmony.downloader.listener.IDownloadInfosCallback;
import com.jeffmony.downloader.model.VideoTaskItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the jeffmony downloader's manager: keeps the tasks given to it (it downloads nothing),
 * deletes them with their files and hands out the list.
 */
public class VideoDownloadManager {
    private static final VideoDownloadManager INSTANCE = new VideoDownloadManager();
    private final List<VideoTaskItem> tasks = new ArrayList<>();

    public static VideoDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only records the task, once per URL, while the library's manager also fetches the video and
     * reports its progress.
     */
    public synchronized void startDownload(VideoTaskItem item) {
        if (!tasks.contains(item)) {
            tasks.add(item);
        }
    }

    public synchronized void deleteVideoTask(VideoTaskItem item, boolean shouldDeleteSourceFile) {
        tasks.remove(item);
        if (shouldDeleteSourceFile && item.getFilePath() != null) {
            new File(item.getFilePath()).delete();
        }
    }

    public synchronized void fetchDownloadItems(IDownloadInfosCallback callback) {
        callback.onDownloadInfos(new ArrayList<>(tasks));
    }
}
