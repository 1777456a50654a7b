/*
 * Keeps DDP subscription data in memory as named collections of documents, fed through
 * onDataAdded, onDataChanged and onDataRemoved and read back through the Database queries. Each
 * document's field map also carries local markers: onDataChanged sets _local_update_from_changed,
 * and the mode uses it to decide whether a later addition replaces the document, merges into it or
 * is dropped. setLastValue and getLastValue keep an extra value under _local_last_value. Changes
 * for unknown collections or documents fall through to an addition.
 */
package com.solvebex.lcc.meteor;

import im.delight.android.ddp.Fields;
import im.delight.android.ddp.Meteor;
import im.delight.android.ddp.db.Collection;
import im.delight.android.ddp.db.Database;

import java.util.AbstractMap;
import java.util.HashMap;

/**
 * A custom implementation of an in-memory database to store the contents retrieved from the server
 */
public class InMemoryDatabase implements Database {

    /**
     * All collections by name, represented as a {@link HashMap}
     */
    private static class DocumentCollection extends HashMap<String, CollectionRecord> {}

    /** The storage mode */
    private int mode;

    /** All collections */
    private final DocumentCollection collections;

    /**
     * Constructs a new instance of this storage with the given mode
     *
     * @param mode 0 stores added documents as they are, 1 redirects additions of changed documents
     *             to a change, 2 ignores additions of changed documents
     */
    public InMemoryDatabase(final int mode) {
        this.collections = new DocumentCollection();
        this.mode = mode;
    }

    public void clear() {
        collections.clear();
    }

    /** Returns the value of the given field or null if there was none */
    public Object getFieldValue(final String collectionName, final String documentId, final String fieldId) {
        // A missing collection or a missing document gives null, the same as a field that is
        // absent or stored as null.
        final CollectionRecord col = collections.get(collectionName);
        if (col == null) {
            return null;
        }
        final DocumentRecord doc = col.getDocuments().get(documentId);
        if (doc == null) {
            return null;
        }
        return doc.getFields().get(fieldId);
    }

    /** Returns the last value set or null if there was none */
    public String getLastValue(final String collectionName, final String documentId) {
        final Object val = getFieldValue(collectionName, documentId, "_local_last_value");
        return val == null ? null : val.toString();
    }

    @Override
    public int count() {
        return collections.size();
    }

    /** Returns whether the document was updated by a change, false if it is unknown */
    public boolean isUpdatedFromChanged(final String collectionName, final String documentId) {
        final CollectionRecord col = collections.get(collectionName);
        if (col == null) {
            return false;
        }
        final DocumentRecord doc = col.getDocuments().get(documentId);
        if (doc == null) {
            return false;
        }
        final Object val = doc.getFields().get("_local_update_from_changed");
        // Only onDataChanged stores this marker, always as TRUE, so this stays true after any
        // change with values until a mode 0 addition replaces the document or it is removed.
        return val == null ? false : (boolean) val;
    }

    /** Sets the local last value */
    public void setLastValue(final String collectionName, final String documentId, final String value) {
        // Does nothing when the collection or document is unknown, so a value set before the
        // document arrives is lost.
        final CollectionRecord col = collections.get(collectionName);
        if (col == null) {
            return;
        }
        final DocumentRecord doc = col.getDocuments().get(documentId);
        if (doc == null) {
            return;
        }
        // The value lands in the document's own field map, so the document's count, getFieldNames
        // and toString include it.
        doc.getFields().put("_local_last_value", value);
    }

    @Override
    public Collection getCollection(final String name) {
        // A missing name yields a fresh empty CollectionRecord that is not stored in collections,
        // so later calls here do not see it.
        if (collections.containsKey(name)) {
            return collections.get(name);
        }
        else {
            return new CollectionRecord(name);
        }
    }

    @Override
    public String[] getCollectionNames() {
        return collections.keySet().toArray(new String[collections.size()]);
    }

