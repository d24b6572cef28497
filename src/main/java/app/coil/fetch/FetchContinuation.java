/*
 * Holds the state of a suspended ImageEngine.fetch call, keeping the engine, fetch result,
 * components, request, data, options, events and index between resumptions.
 */
package app.coil.fetch;

import coroutines.ContinuationImpl;

import fetcher.FetchResult;

import loader.LoaderComponents;
import loader.LoaderEvents;

import request.Options;
import request.Request;

public final class FetchContinuation extends ContinuationImpl {

    public ImageEngine engine;

    public FetchResult fetchResult;

    public LoaderComponents components;

    public Request request;

    public Object data;

    public Options options;

    public LoaderEvents events;

    public int index;

    public Object result;

    public int label;

    public final ImageEngine owner;

    public FetchContinuation(ImageEngine imageEngine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = imageEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // fetch is static, so the owning engine goes in as its first argument; the other inputs
        // are null, and only this continuation carries state back in.
        return ImageEngine.fetch(this.owner, null, null, null, null, null, this);
    }
}
