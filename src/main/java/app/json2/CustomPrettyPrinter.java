/*
 * Jackson pretty printer that puts each object entry on its own line, indented two spaces per
 * nesting level, and keeps arrays on one line with spaces inside the brackets. nesting counts open
 * objects and is shared by every object method, so start and end calls must pair up. Jackson gets
 * per-use copies through createInstance, which copies the indenters, separators and current
 * nesting.
 */
package app.json2;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.PrettyPrinter;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.core.util.Instantiatable;
import com.fasterxml.jackson.core.util.Separators;

import java.io.IOException;

import java.io.Serializable;

public final class CustomPrettyPrinter implements PrettyPrinter, Instantiatable<CustomPrettyPrinter>, Serializable {
    private static final long serialVersionUID = 1;

    public static final SerializedString DEFAULT_ROOT_SEPARATOR = new SerializedString(" ");

    public SpaceIndenter arrayIndenter;

    public LinefeedIndenter objectIndenter;

    public boolean spacesInObjectEntries;

    /**
     * Transient, so a deserialized printer starts at depth 0 whatever depth was saved.
     */
    public transient int nesting;

    public final SerializedString rootSeparator;

    public final Separators separators;

    public final String fieldValueSeparator;

    public CustomPrettyPrinter() {
        this.arrayIndenter = SpaceIndenter.INSTANCE;
        this.objectIndenter = LinefeedIndenter.INSTANCE;
        this.spacesInObjectEntries = true;
        this.rootSeparator = DEFAULT_ROOT_SEPARATOR;
        this.separators = PrettyPrinter.DEFAULT_SEPARATORS;
        // " : " puts a space on both sides of the colon while spacesInObjectEntries is true.
        this.fieldValueSeparator = " : ";
    }

    public CustomPrettyPrinter(CustomPrettyPrinter customPrettyPrinter) {
        SerializedString rootSeparator = customPrettyPrinter.rootSeparator;
        this.arrayIndenter = SpaceIndenter.INSTANCE;
        LinefeedIndenter lf = LinefeedIndenter.INSTANCE;
        this.objectIndenter = lf;
        this.spacesInObjectEntries = true;
        this.arrayIndenter = customPrettyPrinter.arrayIndenter;
        this.objectIndenter = customPrettyPrinter.objectIndenter;
        this.spacesInObjectEntries = customPrettyPrinter.spacesInObjectEntries;
        this.nesting = customPrettyPrinter.nesting;
        this.separators = customPrettyPrinter.separators;
        this.fieldValueSeparator = customPrettyPrinter.fieldValueSeparator;
        this.rootSeparator = rootSeparator;
    }

    @Override
    public final void writeArrayValueSeparator(JsonGenerator writer) throws IOException {
        // getClass only forces a null check on separators; the comma is fixed and is never read
        // from them.
        this.separators.getClass();
        writer.writeRaw(',');
        this.arrayIndenter.getClass();
        writer.writeRaw(' ');
    }

    @Override
    public final void beforeArrayValues(JsonGenerator writer) throws IOException {
        this.arrayIndenter.getClass();
        // Writes the space after '[', so [1,2] prints as [ 1, 2 ].
        writer.writeRaw(' ');
    }

    @Override
    public final void beforeObjectEntries(JsonGenerator generator) throws IOException {
        // The first entry starts on a new line, indented for the depth that writeStartObject just
        // raised.
        this.objectIndenter.writeIndentation(generator, this.nesting);
    }

    @Override
    public final void writeObjectEntrySeparator(JsonGenerator writer) throws IOException {
        this.separators.getClass();
        writer.writeRaw(',');
        this.objectIndenter.writeIndentation(writer, this.nesting);
    }

    @Override
    public final void writeObjectFieldValueSeparator(JsonGenerator writer) throws IOException {
        if (this.spacesInObjectEntries) {
            writer.writeRaw(this.fieldValueSeparator);
        } else {
            this.separators.getClass();
            writer.writeRaw(':');
        }
    }

    @Override
    public final void writeStartObject(JsonGenerator writer) throws IOException {
        writer.writeRaw('{');
        this.objectIndenter.getClass();
        // Raised after '{' so entries indent one level deeper; for {"a":1} at the root, the entry
        // gets two spaces.
        this.nesting++;
    }

    @Override
    public final void writeRootValueSeparator(JsonGenerator writer) throws IOException {
        SerializedString rootSeparator = this.rootSeparator;
        // A null separator writes nothing between root-level values.
        if (rootSeparator != null) {
            writer.writeRaw(rootSeparator);
        }
    }

    @Override
    public final void writeEndArray(JsonGenerator writer, int entryCount) throws IOException {
        this.arrayIndenter.getClass();
        // Both branches write one space, so an empty array also closes as " ]".
        if (entryCount > 0) {
            writer.writeRaw(' ');
        } else {
            writer.writeRaw(' ');
        }
        writer.writeRaw(']');
    }

    @Override
    public final void writeEndObject(JsonGenerator writer, int entryCount) throws IOException {
        this.objectIndenter.getClass();
        // Lowered before indenting so the closing brace lines up with the line of its opening
        // brace; at the root this gives a line break and no spaces. An empty object gets " }"
        // instead.
        this.nesting--;
        if (entryCount > 0) {
            this.objectIndenter.writeIndentation(writer, this.nesting);
        } else {
            writer.writeRaw(' ');
        }
        writer.writeRaw('}');
    }

    @Override
    public final void writeStartArray(JsonGenerator writer) throws IOException {
        this.arrayIndenter.getClass();
        writer.writeRaw('[');
    }

    @Override
    public final CustomPrettyPrinter createInstance() {
        // Copies the current nesting, so a copy taken partway through writing keeps that depth.
        return new CustomPrettyPrinter(this);
    }
}
