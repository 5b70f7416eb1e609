/*
 * Lazily walks every file and subdirectory below a root directory, without returning the root
 * itself. walk clears both queues and lists only the root's direct children. Each directory's
 * children are listed only when next returns that directory. Pending files are always returned
 * before the next directory is taken from a stack, so the walk goes deep into the most recently
 * found directory first. iterator() returns one shared instance, and calling walk again resets any
 * iteration in progress.
 */
package com.ixrorel.basic.rxjava;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * @ClassName FileTreeWalker 文件树迭代器
 */
public class FileTreeWalker implements Iterable<File> {

    /**
     * LIFO stack: push and pop give the most recently discovered directory first.
     */
    private ArrayDeque<File> mDirectories = null;

    /**
     * FIFO queue: files come out in the order listFiles returned them.
     */
    private ArrayDeque<File> mFiles = null;

    public FileTreeWalker walk(File root) {
        // Leftovers from an earlier walk are cleared, so the same walker can be reused.
        if (mDirectories != null && !mDirectories.isEmpty()) {
            mDirectories.clear();
        }
        if (mFiles != null && !mFiles.isEmpty()) {
            mFiles.clear();
        }

        this.walkDir(root);
        return this;
    }

    private void walkDir(File dir) {

        if (dir != null
                && dir.exists()
                && dir.isDirectory()) {

            // A null array (listing failed) and an empty directory both add nothing to the queues.
            File[] array = dir.listFiles();
            if (array == null || array.length == 0) {
                return;
            }

            // The queues are created on first use, with initial capacities of 256 and 512.
            if (mDirectories == null) {
                mDirectories = new ArrayDeque<>(256);
            }

            if (mFiles == null) {
                mFiles = new ArrayDeque<>(512);
            }

            for (File file : array) {
                if (file.isDirectory()) {
                    mDirectories.push(file);
                } else {
                    mFiles.addLast(file);
                }
            }
        }
    }

    private final Iterator<File> mIterator = new Iterator<File>() {
        @Override
        public boolean hasNext() {
            return (mFiles != null && !mFiles.isEmpty())
                    || (mDirectories != null && !mDirectories.isEmpty());
        }

        @Override
        public File next() {
            // If the root lists a.txt, d1, d2, and d1 holds b.txt, the order is a.txt, d2, d1,
            // b.txt.
            if (mFiles != null && !mFiles.isEmpty()) {
                return mFiles.pollFirst();
            } else if (mDirectories != null && !mDirectories.isEmpty()) {
                File dir = mDirectories.pop();
                walkDir(dir);

                return dir;
            }
            // An exhausted walker returns null here instead of throwing.
            return null;
        }
    };

    @Override
    public Iterator<File> iterator() {
        // The same iterator is returned on every call, so two loops over one walker share their
        // position.
        return mIterator;
    }

}
