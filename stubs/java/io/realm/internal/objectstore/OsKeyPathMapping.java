// Stand-in for Realm's key-path mapping; the in-memory store reads fields by their own names.
package io.realm.internal.objectstore;

/**
 * Empty here, unlike Realm's class, which holds a native mapping pointer.
 */
public class OsKeyPathMapping {
}
