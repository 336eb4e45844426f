package com.jeffmony.downloader.model;

import com.jeffmony.downloader.utils.VideoStorageUtils;

import java.util.Locale;
import java.util.Objects;

/** Stand-in for the jeffmony downloader's task: a video URL with its state, progress and file; equal by URL. */
public class VideoTaskItem {
    /**
     * Nothing here sets these fields, so the getters give null or zero, while the library's
     * downloader fills its items in.
     */
    private String url;
    private String title;
    private String coverUrl;
    private String filePath;
    private int taskState;
    private float percent;
    private float speed;
    private long downloadSize;
    private long totalSize;

    public int getTaskState() {
        return taskState;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public float getPercent() {
        return percent;
    }

    public String getPercentString() {
        return String.format(Locale.US, "%.2f%%", percent);
    }

    public String getSpeedString() {
        return VideoStorageUtils.getSizeStr((long) speed) + "/s";
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public String getDownloadSizeString() {
        return VideoStorageUtils.getSizeStr(downloadSize);
    }

    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoTaskItem && Objects.equals(url, ((VideoTaskItem) o).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
