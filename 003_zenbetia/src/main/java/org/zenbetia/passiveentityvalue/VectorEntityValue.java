/*
 * Wraps a java.util.Vector so a list of objects can be passed as an entity value, forwarding
 * element access, insertion and removal to it. The Vector constructor keeps the caller's object,
 * so changes made through either are seen by both, while the Collection constructor copies the
 * elements. hashCode follows the list contents, so it changes whenever an element is added or
 * removed.
 */
package org.zenbetia.passiveentityvalue;

import java.util.Collection;
import java.util.Vector;

/**
* EntityValue for a <CODE>Vector</CODE>.
* 
*/
public class VectorEntityValue implements PassiveEntityValue {

    private Vector vector;

    public VectorEntityValue() {
        vector = new Vector();
    }

    public VectorEntityValue(Vector vector) {
        this.vector = vector;
    }

    public VectorEntityValue(int initialCapacity) {
        vector = new Vector(initialCapacity);
    }

    public VectorEntityValue(Collection c) {
        vector = new Vector(c);
    }

    public void add(int index, Object element) {
        vector.add(index, element);
    }

    public void addElement(Object obj) {
        vector.addElement(obj);
    }

    public Object elementAt(int index) {
        return vector.elementAt(index);
    }

    public boolean equals(Object o) {
        // Follows Vector.equals: true for another VectorEntityValue or a List holding equal
        // elements in the same order.
        return (o instanceof VectorEntityValue) ? vector.equals(((VectorEntityValue) o).vector) : vector.equals(o);
    }

    public Vector getVector() {
        return vector;
    }

    public int hashCode() {
        return vector.hashCode();
    }

    public Object remove(int index) {
        return vector.remove(index);
    }

    /**
     * Removes the first element equal to object; an Integer argument selects this form, not
     * remove(int).
     */
    public boolean remove(Object object) {
        return vector.remove(object);
    }

    public void removeAllElements() {
        vector.removeAllElements();
    }

    public int size() {
        return vector.size();
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("VectorEntityValue: ");
        // Elements run together with no separator, so "a" and "b" give "VectorEntityValue: ab".
        for (int i = 0; i < vector.size(); i++)
            buffer.append(vector.elementAt(i).toString());
        return buffer.toString();
    }

}
