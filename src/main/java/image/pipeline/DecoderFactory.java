/*
 * Builds a DecodeStage for each fetched source and its request options.
 */
package image.pipeline;

import coil3.fetch.SourceFetchResult;
import coil3.request.Options;

public interface DecoderFactory {
    DecodeStage create(SourceFetchResult sourceInput, Options options);
}
