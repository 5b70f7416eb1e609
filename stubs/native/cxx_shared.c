/* Stands in for the NDK C++ runtime (libc++_shared) that the app loads before its native libraries. */
