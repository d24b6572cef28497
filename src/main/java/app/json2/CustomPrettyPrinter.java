package app.json2;

import generator.JsonWriter;

import java.io.Serializable;

import strings.SerializedText;

public final class CustomPrettyPrinter implements com.fasterxml.jackson.core.i_2, RegisterFragmentCompanion, Serializable {
    private static final long serialVersionUID = 1;

    public static final SerializedText DEFAULT_ROOT_SEPARATOR = new SerializedText(" ");

    public SpaceIndenter arrayIndenter;

    public LinefeedIndenter objectIndenter;

    public boolean spacesInObjectEntries;

    /**
     * Transient, so a deserialized printer starts at depth 0.
     */
    public transient int nesting;

    public final SerializedText rootSeparator;

    public final Separators separators;

    public final String fieldValueSeparator;

    public CustomPrettyPrinter() {
        this.arrayIndenter = SpaceIndenter.INSTANCE;
        this.objectIndenter = LinefeedIndenter.INSTANCE;
        this.spacesInObjectEntries = true;
        this.rootSeparator = DEFAULT_ROOT_SEPARATOR;
        this.separators = com.fasterxml.jackson.core.i_2.z3;
        this.fieldValueSeparator = " : ";
    }

    /**
     * Copies the current nesting as well, so a copy taken mid-document indents at that depth.
     */
    public CustomPrettyPrinter(CustomPrettyPrinter customPrettyPrinter) {
        SerializedText rootSeparator = customPrettyPrinter.rootSeparator;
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
    public final void a(JsonWriter writer) {
        // The getClass() calls only throw if the field is null; their results are unused.
        this.separators.getClass();
        writer.writeChar(',');
        this.arrayIndenter.getClass();
        writer.writeChar(' ');
    }

    @Override
    public final void b(JsonWriter writer) {
        this.arrayIndenter.getClass();
        writer.writeChar(' ');
    }

    @Override
    public final void c(com.fasterxml.jackson.core.e_2 generator) {
        this.objectIndenter.writeIndentation(generator, this.nesting);
    }

    @Override
    public final void d(JsonWriter writer) {
        this.separators.getClass();
        writer.writeChar(',');
        this.objectIndenter.writeIndentation(writer, this.nesting);
    }

    @Override
    public final void e(JsonWriter writer) {
        // With spacing on, keys and values are joined by " : ", otherwise by a bare colon.
        if (this.spacesInObjectEntries) {
            writer.j0(this.fieldValueSeparator);
        } else {
            this.separators.getClass();
            writer.writeChar(':');
        }
    }

    @Override
    public final void f(JsonWriter writer) {
        writer.writeChar('{');
        this.objectIndenter.getClass();
        // Must stay paired with the decrement in i, or later indentation drifts.
        this.nesting++;
    }

    @Override
    public final void g(JsonWriter writer) {
        SerializedText rootSeparator = this.rootSeparator;
        if (rootSeparator != null) {
            writer.writeSerialized(rootSeparator);
        }
    }

    @Override
    public final void h(JsonWriter writer, int entryCount) {
        this.arrayIndenter.getClass();
        // Both branches write a space, so every array closes with " ]", empty or not.
        if (entryCount > 0) {
            writer.writeChar(' ');
        } else {
            writer.writeChar(' ');
        }
        writer.writeChar(']');
    }

    @Override
    public final void i(JsonWriter writer, int entryCount) {
        this.objectIndenter.getClass();
        // Decrementing first lines the brace up with its opener, so a top-level object closes at
        // column 0. An empty object closes as "{ }".
        this.nesting--;
        if (entryCount > 0) {
            this.objectIndenter.writeIndentation(writer, this.nesting);
        } else {
            writer.writeChar(' ');
        }
        writer.writeChar('}');
    }

    @Override
    public final void j(JsonWriter writer) {
        this.arrayIndenter.getClass();
        writer.writeChar('[');
    }
}
