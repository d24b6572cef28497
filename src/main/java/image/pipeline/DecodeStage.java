/*
 * One decode step, run with the caller's continuation and returning an untyped result.
 */
package image.pipeline;

import coroutines.ContinuationImpl;

public interface DecodeStage {
    Object decode(ContinuationImpl continuation);
}
