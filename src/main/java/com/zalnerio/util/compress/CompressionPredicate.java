package com.zalnerio.util.compress;

/**
 * 决定某个路径的图片是否压缩
 */
public interface CompressionPredicate {

    /**
     * @return true 压缩，false 原样返回
     */
    boolean apply(String path);
}
