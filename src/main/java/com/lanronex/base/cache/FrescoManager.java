/*
 * Builds and caches one Fresco ImagePipelineConfig for the whole app. The config combines an
 * in-memory bitmap cache sized at an eighth of the heap and two disk caches under the external
 * cache directory: a main one and a small-image one. It also uses a progressive JPEG policy and
 * loggers that write cache errors to Logcat. The single FrescoManager comes from
 * Companion.getInstance, which goes through instanceLazy, then InstanceFactory, then Holder.
 * getPipeline builds the config on its first call and returns that same object on every later
 * call.
 */
package com.lanronex.base.cache;

import android.app.Application;
import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

import java.io.File;

public final class FrescoManager {
    private ImagePipelineConfig pipeline;
    /**
     * Tag used by both cache error loggers.
     */
    private static final String LOG_TAG = "a";

    /**
     * Checks once without the lock, then again while holding the lock on
     * ImagePipelineConfig.class, so that racing first calls build one config. After the first call
     * the context argument no longer matters.
     */
    public final ImagePipelineConfig getPipeline(Application context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (pipeline == null) {
            synchronized(ImagePipelineConfig.class) {
                if (pipeline == null) {
                    pipeline = createPipeline(context);
                }
            }
        }

        ImagePipelineConfig config = pipeline;
        // pipeline is assigned above, so this throws only if createPipeline returned null.
        if(config == null)
            Intrinsics.throwNpe();
        return config;
    }

    /**
     * Instances come from Holder, which creates exactly one.
     */
    private FrescoManager() {
    }

    private ImagePipelineConfig createPipeline(Application context) {
        // Returns the existing config when one was already built.
        if(pipeline != null) {
            return pipeline;
        } else {
            File externalCacheDir = context.getExternalCacheDir();
            Supplier memoryParams = MemoryParamsProvider.INSTANCE;
            // Small-image cache in folder Small_Pic: 30 MiB normally, 15 MiB on low disk space and
            // 5 MiB on very low disk space.
            DiskCacheConfig smallPicCache = DiskCacheConfig.newBuilder(context).setBaseDirectoryPath(externalCacheDir).setBaseDirectoryName("Small_Pic").setCacheErrorLogger(SmallPicErrorLogger.INSTANCE).setMaxCacheSize(31457280).setMaxCacheSizeOnLowDiskSpace(15728640).setMaxCacheSizeOnVeryLowDiskSpace(5242880).build();
            // Main image cache in folder Pic: 150 MiB normally, 50 MiB on low disk space and 30
            // MiB on very low disk space.
            DiskCacheConfig picCache = DiskCacheConfig.newBuilder(context).setBaseDirectoryPath(externalCacheDir).setBaseDirectoryName("Pic").setCacheErrorLogger(PicErrorLogger.INSTANCE).setMaxCacheSize(157286400).setMaxCacheSizeOnLowDiskSpace(52428800).setMaxCacheSizeOnVeryLowDiskSpace(31457280).build();
            ProgressiveQualityInfo qualityInfo = new ProgressiveQualityInfo();
            // The result is stored in pipeline, so later calls reuse it.
            pipeline = ImagePipelineConfig.newBuilder(context).setBitmapMemoryCacheParamsSupplier(memoryParams).setMainDiskCacheConfig(picCache).setProgressiveJpegConfig(qualityInfo).setSmallImageDiskCacheConfig(smallPicCache).build();
            return pipeline;
        }
    }

    /**
     * Public constructor that ignores its marker argument and calls the private one.
     */
    public FrescoManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Returns the eighth-of-heap byte limit shared by the memory cache parameters.
     */
    public static final long getMemoryCacheSize() {
        return memoryCacheSize;
    }

