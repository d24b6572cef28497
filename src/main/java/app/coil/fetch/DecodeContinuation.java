/*
 * Holds the state of a suspended ImageEngine.decode call: the engine, components, request, data,
 * options, events and an index survive between resumptions, along with the result and label.
 */
package app.coil.fetch;

import coroutines.ContinuationImpl;

import loader.LoaderComponents;
import loader.LoaderEvents;

import request.Options;
import request.Request;

public final class DecodeContinuation extends ContinuationImpl {

    public ImageEngine engine;

    public LoaderComponents components;

    public Request request;

    public Object data;

    public Options options;

    public LoaderEvents events;

    public int index;

    public Object result;

    public int label;

    public final ImageEngine owner;

    public DecodeContinuation(ImageEngine imageEngine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = imageEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only this continuation carries state into the re-entered decode; every other argument is
        // null.
        return this.owner.decode(null, null, null, null, null, this);
    }
}
