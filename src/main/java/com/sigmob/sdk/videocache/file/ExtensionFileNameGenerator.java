/*
 * Builds cache file names: the key CacheKeyUtils.computeKey gives for the URL, plus '.' and the
 * URL's trailing extension when one qualifies.
 */
package com.sigmob.sdk.videocache.file;

import android.text.TextUtils;

import com.sigmob.sdk.videocache.CacheKeyUtils;

import np.NPFog;

/**
 * 根据URL生成文件名称，保留有效的扩展名
 */
public class ExtensionFileNameGenerator implements FileNameGenerator {

    private static final int EXTENSION_LENGTH_LIMIT = NPFog.d(393);

    /**
     * 提取URL的扩展名（如.jpg/.mp4）
     *
     * @param url 输入的URL（如：https://example.com/file.jpg）
     * @return 扩展名（不带点），无有效扩展名则返回空字符串
     * @description 逻辑：在最后一个点（.）之后找扩展名，且要求扩展名不超过4个字符
     */
    private String extractExtension(String url) {
        // 找到URL中最后一个点的位置（扩展名通常在最后一个点之后）
        int dotIndex = url.lastIndexOf('.');
        // 找到URL中最后一个斜杠的位置（路径分隔符）
        int slashIndex = url.lastIndexOf('/');

        // 初始化结果为空
        String extension = "";
        // 判断是否找到了有效的扩展名：
        // 1. 有点号 2. 点号在最后一个斜杠之后 3. 点号后面的字符不超过4个
        if (dotIndex != -1 && dotIndex > slashIndex &&
                dotIndex + 2 + 4 > url.length()) {
            // Reached when the last dot follows the last '/' and at most four characters come
            // after it: '/a/b.mp4' (length 8, dot at 4) gives 10 > 8, so 'mp4'; '/a/b.movie' (10 >
            // 10) and '/v.mp4?x=1' (8 > 10) keep none.
            extension = url.substring(dotIndex + 1, url.length());
        }

        return extension;
    }

    @Override
    public String generateFileName(String url) {
        // 提取URL的扩展名
        String extension = extractExtension(url);
        // 根据URL生成基础文件名
        String fileName = CacheKeyUtils.computeKey(url);
        // 如果有扩展名，则拼接成「基础文件名.扩展名」
        return TextUtils.isEmpty(extension) ? fileName : fileName + "." + extension;
    }
}