    public static final String getLogTag() {
        return LOG_TAG;
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    // Decodes every second progressive scan; from scan 5 on the image counts as good enough.
    public static final class ProgressiveQualityInfo implements ProgressiveJpegConfig {
        ProgressiveQualityInfo() {
        }

        /**
         * Starting from scan 1, the scans decoded are 1, 3, 5 and so on.
         */
        public int getNextScanNumberToDecode(int scanNumber) {
            return scanNumber + 2;
        }

        public QualityInfo getQualityInfo(int scanNumber) {
            // Scans 5 and above count as good enough; the third argument is false, so no scan is
            // ever reported as full quality.
            QualityInfo qualityInfo = ImmutableQualityInfo.of(scanNumber, scanNumber >= 5, false);
            Intrinsics.checkExpressionValueIsNotNull(qualityInfo, "ImmutableQualityInfo.of(\u2026ber, isGoodEnough, false)");
            return qualityInfo;
        }
    }

    /**
     * Logs main disk cache errors at info level with the message and the throwable; the category
     * and class are ignored.
     */
    static final class PicErrorLogger implements CacheErrorLogger {
        public static final FrescoManager.PicErrorLogger INSTANCE = new FrescoManager.PicErrorLogger();

        public final void logError(CacheErrorLogger.CacheErrorCategory event, Class<?> cls, String message, Throwable throwable) {
            Log.i(FrescoManager.LOG_TAG, "*******图片错误 picCache " + message + " 异常 " + throwable);
        }
    }

    /**
     * Same as PicErrorLogger, but for the small-image disk cache.
     */
    static final class SmallPicErrorLogger implements CacheErrorLogger {
        public static final FrescoManager.SmallPicErrorLogger INSTANCE = new FrescoManager.SmallPicErrorLogger();

        public final void logError(CacheErrorLogger.CacheErrorCategory event, Class<?> cls, String message, Throwable throwable) {
            Log.i(LOG_TAG, "*******图片错误 samllPicCache " + message + " 异常 " + throwable);
        }
    }

    /**
     * Supplies the bitmap memory cache limits that Fresco reads through get.
     */
    static final class MemoryParamsProvider<T> implements Supplier {

        public static final FrescoManager.MemoryParamsProvider INSTANCE;

        public final MemoryCacheParams createMemoryParams() {
            // Uses the same byte limit for total cache size, eviction queue size and the largest
            // single entry, and leaves entry counts unlimited. A 256 MiB heap gives 32 MiB for
            // each.
            return new MemoryCacheParams((int) memoryCacheSize, Integer.MAX_VALUE, (int) memoryCacheSize, Integer.MAX_VALUE, (int) memoryCacheSize);
        }

        /**
         * Builds a new params object on every call.
         */
        public Object get() {
            return this.createMemoryParams();
        }

        static {
            INSTANCE = new FrescoManager.MemoryParamsProvider();
        }
    }

    /**
     * Initializer for instanceLazy; it returns Holder's single manager.
     */
    static final class InstanceFactory extends Lambda implements Function0 {

        public static final FrescoManager.InstanceFactory INSTANCE = new FrescoManager.InstanceFactory();

        public Object invoke() {
            return this.getManager();
        }

        public final FrescoManager getManager() {
            return FrescoManager.Holder.INSTANCE.getInstance();
        }

        InstanceFactory() {
            super(0);
        }
    }

    /**
     * The JVM runs the static initializer once, the first time Holder is used, and that creates
     * the only FrescoManager.
     */
    static final class Holder {
        private static final FrescoManager instance;

        public static final FrescoManager.Holder INSTANCE = new FrescoManager.Holder();

        public final FrescoManager getInstance() {
            return instance;
        }

        private Holder() {
        }

        static {
            instance = new FrescoManager();
        }
    }

    /**
     * Entry point for the manager: getInstance reads instanceLazy, which asks InstanceFactory,
     * which asks Holder.
     */
    public static final class Companion {
        public final FrescoManager getInstance() {
            return (FrescoManager) FrescoManager.instanceLazy.getValue();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    public static final Companion companion = new Companion(null);
    /**
     * Maximum heap the VM will try to use, read once when the class initializes.
     */
    private static final long maxMemory = Runtime.getRuntime().maxMemory();
    // An eighth of the maximum heap is used for the memory caches.
    private static final long memoryCacheSize = maxMemory / 8;
    /**
     * Kotlin's lazy with no mode argument runs the factory once, under a lock.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(InstanceFactory.INSTANCE);
}
