/*
 * Values are kept in an ArrayList in the order add is called. PListXMLHandler adds each one as its
 * element closes, so the order follows the document. Iterable lets callers walk the values with
 * for-each.
 */
package com.galneren.requestwebapi.parse.type;

import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.parse.xml.PListObjectType;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Plist array: its values in document order.
 */
public class Array extends PListObject implements Iterable<PListObject> {

    private static final long serialVersionUID = -2673110114913406413L;
    private ArrayList<PListObject> items = new ArrayList<PListObject>();

    public Array() {
        super();
        // The ARRAY tag lets this object be told apart from the other PListObject kinds.
        this.setType(PListObjectType.ARRAY);
    }

    public boolean add(PListObject object) {
        return items.add(object);
    }

    public PListObject get(int index) {
        // An index outside 0 to size() - 1 throws IndexOutOfBoundsException, as ArrayList does.
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    @Override
    public Iterator<PListObject> iterator() {
        return items.iterator();
    }
}
