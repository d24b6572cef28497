/*
 * Converts a Retrofit response body into an object through a Moshi adapter. It drops a leading
 * UTF-8 byte order mark, parses with the delegate, and rejects input that has content after the
 * first JSON value. The body is closed whether parsing succeeds or throws.
 */
package app.json;

import retrofit2.Converter;

import com.squareup.moshi.JsonAdapter;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

/**
 * Skips the UTF-8 BOM before reading, if present.
 */
public final class BomSkippingJsonAdapter implements Converter {
    public static final ByteString utf8Bom;
    public final JsonAdapter delegate;

    static {
        ByteString empty = ByteString.EMPTY;
        utf8Bom = ByteString.decodeHex("EFBBBF");
    }

    public BomSkippingJsonAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override // retrofit2.Converter
    public final Object convert(Object o) throws java.io.IOException {
        ResponseBody source = (ResponseBody) o;
        BufferedSource src = source.source();
        try {
            ByteString bom = utf8Bom;
            // rangeEquals compares the leading bytes without consuming them, so a body without the
            // mark is read from its start, and a body shorter than the mark just fails the check.
            if (src.rangeEquals(0L, bom)) {
                src.skip(bom.size());
            }
            JsonReader jw = JsonReader.of(src);
            Object res = delegate.fromJson(jw);
            // Trailing content, e.g. two objects back to back, fails here after the delegate has
            // already read the first value.
            if (jw.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return res;
        } finally {
            source.close();
        }
    }
}
