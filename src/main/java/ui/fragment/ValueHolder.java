/*
 * Abstract holder of one mutable value, exposed publicly and through setValue.
 */
package ui.fragment;

public abstract class ValueHolder<V> {
    public V value;
    public void setValue(V v) {
        this.value = v;
    }
}
