/*
 * Wraps one server document as an id plus a mutable Fields map, and answers the Document queries
 * by reading that map; InMemoryDatabase writes its local marker keys into the same map through
 * getFields.
 */
package com.solvebex.lcc.meteor;

import im.delight.android.ddp.Fields;
import im.delight.android.ddp.db.Document;

import java.util.Objects;

/**
 * A custom implementation of a document consisting of {@link Fields}
 *
 * Its toString() method returns the fields of the document.
 */
public class DocumentRecord implements Document {

    private final String documentId;
    private final Fields fields;

    protected DocumentRecord(final String documentId, final Fields fields) {
        this.documentId = documentId;
        // A null map fails here with a NullPointerException, so every accessor can read it
        // unchecked; the id is not checked.
        this.fields = Objects.requireNonNull(fields);
    }

    protected Fields getFields() {
        return this.fields;
    }

    @Override
    public int count() {
        return fields.size();
    }

    @Override
    public Object getField(final String key) {
        return fields.get(key);
    }

    @Override
    public String[] getFieldNames() {
        return fields.keySet().toArray(new String[fields.size()]);
    }

    @Override
    public String getId() {
        return documentId;
    }

    @Override
    public String toString() {
        return fields.toString();
    }

}
