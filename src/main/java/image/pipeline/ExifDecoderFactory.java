/*
 * Creates a fresh ExifDecodeStage on each call from the input's source and the options, handing
 * every stage the same fetcher and EXIF orientation policy given at construction.
 */
package image.pipeline;

import coil3.decode.ExifOrientationPolicy;

import source.SourceInput;
import fetcher.Fetcher;
import options.Options;

public final class ExifDecoderFactory implements DecoderFactory {
    public final ExifOrientationPolicy exifPolicy;
    public final Fetcher exifUtils;

    public ExifDecoderFactory(Fetcher fetcher, ExifOrientationPolicy exifOrientationPolicy) {
        this.exifUtils = fetcher;
        this.exifPolicy = exifOrientationPolicy;
    }

    @Override // image.pipeline.DecoderFactory
    public final DecodeStage create(SourceInput sourceInput, Options options) {
        return new ExifDecodeStage(sourceInput.source, options, this.exifUtils, this.exifPolicy);
    }
}
