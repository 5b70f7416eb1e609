package com.ixrorel.app;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.core.NativeCodeSetup;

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
}
