/*
 * Backs each Collection query with one HashMap keyed by document id. getDocuments returns that
 * same map, so edits made through it show up at once in getDocument, getDocumentIds and find.
 */
package com.solvebex.lcc.meteor;

import im.delight.android.ddp.db.Collection;
import im.delight.android.ddp.db.Document;

import java.util.AbstractMap;
import java.util.HashMap;

/**
 * A collection of InMemoryDatabase: its documents by id, which the database edits in place.
 */
public class CollectionRecord implements Collection {

    private final String name;
    private final HashMap<String, DocumentRecord> documents = new HashMap<>();

    protected CollectionRecord(final String name) {
        this.name = name;
    }

    protected AbstractMap<String, DocumentRecord> getDocuments() {
        return documents;
    }

    @Override
    public Document getDocument(final String id) {
        // Returns null when no document has this id.
        return documents.get(id);
    }

    @Override
    public String[] getDocumentIds() {
        // The order of the ids follows HashMap iteration, so callers must not rely on it.
        return documents.keySet().toArray(new String[documents.size()]);
    }

    @Override
    public Document[] find() {
        return documents.values().toArray(new Document[documents.size()]);
    }

    @Override
    public String toString() {
        return name + "=" + documents;
    }
}
