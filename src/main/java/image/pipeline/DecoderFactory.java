package image.pipeline;

import source.SourceInput;
import options.Options;

/**
 * Creates one decode stage for a given source input and options.
 */
public interface DecoderFactory {
    DecodeStage create(SourceInput sourceInput, Options options);
}
