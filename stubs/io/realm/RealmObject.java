/*
 * Stand-in for io.realm.RealmObject of Realm Java (not served here): the superclass of the
 * app's Realm records. No Realm database is behind it.
 */
package io.realm;

public abstract class RealmObject {
}
