package image.pipeline;

import app.io.buffer.BufferedSource;
import app.io.buffer.Constants;
import app.io.buffer.FileSystem;
import app.race.ui.ContextUtils;

import java.io.Closeable;

/**
 * An image source that owns its open streams; close releases them.
 */
public interface ImageSource extends Closeable {
    FileSystem getFileSystem();

    Constants getPath();

    BufferedSource getSource();

    ContextUtils getMetadata();
}
