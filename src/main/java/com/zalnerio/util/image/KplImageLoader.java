package com.zalnerio.util.image;

/**
 * 图片加载入口：KplImageLoader.getInstance().load(url 或资源 id).….into(imageView)，
 * 具体实现在 Application 启动时用 setImageLoader 设置
 */
public class KplImageLoader {

    private static final KplImageLoader INSTANCE = new KplImageLoader();

    private IImageLoader imageLoader;

    private KplImageLoader() {
    }

    public static KplImageLoader getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * @param source 图片地址、文件、Uri 或 drawable 资源 id
     */
    public ImageOptions load(Object source) {
        return new ImageOptions(imageLoader, source);
    }
}
