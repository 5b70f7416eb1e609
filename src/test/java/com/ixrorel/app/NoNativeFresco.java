package com.ixrorel.app;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.core.NativeCodeSetup;
import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;
import com.facebook.imagepipeline.nativecode.NativeBlurFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The test JVM has none of Fresco's native libraries: Fresco keeps to its Java code and memory (robolectric.properties). */
public final class NoNativeFresco {

    private NoNativeFresco() {
    }

    @Implements(NativeCodeSetup.class)
    public static class Code {
        @Implementation
        protected static boolean getUseNativeCode() {
            return false;
        }
    }

    @Implements(ImagePipelineConfig.class)
    public static class Memory {
        @Implementation
        protected int getMemoryChunkType() {
            return MemoryChunkType.BUFFER_MEMORY;
        }
    }

    /** The blur of a blurred avatar background: Fresco's own Java filter in place of its native one. */
    @Implements(NativeBlurFilter.class)
    public static class Blur {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected static void iterativeBoxBlur(Bitmap bitmap, int iterations, int radius) {
            IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, iterations, radius);
        }
    }
}