    @Override
    public void onDataAdded(final String collectionName, final String documentId, final Fields newValues) {
        // The collection is registered even when newValues is null, so an empty addition still
        // makes the name appear in getCollectionNames.
        CollectionRecord col = collections.get(collectionName);
        if (col == null) {
            col = new CollectionRecord(collectionName);
            collections.put(collectionName, col);
        }

        if (newValues == null) {
            return;
        }

        final AbstractMap<String, DocumentRecord> documents = col.getDocuments();

        // Any mode other than 0, 1 or 2 stores no document.
        switch(mode) {
            case 0:
                // Replaces any existing document whole, so markers and a stored last value are
                // lost.
                documents.put(documentId, new DocumentRecord(documentId, newValues));
                break;
            case 1:
                final DocumentRecord doc1 = documents.get(documentId);
                // An already changed document is merged instead of replaced: onDataChanged copies
                // the new values over the old ones and resets the redirect flag to FALSE if
                // present, then it is set to TRUE here and stays so until the next change.
                if (doc1 != null && doc1.getField("_local_update_from_changed") != null) {
                    onDataChanged(collectionName, documentId, newValues, null);
                    doc1.getFields().put("_local_redirected_from_added", Boolean.TRUE);
                }
                else {
                    documents.put(documentId, new DocumentRecord(documentId, newValues));
                }
                break;
            case 2:
                final DocumentRecord doc2 = documents.get(documentId);

                // Handle case where the added document was already added with onDataChanged. In this case, do nothing
                if (doc2 == null || doc2.getField("_local_update_from_changed") == null) {
                    documents.put(documentId, new DocumentRecord(documentId, newValues));
                }
                break;
        }
    }

    @Override
    public void onDataChanged(final String collectionName, final String documentId, final Fields newValues, final String[] removedValues) {
        final CollectionRecord col = collections.get(collectionName);
        if (col == null) {
            Meteor.log("InMemoryDatabaseCompat");
            Meteor.log("Cannot find collection `" + collectionName + "`");
            // With a missing collection or document the change becomes an addition; removedValues
            // is then ignored and no marker is set, since onDataAdded stores newValues as given.
            onDataAdded(collectionName, documentId, newValues);
        }
        else {
            final DocumentRecord doc = col.getDocuments().get(documentId);
            if (doc == null) {
                Meteor.log("InMemoryDatabaseCompat");
                Meteor.log("  Cannot find document `" + documentId + "` to update in collection `" + collectionName + "`");
                onDataAdded(collectionName, documentId, newValues);
            }
            else {
                final AbstractMap<String, Object> fields = doc.getFields();
                if (newValues != null) {
                    // putAll overwrites matching keys and keeps the rest, so old {a:1,b:2} with
                    // new {b:3} gives {a:1,b:3} plus the marker.
                    fields.putAll(newValues);
                    fields.put("_local_update_from_changed", Boolean.TRUE);
                    if (fields.get("_local_redirected_from_added") != null) {
                        fields.put("_local_redirected_from_added", Boolean.FALSE);
                    }
                }
                // Removals apply after the merge, so a key in both newValues and removedValues
                // ends up removed.
                if (removedValues != null) {
                    for (final String removedValue : removedValues) {
                        fields.remove(removedValue);
                    }
                }
            }
        }
    }

    @Override
    public void onDataRemoved(final String collectionName, final String documentId) {
        // Removing an unknown document from a known collection does nothing and logs nothing; only
        // a missing collection is logged.
        if (collections.containsKey(collectionName)) {
            collections.get(collectionName).getDocuments().remove(documentId);
        }
        else {
            Meteor.log("InMemoryDatabaseCompat");
            Meteor.log("  Cannot find document `" + documentId + "` to delete in collection `" + collectionName + "`");
        }
    }

    @Override
    public String toString() {
        return this.collections.toString();
    }

}
