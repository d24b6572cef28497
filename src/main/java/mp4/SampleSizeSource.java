package mp4;

/**
 * Source of the sample sizes of an MP4 track: a fixed size for all samples, or one size read per
 * sample.
 */
public interface SampleSizeSource {
    int getSampleCount();

    /** The size shared by all samples, or 0 when each sample has its own size. */
    int getFixedSampleSize();

    int readNextSampleSize();
}
