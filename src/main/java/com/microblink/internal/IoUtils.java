/*
 * File helpers for captured frames: building timestamped file names, writing bitmaps into
 * app-private or external directories, atomic writes, copying, reading and deleting. Internal
 * directories all resolve under the context's files directory, while capture picks external
 * storage per call from FrameCharacteristics. Most helpers log failures and return null, false, -1
 * or an empty list, but capture and internal let IOException propagate.
 */
package com.microblink.internal;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.core.util.AtomicFile;

import com.microblink.FrameCharacteristics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Pattern;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class IoUtils {

    public static final String CAPTURED_DIRECTORY = "/microblink/captured";
    private static final String CATPURED_INTERNAL_DIRECTORY = "/microblink/internal/captured";
    private static final String CATPURED_INTERNAL_RETRY_DIRECTORY = "/microblink/internal/retry";

    public static final String FILE_NAME_DELIMETER = "_";
    /**
     * Matches the last dot and what follows, but the lookbehind needs a character before the dot:
     * "scan.tar.jpg" becomes "scan.tar", while ".nomedia" stays whole.
     */
    private static final Pattern extension = Pattern.compile("(?<=.)\\.[^.]+$");
    private static final String TAG = "IoUtils";

    private IoUtils() {
        throw new InstantiationError("IoUtils constructor can't be called!");
    }

    public static void atomicWrite(File file, byte[] data) {
        AtomicFile atomicFile = new AtomicFile(file);
        FileOutputStream out = null;
        try {
            // AtomicFile writes to a separate file and finishWrite replaces the target only on
            // success; failWrite discards the partial write so earlier contents remain. If
            // startWrite itself throws, out stays null and there is nothing to discard.
            out = atomicFile.startWrite();
            out.write(data, 0, data.length);
            atomicFile.finishWrite(out);
        } catch (final Exception e) {
            if (out != null) {
                atomicFile.failWrite(out);
            }
            Logger.e(TAG, e.toString());
        }
    }

    @Nullable
    public static File capture(Context context, final String fileName, String directory, Bitmap bitmap, FrameCharacteristics frameCharacteristics) throws IOException {
        File dir = new File(context.getFilesDir(), directory);

        if (frameCharacteristics.externalStorage()) {
            Validate.hasWriteExternalStoragePermissions(context, true);
            // getExternalFilesDir returns null when external storage is unavailable, which the
            // check below handles.
            dir = context.getExternalFilesDir(directory);
        }

        if (dir == null) {
            Logger.e(TAG, "writeToDisk: couldn't find a writable directory.");
            return null;
        }

        // The mkdirs result is ignored; a directory that still does not exist surfaces as an
        // IOException when the sink opens.
        dir.mkdirs();

        if (frameCharacteristics.externalStorage()) {
            //Creates .nomedia in directory so media scanner ignores directory
            final File file = new File(dir.getAbsolutePath(), ".nomedia");
            file.mkdir();
        }

        final File result = new File(dir.getAbsolutePath(), fileName);

        // An appending sink adds to any existing file of the same name instead of replacing it;
        // names built by fileName carry System.nanoTime to keep them distinct.
        final BufferedSink sink = Okio.buffer(Okio.appendingSink(result));
        bitmap.compress(frameCharacteristics.compressFormat(), frameCharacteristics.compressionQuality(), sink.outputStream());
        sink.flush();
        sink.close();

        if (result.isFile() && result.exists()) {
            return result;
        }
        return null;
    }

    public static String capturedInternalFileName(String prefix, int rotation, int width, int height) {
        return fileName(prefix, "captured", ".jpg", rotation, width, height);
    }

    public static boolean contains(File frame, String key) {
        // True only when the file is an existing regular file and its absolute path contains key
        // as a substring.
        return IoUtils.exists(frame) && frame.getAbsolutePath().contains(key);
    }

    public static long copy(File from, File to) {
        // Try-with-resources closes both ends, and Okio.sink truncates the target; the result is
        // the byte count copied, or -1 after any failure.
        try (Source source = Okio.source(from); BufferedSink bufferedSink = Okio.buffer(Okio.sink(to))) {
            return bufferedSink.writeAll(source);
        } catch (final Exception e) {
            Logger.e(TAG, e.toString());
        }

        return -1;
    }

    public static void deleteFiles(Context context, String directory) {
        try {
            // Only direct children are deleted; listFiles returns null when the directory is
            // missing, and a non-empty subdirectory fails to delete and is just logged.
            final File[] files = new File(context.getFilesDir(), directory).listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    try {
                        boolean result = file.delete();
                        Logger.d(TAG, "path: " + file + " delete: " + result);
                    } catch (final Exception e) {
                        Logger.e(TAG, e.toString());
                    }
                }
            }
        } catch (final Exception e) {
            Logger.e(TAG, e.toString());
        }
    }

    public static String directInternalFileName(String prefix, int rotation, int width, int height) {
        return fileName(prefix, "direct", ".jpg", rotation, width, height);
    }

    public static boolean exists(final File result) {
        try {
            // A null file or a SecurityException lands in the catch and yields false.
            return result.isFile() && result.exists();
        } catch (final Exception e) {
            Logger.e(TAG, e.toString());
        }
        return false;
    }

    public static File externalCaptureDirectory(Context context) {
        // May return null when external storage is unavailable.
        return context.getExternalFilesDir(IoUtils.CAPTURED_DIRECTORY);
    }

    /**
     * The extension is appended as given, so it must include its dot, and the parameters come as
     * rotation, width, height but are written as height, rotation, width. Example: prefix "scan",
     * suffix "direct", rotation 90, width 1280, height 720 gives
     * "scan_direct_<nanos>_720_90_1280.jpg".
     */
    public static String fileName(String prefix, String suffix, String extension, int rotation, int width, int height) {
        // prefix_suffix_timestamp_height_rotation_width.extension
        return prefix + FILE_NAME_DELIMETER +
                suffix + FILE_NAME_DELIMETER +
                System.nanoTime() + FILE_NAME_DELIMETER +
                height + FILE_NAME_DELIMETER +
                rotation + FILE_NAME_DELIMETER +
                width + extension;
    }

    public static String fileNameWithoutExtension(File file) {
        String fileName = file.getName();
        return extension.matcher(fileName).replaceAll("");
    }

    public static List<File> filterFilesThatDontExist(final List<File> frames) {
        try {
            if (!Utility.isNullOrEmpty(frames)) {
                // Builds a new list in input order holding only existing regular files; null or
                // empty input yields an empty list, never null.
                final List<File> out = Utility.newArrayList();
                for (final File file : frames) {
                    if (exists(file)) {
                        out.add(file);
                    }
                }
                return out;
            }
        } catch (final Exception e) {
            Logger.e(TAG, e.toString());
        }

        return Utility.newArrayList();
    }

    @Nullable
    public static File internal(Context context, String imageName, Bitmap bitmap) throws IOException {

        final File captureDir = internalRemoteCaptureDirectory(context);
        captureDir.mkdirs();

        final File out = new File(captureDir.getAbsolutePath(), imageName);

        // Always JPEG at quality 100, appended to the named file in the internal remote capture
        // directory.
        final BufferedSink sink = Okio.buffer(Okio.appendingSink(out));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, sink.outputStream());
        sink.flush();
        sink.close();

        if (out.isFile() && out.exists()) {
            return out;
        }

        return null;
    }

    public static File internalCaptureDirectory(Context context) {
        // The leading slash in the constant does not make it absolute here; java.io.File resolves
        // the child against the files directory.
        return new File(context.getFilesDir(), IoUtils.CAPTURED_DIRECTORY);
    }

    public static File internalRemoteCaptureDirectory(Context context) {
        return new File(context.getFilesDir(), IoUtils.CATPURED_INTERNAL_DIRECTORY);
    }

    public static File retryRemoteDirectory(Context context) {
        return new File(context.getFilesDir(), IoUtils.CATPURED_INTERNAL_RETRY_DIRECTORY);
    }

    @Nullable
    public static String tryReadFile(File settingsFile) {
        try {
            // Reads the whole file as UTF-8; a missing file raises an IOException and gives null.
            final BufferedSource source = Okio.buffer(Okio.source(settingsFile));
            final String out = source.readUtf8();
            source.close();
            return out;
        } catch (IOException e) {
            Logger.e(TAG, e.toString());
        }
        return null;
    }

    @Nullable
    public static String tryReadFile(InputStream inputStream) {
        try {
            final BufferedSource source = Okio.buffer(Okio.source(inputStream));
            final String out = source.readUtf8();
            // Closing the source also closes the caller's stream.
            source.close();
            return out;
        } catch (IOException e) {
            Logger.e(TAG, e.toString());
        }
        return null;
    }
}
