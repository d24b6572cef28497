/*
 * Closeable image input that exposes its file system and path, a buffered source to read it, and
 * optional metadata.
 */
package image.pipeline;

import app.io.buffer.BufferedSource;
import okio.Path;
import okio.FileSystem;
import app.race.ui.ContextUtils;

import java.io.Closeable;

public interface ImageSource extends Closeable {
    FileSystem getFileSystem();

    Path getPath();

    BufferedSource getSource();

    ContextUtils getMetadata();
}
